package com.dalsalor.yiyuan.bean.chart

/** The entry at the bottom of a group chat: type 0 one-minute game, 1 strategy; jumpType 1 topic page, 3 wiki page. */
data class ImGroupBottomNavigatorBean(
    var jumpUrl: String = "",
    var type: Int = 0,
    var jumpType: Int = 0
)
