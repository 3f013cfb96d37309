package com.dalsalor.yiyuan.bean.game

data class GameInfoIndicatorBean(
    var position: String = "",
    var endPosition: Int = 0,
    var selected: String = ""
)
