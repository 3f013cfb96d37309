package com.dalsalor.yiyuan.bean.chart

data class ImGroupBottomNavigatorBean(
    var jumpUrl: String = ""
)
