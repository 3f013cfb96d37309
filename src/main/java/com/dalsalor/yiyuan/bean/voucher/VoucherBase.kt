package com.dalsalor.yiyuan.bean.voucher

/**
 * A voucher as the lists show it: minusMoney off when paying at least arriveMoney, valid from
 * startTime to endTime. currentStatus: 1 claimed (usable), 2 to claim (the rows' button is enabled for it alone), 3 gone, 4 used,
 * 5 expired (the detail's stamps).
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
        1 -> "去使用"
        2 -> "领取"
        4 -> "已使用"
        5 -> "已过期"
        else -> "已领完"
    }

    fun showUnlimitedLabel(): Boolean = arriveMoney <= 0

    /** Whether vouchers may be stacked in one payment. */
    fun signle(): String = if (overlay == 1) "可叠加" else "不可叠加"
}
