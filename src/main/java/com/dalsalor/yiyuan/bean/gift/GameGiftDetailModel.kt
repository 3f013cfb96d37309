package com.dalsalor.yiyuan.bean.gift

import com.dalsalor.yiyuan.bean.base.BaseDataModel

/** The answer of getGiftDetail: the gift under giftDetailVo. */
class GameGiftDetailModel : BaseDataModel<Any>() {
    var giftDetailVo: GameGiftDetailBean? = null
}
