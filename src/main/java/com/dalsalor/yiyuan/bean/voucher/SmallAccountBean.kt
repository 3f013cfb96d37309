package com.dalsalor.yiyuan.bean.voucher

data class SmallAccountBean(
    var nickName: String = "",
    var account: Boolean = false,
    var gameUserId: String = ""
)
