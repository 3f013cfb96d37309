package com.dalsalor.yiyuan.bean.download

data class LengthModel(
    var tryTimes: String = "",
    var url: String = ""
)
