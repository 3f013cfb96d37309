package com.dalsalor.yiyuan.bean.gift

data class GiftEntity(
    var id: String = "",
    var type: Int = 0,
    var content: String = "",
    var name: String = ""
)
