package com.dalsalor.yiyuan.bean.chart.community

data class TopIconBean(
    var jumpUrl: String = "",
    var jumpType: Boolean = false,
    var reportExt: String = "",
    var title: String = ""
)
