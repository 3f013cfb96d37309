package com.dalsalor.yiyuan.bean.details

data class OpenData(
    var id: String = "",
    var reserveStatus: Int = 0,
    var isFist: Boolean = false,
    var server: String = "",
    var time: String = "",
    /** The opening day as shown; timeType 1 is today, 2 tomorrow, anything else shows day. */
    var day: String = "",
    var timeType: Int = 0
)
