/*
 * Holds a member's card state: purchasable cards, sign-in records, coin totals, vaildTime and an
 * optional single-string DataBean.
 */
package com.dalsalor.yiyuan.bean.moneycard

/**
 * Here monthlyTotal is an Int, while MoneyCardLimitActivitiesBean types it as a String.
 */
data class MoneyCardMemberInfoBean(
    var userStatus: Int = 0,
    var investCardVos: ArrayList<MoneyCardPurchaseBean> = arrayListOf(),
    var receivedPtbNum: Int = 0,
    var monthlyTotal: Int = 0,
    var data: DataBean? = null,
    var isShow: Int = 0,
    var activityId: String = "",
    var isCountDown: Int = 0,
    var recordVos: ArrayList<MoneyCardSignInBean> = arrayListOf(),
    var usableTotal: Int = 0,
    var haveMonthlyTotal: Int = 0,
    var integralNumber: Int = 0,
    var vaildTime: Long = 0L
) {
    data class DataBean(
        var data: String = ""
    )
}
