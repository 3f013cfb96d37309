package com.dalsalor.yiyuan.bean.welfare

data class GiftCodesBean(
    var giftCode: String = "",
    var status: Int = 0
)
