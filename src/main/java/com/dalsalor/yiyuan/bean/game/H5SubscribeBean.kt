package com.dalsalor.yiyuan.bean.game

/** A reservation change of an H5 or mini game, broadcast so every entry button of the game follows it. */
data class H5SubscribeBean(
    var gameId: Int = 0,
    var status: Int = 0,
    var reserve: Int = 0,
    var reserveStatus: Int = 0
)
