package com.dalsalor.yiyuan.bean.welfare2

/**
 * One recharge condition and what it gives: a fixed award and awards to choose from (choiceNum of
 * them); center and lastCell shade the row in its table.
 */
data class WelfareAwardBean(
    var contentName: String = "",
    var chargeLimit: String = "",
    var award: String = "",
    var choiceAward: List<String> = emptyList(),
    var choiceNum: Int = 0,
    var payType: Int = 0,
    var rebateAwardList: List<WelfareRebateAwardBean> = emptyList(),
    var center: Boolean = false,
    var lastCell: Boolean = false
)
