package com.dalsalor.yiyuan.bean.moneycard

data class MoneyCardPurchaseBean(
    var cardId: String = "",
    var cardName: String = ""
)
