package com.dalsalor.yiyuan.bean.gift

data class GameGiftListBean(
    var giftType: Int = 0,
    var uniqueCode: String = "",
    var drawModeEnum: String = "",
    var awardType: Int = 0,
    var giftTypeEnum: String = "",
    var awardId: String = "",
    var giftRecordId: String = ""
)
