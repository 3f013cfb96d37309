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
    var notJoinGameList: ArrayList<NotJoinGame> = arrayListOf()
) {
    /** A game whose download does not count for the gift. */
    data class NotJoinGame(var gameId: Int = 0)

    /**
     * The server sends bigEndTime and endTime as seconds left from now; the readers compare them
     * with System.currentTimeMillis(), so they become points in time in milliseconds here.
     */
    fun initData() {
        val now = System.currentTimeMillis()
        bigEndTime = now + bigEndTime * 1000
        endTime = now + endTime * 1000
    }
}
