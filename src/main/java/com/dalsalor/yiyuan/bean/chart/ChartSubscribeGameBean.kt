package com.dalsalor.yiyuan.bean.chart

data class ChartSubscribeGameBean(
    // the entry point that asked, passed back unchanged
    var type: Int = 0,
    var reserve: Int = 0
)
