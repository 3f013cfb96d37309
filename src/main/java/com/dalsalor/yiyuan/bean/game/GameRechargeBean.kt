package com.dalsalor.yiyuan.bean.game

/** A game the user plays in which platform coins can be spent. */
data class GameRechargeBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = ""
)
