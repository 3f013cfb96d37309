package com.dalsalor.yiyuan.bean.share

data class CommunityReasonBean(
    var type: Int = 0,
    var reason: String = "",
    var communityModuleId: String = "",
    var selected: Boolean = false
)
