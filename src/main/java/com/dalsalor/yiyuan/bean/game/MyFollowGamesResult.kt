package com.dalsalor.yiyuan.bean.game

data class MyFollowGamesResult(
    var gameName: String = "",
    var gameId: String = "",
    var wikiStatus: Int = 0
)
