package com.dalsalor.yiyuan.bean.details

data class OpenData(
    var id: String = "",
    var reserveStatus: Int = 0
)
