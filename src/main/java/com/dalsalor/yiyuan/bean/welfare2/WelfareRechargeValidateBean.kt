package com.dalsalor.yiyuan.bean.welfare2

data class WelfareRechargeValidateBean(
    var activityModelStatus: Boolean = false,
    var reachWelfareContentList: List<Any> = emptyList(),
    var hasApplay: Boolean = false,
    var activityDateApply: Boolean = false,
    var amountMsg: String = "",
    var warnMsgList: List<Any> = emptyList(),
    var reachWelfareContentMsg: String = ""
)
