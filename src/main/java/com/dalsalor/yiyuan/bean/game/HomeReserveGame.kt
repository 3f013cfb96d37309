package com.dalsalor.yiyuan.bean.game

data class HomeReserveGame(
    var tagList: List<String> = emptyList(),
    var gameId: Int = 0,
    var gameName: String = "",
    var status: String = "",
    var miniGame: Int = 0,
    var gameIcon: String = "",
    var h5url: String = "",
    var miniGameAppid: String = "",
    var gameScreens: String = "",
    var gameOs: String = "",
    var reserveTotal: String = "",
    var reserve: Int = 0,
    var reserveStatus: Int = 0
)
