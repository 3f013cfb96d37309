package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.bean.main.GameTagListBean

/** A game the user follows, as the followed-games list shows it; wikiStatus 1 = it has a wiki. */
data class MyFollowGamesResult(
    var gameName: String = "",
    var gameId: Int = 0,
    var wikiStatus: Int = 0,
    var gameIcon: String = "",
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var score: Float = 0f,
    var categoryName: String = "",
    var gameTagList: List<GameTagListBean> = emptyList(),
    var gameOs: String = ""
) {
    /** The wiki entry shows only for a game with a wiki. */
    fun showWikiVisible(wikiStatus: Int): Boolean = wikiStatus == 1
}
