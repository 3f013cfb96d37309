/*
 * Mutable record of content text with receive type, voucher id and gift id.
 */
package com.dalsalor.yiyuan.bean.game

data class Get648Bean(
        var content:String = "",
        var receiveType:Int = 0,
        var voucherId: Int = 0,
        var giftId: Int = 0
)
