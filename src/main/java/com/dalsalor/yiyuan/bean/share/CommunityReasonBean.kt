package com.dalsalor.yiyuan.bean.share

/** A module a post can be moved to (ManagerDifferenceCircleDialog): its name, ids and whether it is picked. */
data class CommunityReasonBean(
    var reason: String = "",
    var type: String = "",
    var selected: Boolean = false,
    var communityModuleId: String = "",
    var showStatus: Boolean = false,
    var communityId: String = ""
)
