package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.bean.details.RecomTopResult

data class NewGameDetailBean(
    var gameId: String = "",
    var gameName: String = "",
    var gameOs: String = "",
    var backgroundType: Int = 0,
    var videoPicture: String = "",
    var video: String = "",
    var upType: Int = 0,
    var openServerTimeStr: String = "",
    var reserveNum: String = "",
    var playerTotal: String = "",
    var showImg: String = "",
    var welfareTypeContent: RecomTopResult.LabelBean? = null,
    var gameNamePrefix: String = "",
    var hornImg: String = "",
    var desc: String = "",
    var gameIcon: String = "",
    var gameScore: String = "",
    var upTimeStr: String = "",
    var tagList: List<String>? = null
) {
    /** True when the game has no score: the score icon and text then hide. */
    fun scoreVisibility(): Boolean = gameScore.isEmpty() || gameScore.toDoubleOrNull() == 0.0

    fun tagListIsEmpty(): Boolean = tagList.isNullOrEmpty()

    fun getTagIndex(index: Int): String = tagList?.getOrNull(index) ?: ""

    /** The dot between the score and the first tag shows when both do. */
    fun dot01Visibility(): Boolean = !scoreVisibility() && !tagListIsEmpty()

    /** The dot before the time texts shows when a score or tag stands before a time text. */
    fun dot02Visibility(): Boolean =
        (!scoreVisibility() || !tagListIsEmpty()) && (upTimeStr.isNotEmpty() || openServerTimeStr.isNotEmpty())
}
