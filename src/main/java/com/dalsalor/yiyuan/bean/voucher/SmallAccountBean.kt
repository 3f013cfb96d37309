package com.dalsalor.yiyuan.bean.voucher

data class SmallAccountBean(
    var select: String = "",
    var nickName: String = "",
    var account: String = "",
    var gameUserId: String = ""
)
