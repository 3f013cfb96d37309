package com.dalsalor.yiyuan.bean.search

/** A game the search page recommends beside (or instead of) the results. */
data class NewSearchBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = ""
)
