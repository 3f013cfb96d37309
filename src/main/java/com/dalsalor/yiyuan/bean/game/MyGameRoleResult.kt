package com.dalsalor.yiyuan.bean.game

/** A role the user has in a game: its server and level. */
data class MyGameRoleResult(
    var gameId: Int = 0,
    var gameName: String = "",
    var roleName: String = "",
    var serverName: String = "",
    var level: String = ""
)
