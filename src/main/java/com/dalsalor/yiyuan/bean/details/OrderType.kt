package com.dalsalor.yiyuan.bean.details

data class OrderType(
    var orderType: Int = 0,
    var desc: String = "",
    /** The order the server picks as the default. */
    var nowOrderType: Boolean = false
)
