package com.dalsalor.yiyuan.bean.chart.activity

data class ExpandableActivityBean(
    var clone: String = ""
)
