package com.norteria.webgame.bean

/**
 * 当前游戏页的游戏信息，跳回应用时带上
 */
data class JumpToAppBean(
    var jumpUrl: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    var token: String = "",
    // 0 竖屏 1 横屏
    var gameScreen: Int = 0
)
