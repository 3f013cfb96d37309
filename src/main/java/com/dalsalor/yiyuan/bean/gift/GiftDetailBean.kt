package com.dalsalor.yiyuan.bean.gift

data class GiftDetailBean(
    var code: Boolean = false,
    var giftDetailVo: GiftDetailVoBean? = null
) {
    class GiftDetailVoBean
}
