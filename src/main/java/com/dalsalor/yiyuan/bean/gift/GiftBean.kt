package com.dalsalor.yiyuan.bean.gift

/** The gift list of one game. */
class GiftBean {
    var code: Int = 0
    var message: String? = null
    var dataList: List<GiftEntity>? = null
}
