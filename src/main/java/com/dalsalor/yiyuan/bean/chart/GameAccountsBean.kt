package com.dalsalor.yiyuan.bean.chart

data class GameAccountsBean(
    var isSelect: Boolean = false
)
