package com.dalsalor.yiyuan.bean.game

/**
 * The trumpet (sub-account) nick name the user plays a game under (getPlayingGameTrumpetNames).
 */
data class TrumpetNameBean(
    val gameId: Int = 0,
    val nickName: String = ""
)
