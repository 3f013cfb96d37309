package com.dalsalor.yiyuan.bean.chart.community

data class CommunityModule(
    var moduleId: String = "",
    var moduleName: String = ""
)
