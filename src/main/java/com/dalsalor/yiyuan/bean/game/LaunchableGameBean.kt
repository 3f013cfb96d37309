package com.dalsalor.yiyuan.bean.game

data class LaunchableGameBean(
    var gameIcon: String = "",
    var gameIconUrl: String = "",
    var gameName: String = "",
    var selected: Boolean = false
)
