package com.dalsalor.yiyuan.bean.game

data class MyReserveGamesResult(
    var onlineStatus: Int = 0,
    var gameId: String = "",
    var miniGame: Int = 0,
    var h5url: String = "",
    var tagList: List<Any> = emptyList(),
    var gameDownUrl: String = "",
    var gameIcon: String = "",
    var gameName: String = ""
)
