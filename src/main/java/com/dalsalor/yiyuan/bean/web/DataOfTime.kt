/*
 * Holds money-card and activity state: user status, purchasable cards, coins received, monthly
 * total, countdown time and flags.
 */
package com.dalsalor.yiyuan.bean.web

import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean

data class DataOfTime(
    var userStatus: Int = 0,
    var investCardVos: List<MoneyCardPurchaseBean> = emptyList(),
    var receivedPtbNum: Int = 0,
    var monthlyTotal: String = "",
    var data: DataBean? = null,
    var isShow: Int = 0,
    var activityId: String = "",
    var isCountDown: Int = 0,
    var time: Long = 0L,
    var outTime: Boolean = false
) {
    /**
     * Wraps one string; it is reached as data?.data because the outer field is nullable.
     */
    data class DataBean(
        var data: String = ""
    )
}
