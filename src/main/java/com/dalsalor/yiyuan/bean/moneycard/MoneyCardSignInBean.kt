package com.dalsalor.yiyuan.bean.moneycard

/** One day of the money card's sign-in calendar: the coins it gives and whether they were taken (status 1). */
data class MoneyCardSignInBean(
    var day: String = "",
    var ptbNum: Int = 0,
    var status: Int = 0
)
