package com.dalsalor.yiyuan.bean.chart

import android.graphics.drawable.Drawable
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

/**
 * What opening a red packet gave (yunXinImApp/receiveImHb): awardType 0 = points, 1 = a voucher
 * (minusMoney off, from arriveMoneyStr up, valid until endTime), 2 = platform coins; num is how
 * many points or coins.
 */
data class RecEnvelopeResultBean(
    var minusMoney: Int = 0,
    var awardType: Int = 0,
    var voucherName: String = "",
    var num: Int = 0,
    var arriveMoneyStr: String = "",
    var endTime: String = ""
) {
    /** Points and coins show an icon and a count; a voucher shows its money row. */
    fun showScoreOrCoin(): Boolean = awardType != 1

    /** A voucher with no threshold is "无门槛", else it names its threshold. */
    fun showVouchTypeName(): String = if (arriveMoneyStr.isEmpty()) "无门槛" else "满${arriveMoneyStr}可用"

    fun endTime(): String = if (endTime.isEmpty()) "" else "有效期至$endTime"

    fun getAwardIcon(): Drawable? = ResExpFun.getDrawable(
        when (awardType) {
            2 -> R.drawable.icon_red_pack_msg_coin
            1 -> R.drawable.icon_red_packet_voucher1
            else -> R.drawable.icon_red_packet_integral1
        }
    )
}
