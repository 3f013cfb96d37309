package com.dalsalor.yiyuan.bean.chart.share

data class CommunityManageBean(
    var type: Int = 0,
    var reason: String = "",
    var communityModuleId: String = "",
    var name: String = "",
    var icon: String = "",
    var roomName: String = "",
    var openIcon: String = ""
)
