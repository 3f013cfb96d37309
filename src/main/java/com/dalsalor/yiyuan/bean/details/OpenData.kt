package com.dalsalor.yiyuan.bean.details

data class OpenData(
    var id: String = "",
    var reserveStatus: Int = 0,
    var isFist: Boolean = false,
    var server: String = "",
    var time: String = ""
)
