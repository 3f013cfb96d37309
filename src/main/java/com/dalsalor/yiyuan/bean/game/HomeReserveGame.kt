package com.dalsalor.yiyuan.bean.game

data class HomeReserveGame(
    var tagList: List<Any> = emptyList(),
    var gameId: String = "",
    var gameName: String = "",
    var status: String = "",
    var miniGame: Int = 0,
    var gameIcon: String = "",
    var h5url: String = "",
    var miniGameAppid: String = "",
    var gameScreens: String = ""
)
