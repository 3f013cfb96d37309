package com.dalsalor.yiyuan.bean.game

data class GameInfoIndicatorBean(
    var title: String = "",
    var selected: Boolean = false,
    /** The first banner item of this indicator's group, and the one after its last. */
    var position: Int = 0,
    var endPosition: Int = 0
)
