package com.dalsalor.yiyuan.bean.chart.share

data class CommunityManageBean(
    var type: Int = 0,
    var name: String = "",
    var openIcon: String = ""
)
