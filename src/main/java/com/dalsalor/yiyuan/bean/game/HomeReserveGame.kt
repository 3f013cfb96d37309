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
    var reserveStatus: Int = 0,
    /** The game's package, once it can be downloaded; empty while it can only be reserved. */
    var downloadUrl: String = "",
    var isH5Game: Boolean = false,
    /** 1 when the game has a group chat a reserving user may join, and 1 when the user is in it. */
    var canEnterGroup: Int = 0,
    var hasEnterGroup: Int = 0
) {
    fun canEnterRoom(): Boolean = canEnterGroup == 1

    fun hasEnterRoom(): Boolean = hasEnterGroup == 1
}
