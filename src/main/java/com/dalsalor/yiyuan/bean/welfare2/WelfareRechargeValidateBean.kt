package com.dalsalor.yiyuan.bean.welfare2

data class WelfareRechargeValidateBean(
    var activityDateApply: Boolean = false,
    var amountMsg: String = "",
    var warnMsgList: List<Any> = emptyList(),
    var reachWelfareContentList: List<Any> = emptyList(),
    var reachWelfareContentMsg: String = "",
    var activityModelStatus: Boolean = false,
    var hasApplay: Boolean = false
)
