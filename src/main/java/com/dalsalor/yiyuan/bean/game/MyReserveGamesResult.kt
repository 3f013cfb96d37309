package com.dalsalor.yiyuan.bean.game

data class MyReserveGamesResult(
    var tagList: List<Any> = emptyList(),
    var gameId: String = "",
    var onlineStatus: Int = 0,
    var gameDownUrl: String = "",
    var gameIcon: String = "",
    var gameName: String = "",
    var miniGame: Int = 0,
    var h5url: String = ""
)
