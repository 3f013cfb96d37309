/*
 * Identifies one game by its id, name and gameOs string.
 */
package com.dalsalor.yiyuan.bean.search

data class SearchBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameOs: String = ""
)
