/*
 * Names a mini game by its id and name.
 */
package com.dalsalor.yiyuan.bean.game

data class MiniGameBean(
    var gameId: Int = 0,
    var gameName: String = ""
)
