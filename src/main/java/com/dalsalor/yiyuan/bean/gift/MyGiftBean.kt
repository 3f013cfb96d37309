package com.dalsalor.yiyuan.bean.gift

/** A gift the user claimed: its record (giftRecordId, for recycling), the gift and the code. */
data class MyGiftBean(
    var giftRecordId: Int = 0,
    var id: Int = 0,
    var giftId: Int = 0,
    var code: String = "",
    var name: String = "",
    var content: String = "",
    var gameId: Int = 0,
    var gamename: String = "",
    var icon: String = "",
    var endTime: String = ""
)
