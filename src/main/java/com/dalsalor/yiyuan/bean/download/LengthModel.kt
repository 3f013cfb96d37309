package com.dalsalor.yiyuan.bean.download

data class LengthModel(
    var url: String = "",
    var tryTimes: String = ""
)
