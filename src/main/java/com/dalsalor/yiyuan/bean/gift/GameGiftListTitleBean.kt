package com.dalsalor.yiyuan.bean.gift

import com.dalsalor.yiyuan.enums.GiftType

/** The title row placed before each gift type's section in a game's gift list. */
data class GameGiftListTitleBean(val giftType: GiftType)
