package com.dalsalor.yiyuan.bean.details

data class OrderType(
    var orderType: Int = 0,
    var desc: String = ""
)
