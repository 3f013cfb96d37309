package com.dalsalor.yiyuan.bean.voucher

/** One use of a balance (face-value) voucher: when, in which game, how much it paid and what was left. */
class FaceVoucherUseDetailBean(
    var useTime: String = "",
    var gameName: String = "",
    var useMoney: String = "",
    var balance: String = ""
) {
    /** The record's line in the detail list (item_balance_voucher_detail). */
    val detail: String
        get() = "$useTime $gameName -$useMoney 余额$balance"
}
