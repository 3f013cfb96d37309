package com.dalsalor.yiyuan.bean.main

data class NewUserGiftBean(
    var isBig: Int = 0,
    var isGet: Boolean = false,
    var downStatus: Int = 0,
    var bigEndTime: Long = 0L,
    var endTime: Long = 0L,
    var normalGiftTotal: Long = 0L,
    var bigGiftTotal: Long = 0L,
    var awardIcon: String = "",
    var taskDesc: String = "",
    var notJoinGameList: ArrayList<Any> = arrayListOf()
)
