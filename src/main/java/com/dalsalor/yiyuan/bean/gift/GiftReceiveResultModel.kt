package com.dalsalor.yiyuan.bean.gift

import com.dalsalor.yiyuan.bean.base.BaseDataModel

/** The answer of a common gift's claim: what was received, under getGiftVo. */
class GiftReceiveResultModel : BaseDataModel<Any>() {
    var getGiftVo: GiftReceiveResultBean? = null
}
