package com.dalsalor.yiyuan.bean.web

/** The gift code a mini-game spread award hands out. */
class GiftCodeBean(
    var giftCode: String = ""
)
