package com.dalsalor.yiyuan.utils.extension

import java.math.BigDecimal
import java.text.DecimalFormat

/** A recharge condition with the currency it is counted in: pay type 2 counts platform coins. */
fun String.formatAward(payType: Int): String = if (payType == 2) "${this}（平台币）" else this

/** A number without trailing zeros (1.50 → "1.5", 2.0 → "2"), with thousands separators when grouping. */
fun Number?.formatNumber(grouping: Boolean): String {
    val value = BigDecimal.valueOf(this?.toDouble() ?: 0.0).stripTrailingZeros()
    return if (grouping) DecimalFormat("#,##0.##########").format(value) else value.toPlainString()
}
