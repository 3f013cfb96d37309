/*
 * Describes one card offer: id, name, price, original price, discount and remark.
 */
package com.dalsalor.yiyuan.bean.moneycard

data class MoneyCardPurchaseBean(
    var cardId: Int = 0,
    var cardName: String = "",
    var price: String = "",
    var originalPrice: String = "",
    var discount: String = "",
    var remark: String = ""
)
