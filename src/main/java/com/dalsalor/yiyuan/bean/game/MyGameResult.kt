package com.dalsalor.yiyuan.bean.game

data class MyGameResult(
    var gameIcon: String = "",
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = ""
)
