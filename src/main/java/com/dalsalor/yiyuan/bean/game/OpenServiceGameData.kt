package com.dalsalor.yiyuan.bean.game

data class OpenServiceGameData(
    var gameNamePrefix: String = "",
    var openServerTimeStr: String = "",
    var gameMixServer: String = "",
    var tagList: ArrayList<Any> = arrayListOf(),
    var gameIcon: String = "",
    var gameNameSuffix: String = ""
)
