package com.dalsalor.yiyuan.bean.gift

import com.dalsalor.yiyuan.enums.GiftDrawMode
import com.dalsalor.yiyuan.enums.GiftStatus
import com.dalsalor.yiyuan.enums.GiftType

/**
 * One gift of a game's gift list (common, week, month or 648). status is a GiftStatus value;
 * giftTypeEnum is set on the client by the section the gift is listed in.
 */
data class GameGiftListBean(
    var giftType: Int = 0,
    var giftName: String = "",
    var uniqueCode: String = "",
    var status: Int = 0,
    var drawModeEnum: GiftDrawMode? = null,
    var awardType: Int = 0,
    var giftTypeEnum: GiftType? = null,
    var awardId: String = "",
    var giftRecordId: String = "",
    /** the code of a received gift, which the list copies */
    var giftCode: String = ""
) {
    val statusEnum: GiftStatus?
        get() = GiftStatus.entries.firstOrNull { it.status == status }
}
