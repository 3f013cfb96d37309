/*
 * Holds a limited activity's state: status codes, award list, money and total strings, purchasable
 * cards, countdown fields and an optional DataBean.
 */
package com.dalsalor.yiyuan.bean.moneycard

data class MoneyCardLimitActivitiesBean(
    var status: Int = 0,
    var awardTotal: Int = 0,
    var money: String = "",
    var activityId: String = "",
    var awardContentList: List<String> = emptyList(),
    var cardId: Int = 0,
    var userStatus: Int = 0,
    var investCardVos: List<MoneyCardPurchaseBean> = emptyList(),
    var receivedPtbNum: Int = 0,
    var monthlyTotal: String = "",
    var data: DataBean? = null,
    var isShow: Int = 0,
    var countDown: String = "",
    var time: Int = 0,
    var outTime: Long = 0L,
    var showType: Int = 0,
    var activityType: Int = 0,
    var isCountDown: Int = 0
) {
    /**
     * This DataBean is a separate type from MoneyCardMemberInfoBean.DataBean despite having the
     * same single field, so neither can be passed for the other.
     */
    data class DataBean(
        var data: String = ""
    )
}
