package com.dalsalor.yiyuan.bean.chart.msg

data class BusResultBean(
    var dataList: List<Any> = emptyList(),
    var businessType: Boolean = false
)
