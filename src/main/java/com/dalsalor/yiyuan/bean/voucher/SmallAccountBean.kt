package com.dalsalor.yiyuan.bean.voucher

/** A game sub-account (小号) of the user; defaultFlag 1 marks the default one. */
data class SmallAccountBean(
    var select: Boolean = false,
    var nickName: String = "",
    var account: String = "",
    var gameUserId: String = "",
    var defaultFlag: Int = 0
)
