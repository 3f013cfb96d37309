package com.dalsalor.yiyuan.bean.gift

import com.dalsalor.yiyuan.enums.GiftDrawMode

data class GameGiftListBean(
    var giftType: Int = 0,
    var uniqueCode: String = "",
    var drawModeEnum: GiftDrawMode? = null,
    var awardType: Int = 0,
    var giftTypeEnum: String = "",
    var awardId: String = "",
    var giftRecordId: String = ""
)
