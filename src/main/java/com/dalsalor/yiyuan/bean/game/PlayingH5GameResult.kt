/*
 * Carries a game's id, its name with a separate prefix and suffix, and a nickname.
 */
package com.dalsalor.yiyuan.bean.game

data class PlayingH5GameResult(
    val gameId: Int = 0,
    val gameName: String = "",
    val gameNamePrefix: String = "",
    val gameNameSuffix: String = "",
    val nickName: String = ""
)
