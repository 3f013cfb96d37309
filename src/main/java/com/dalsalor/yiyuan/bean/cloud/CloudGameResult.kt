package com.dalsalor.yiyuan.bean.cloud

/** One game that can be hooked on a cloud device; selected marks the one picked in a list; only canHook 1 can be picked. */
data class CloudGameResult(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameExtIcon: String = "",
    var canHook: Int = 0,
    var selected: Boolean = false
)
