package com.dalsalor.yiyuan.bean.gift

import com.dalsalor.yiyuan.enums.GiftDrawMode
import com.dalsalor.yiyuan.enums.GiftType

/** One gift's detail (giftDetailVo of getGiftDetail). */
data class GameGiftDetailBean(
    var gameId: Int = 0,
    var giftName: String = "",
    var giftTypeEnum: GiftType? = null,
    var drawModeEnum: GiftDrawMode? = null,
    var uniqueCode: String = "",
    var awardType: Int = 0
)
