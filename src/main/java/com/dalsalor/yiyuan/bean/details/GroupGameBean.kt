package com.dalsalor.yiyuan.bean.details

/** A game of a game group (game/getGroupGames); every row carries the group's title. */
data class GroupGameBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    var title: String = ""
)
