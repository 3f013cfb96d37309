package com.dalsalor.yiyuan.bean.main

data class NewUserGiftBean(
    var isBig: Boolean = false,
    var isGet: Boolean = false,
    var downStatus: Int = 0,
    var bigEndTime: Long = 0L,
    var endTime: Long = 0L,
    var normalGiftTotal: String = "",
    var bigGiftTotal: String = "",
    var awardIcon: String = "",
    var taskDesc: String = "",
    var notJoinGameList: ArrayList<Any> = arrayListOf()
)
