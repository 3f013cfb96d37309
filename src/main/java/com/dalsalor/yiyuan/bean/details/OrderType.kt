package com.dalsalor.yiyuan.bean.details

data class OrderType(
    var orderType: Boolean = false,
    var desc: String = ""
)
