package com.dalsalor.yiyuan.bean.chart

data class MuteTimeBean(
    var name: String = ""
)
