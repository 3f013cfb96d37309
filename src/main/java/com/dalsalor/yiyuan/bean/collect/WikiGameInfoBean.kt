package com.dalsalor.yiyuan.bean.collect

/** A game's wiki entry reported to the collection log; event 19 = shown, 20 = clicked. */
class WikiGameInfoBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var event: Int = 0
)
