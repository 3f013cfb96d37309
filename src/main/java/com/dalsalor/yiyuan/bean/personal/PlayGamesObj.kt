package com.dalsalor.yiyuan.bean.personal

/** A game the profile's owner played lately. */
data class PlayGamesObj(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = ""
)
