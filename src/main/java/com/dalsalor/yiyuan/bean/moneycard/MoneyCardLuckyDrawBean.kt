package com.dalsalor.yiyuan.bean.moneycard

/** The card a limited-activity draw gave: 1 week, 2 month, 3 season, 4 half year, 5 year. */
data class MoneyCardLuckyDrawBean(
    var investCardType: Int = 0
)
