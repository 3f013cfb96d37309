package com.dalsalor.yiyuan.bean.gift

data class MyGiftBean(
    var giftRecordId: Int = 0
)
