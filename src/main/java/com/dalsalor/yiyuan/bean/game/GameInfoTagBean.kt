/*
 * Describes one tag of a game: its type, texts, icon and colours, all as strings.
 */
package com.dalsalor.yiyuan.bean.game

data class GameInfoTagBean(
    var type: Int = 0,
    var backgroundColor: String = "",
    var icon: String = "",
    var wordColor: String = "",
    var arrowsColor: String = "",
    var title: String = "",
    var tagId: String = "",
    var name: String = ""
)
