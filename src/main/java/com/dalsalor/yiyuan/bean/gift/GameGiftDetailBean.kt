package com.dalsalor.yiyuan.bean.gift

import com.dalsalor.yiyuan.enums.GiftDrawMode

data class GameGiftDetailBean(
    var drawModeEnum: GiftDrawMode? = null,
    var uniqueCode: String = "",
    var awardType: Int = 0
)
