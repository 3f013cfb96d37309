package com.dalsalor.yiyuan.bean.voucher

/**
 * A voucher as the lists show it: minusMoney off when paying at least arriveMoney, valid from
 * startTime to endTime. currentStatus: 1 to claim, 2 claimed (usable), 3 used, 4 expired, 5 gone.
 */
open class VoucherBase {
    var id: Int = 0
    var name: String = ""
    var minusMoney: Int = 0
    var arriveMoney: Int = 0
    var labelDescribe: String = ""
    open var currentStatus: Int = 0
    var ext: String = ""
    var overlay: Int = 0
    var startTime: String = ""
    var endTime: String = ""
    var gameName: String = ""

    val minusMoneyString: String
        get() = minusMoney.toString()

    /** "满N可用", or no threshold when arriveMoney is 0. */
    val arriveMoneyString: String
        get() = if (arriveMoney <= 0) "无门槛" else "满${arriveMoney}可用"

    fun OutTime(): String = if (startTime.isEmpty() && endTime.isEmpty()) "" else "$startTime - $endTime"

    fun showVoucherStatus(): String = when (currentStatus) {
        1 -> "领取"
        2 -> "去使用"
        3 -> "已使用"
        4 -> "已过期"
        else -> "已领完"
    }

    fun showUnlimitedLabel(): Boolean = arriveMoney <= 0

    /** Whether vouchers may be stacked in one payment. */
    fun signle(): String = if (overlay == 1) "可叠加" else "不可叠加"
}
