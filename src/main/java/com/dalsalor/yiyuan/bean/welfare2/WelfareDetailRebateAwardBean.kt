package com.dalsalor.yiyuan.bean.welfare2

/** A rebate-point condition with its awards. */
data class WelfareDetailRebateAwardBean(
    var firstItem: Boolean = false,
    var activityTypeDesc: String = "",
    var rebateArg: String = "",
    var conditionName: String = "",
    var rebateAwardList: List<WelfareRebateAwardBean> = emptyList(),
    var payType: Int = 0
)
