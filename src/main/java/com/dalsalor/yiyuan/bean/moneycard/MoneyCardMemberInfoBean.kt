package com.dalsalor.yiyuan.bean.moneycard

data class MoneyCardMemberInfoBean(
    var recordVos: List<Any> = emptyList(),
    var usableTotal: Int = 0,
    var haveMonthlyTotal: String = "",
    var integralNumber: Int = 0,
    var advertList: List<Any> = emptyList()
)
