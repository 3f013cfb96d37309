package com.dalsalor.yiyuan.bean.cloud

/** One game that can be hooked on a cloud device; selected marks the one picked in a list. */
data class CloudGameResult(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameExtIcon: String = "",
    var selected: Boolean = false
)
