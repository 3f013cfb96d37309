package com.dalsalor.yiyuan.bean.share

data class CommunityReasonBean(
    var communityId: String = "",
    var communityModuleId: String = "",
    var reason: String = "",
    var type: String = "",
    var selected: String = ""
)
