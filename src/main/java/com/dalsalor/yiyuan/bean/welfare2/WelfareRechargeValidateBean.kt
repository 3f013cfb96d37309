package com.dalsalor.yiyuan.bean.welfare2

import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyReachedTierBean

/** The recharge check of the chosen account and role: tiers reached, warnings, the join time. */
data class WelfareRechargeValidateBean(
    var activityModelStatus: Boolean = false,
    var reachWelfareContentList: List<WelfareApplyReachedTierBean> = emptyList(),
    var hasApplay: Boolean = false,
    var applayId: Int = 0,
    var activityDateApply: Boolean = false,
    var reach: Boolean = false,
    var amountMsg: String = "",
    var warnMsgList: List<String> = emptyList(),
    var reachWelfareContentMsg: String = "",
    var joinTime: String = "",
    var rebatePoint: Double = 0.0
)
