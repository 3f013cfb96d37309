/*
 * A game image card: its game, score, players and tags, a cover picture or video, and helpers that
 * the card binds to decide which parts show.
 */
package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class GameImageCardListBean(
    var cardType: Int = 0,
    var gameId: String = "",
    var gameName: String = "",
    var gameOs: String = "",
    var gameTagShow: String = "",
    var title: String = "",
    var gameTagList: ArrayList<GameTagListBean> = arrayListOf(),
    var gameScore: String = "",
    var gameNamePrefix: String = "",
    var playersNum: String = "",
    var tagList: ArrayList<String> = arrayListOf(),
    var gameNameSuffix: String = "",
    var choicenessTagIcon: String = "",
    var cardImg: String = "",
    var cardVideoImg: String = "",
    var cardVideo: String = ""
) {
    /**
     * An empty choiceness icon string hides the label, and any other string shows it.
     */
    fun hasChoicenessGameIcon(): Boolean = choicenessTagIcon.isNotEmpty()

    /**
     * Checks the text passed in, not the card's own fields: null and "" both count as empty.
     */
    fun stringIsEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /** The tag row shows when the card asks for it ("1") and has tags to show. */
    fun gameTipsIsShow(tagShow: String?, tags: List<GameTagListBean>?): Boolean = tagShow == "1" && !tags.isNullOrEmpty()
}
