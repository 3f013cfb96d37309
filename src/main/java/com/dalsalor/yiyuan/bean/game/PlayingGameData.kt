package com.dalsalor.yiyuan.bean.game

/** A game the user is playing (installed on this device), as the playing-games tab shows it. */
data class PlayingGameData(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = ""
)
