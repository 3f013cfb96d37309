package com.dalsalor.yiyuan.bean.gift

data class GameGiftListBean(
    var giftType: Boolean = false,
    var uniqueCode: Boolean = false,
    var drawModeEnum: String = "",
    var awardType: Int = 0,
    var giftTypeEnum: Boolean = false,
    var awardId: String = "",
    var giftRecordId: String = ""
)
