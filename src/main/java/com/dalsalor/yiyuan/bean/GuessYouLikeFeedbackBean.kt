package com.dalsalor.yiyuan.bean

/** Answer to a "not interested" feedback: voucher 1 when a voucher was granted, with its texts. */
data class GuessYouLikeFeedbackBean(
    var voucher: Int = 0,
    var voucherValue: String? = "",
    var voucherDesc: String? = "",
    var voucherValidity: String? = "",
    var suggestDesc: String? = ""
)
