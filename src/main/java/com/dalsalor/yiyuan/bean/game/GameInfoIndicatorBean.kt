package com.dalsalor.yiyuan.bean.game

data class GameInfoIndicatorBean(
    var position: Int = 0,
    var endPosition: Int = 0,
    var selected: Boolean = false
)
