package com.dalsalor.yiyuan.bean.game

data class GameInfoIndicatorBean(
    var position: Boolean = false,
    var endPosition: Int = 0,
    var selected: String = ""
)
