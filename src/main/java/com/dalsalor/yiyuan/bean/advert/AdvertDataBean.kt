/*
 * Groups money cards, an advert list and their status flags in one answer; both lists start empty
 * and data may be null.
 */
package com.dalsalor.yiyuan.bean.advert

import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean

data class AdvertDataBean(
    var userStatus: Int = 0,
    var investCardVos: List<MoneyCardPurchaseBean> = emptyList(),
    var receivedPtbNum: Int = 0,
    var monthlyTotal: String = "",
    var data: DataBean? = null,
    var isShow: Int = 0,
    var activityId: String = "",
    var isCountDown: Int = 0,
    var advertList: List<AdvertBean> = emptyList()
) {
    /**
     * Wraps one string, empty by default.
     */
    data class DataBean(
        var data: String = ""
    )
}
