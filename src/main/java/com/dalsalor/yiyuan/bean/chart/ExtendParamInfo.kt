package com.dalsalor.yiyuan.bean.chart

data class ExtendParamInfo(
    var jumpUrl: String = "",
    var spotType: Int = 0
)
