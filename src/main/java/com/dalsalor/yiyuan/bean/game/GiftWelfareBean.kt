/*
 * Mutable gift record with computed button text, progress value and surplus label.
 */
package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.app.BTApp
import com.norteria.yiyuan.R
import kotlin.math.abs

/**
 * 功能描述：领取礼物的对象
 */
data class GiftWelfareBean(
        var receiveType: Int = 0,
        var desc: String = "",
        var icon: String = "",
        var surplus: Int = 0,
        var receiveStatus: Int = 0,
        var uniqueCode: String = "",
        var voucherId: Int = 0,
        var giftId: Int = 0
){
    /**
     * Only status 1 yields string_get, and any other value, including the default 0, yields
     * string_to_user_gift.
     */
    val giftButtonString:String
        get() = if (this.receiveStatus == 1) BTApp.getContext().getString(R.string.string_get) else BTApp.getContext().getString(
            R.string.string_to_user_gift)

    /**
     * A negative surplus counts as positive, so -30 gives 30.
     */
    val giftProcess:Int
        get() = abs(this.surplus)

    /**
     * Unlike giftProcess, this keeps the sign, so a surplus of -30 renders as -30%.
     */
    val surplusString:String
        get() = "剩余$surplus%"
}
