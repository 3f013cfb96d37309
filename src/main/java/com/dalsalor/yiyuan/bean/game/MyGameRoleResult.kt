package com.dalsalor.yiyuan.bean.game

data class MyGameRoleResult(
    var gameId: String = "",
    var gameName: String = "",
    var roleName: String = "",
    var serverName: String = ""
)
