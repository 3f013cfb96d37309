package com.dalsalor.yiyuan.bean.main

data class NewUserGiftBean(
    var awardIcon: String = "",
    var taskDesc: String = "",
    var notJoinGameList: List<Any> = emptyList(),
    var downStatus: Boolean = false,
    var isGet: Boolean = false,
    var isBig: Int = 0,
    var bigEndTime: Boolean = false,
    var endTime: Long = 0L,
    var normalGiftTotal: String = "",
    var bigGiftTotal: String = ""
)
