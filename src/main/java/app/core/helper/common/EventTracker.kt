package app.core.helper.common

import tsch.stech.sq.analytics.EventReporter

/** The recharge screen's events, sent through EventReporter. */
object EventTracker {
    @JvmStatic
    fun reportEvent(eventKey: String, eventName: String) = EventReporter.trackAndLog(eventKey, eventName)

    /** The amount chosen, in platform coins. */
    @JvmStatic
    fun reportAmountSelect(ptb: Int) = EventReporter.send("moneyrecharge_amount_select", "ptb" to ptb)

    /** 1 WeChat, 2 Alipay. */
    @JvmStatic
    fun reportPayTypeSelect(payType: Int) = EventReporter.send("moneyrecharge_paytype_select", "payType" to payType)

    @JvmStatic
    fun reportPayClick(ptb: Int, payType: Int) =
        EventReporter.send("moneyrecharge_pay_click", "ptb" to ptb, "payType" to payType)

    /** 1 paid, 2 failed, 4 cancelled. */
    @JvmStatic
    fun reportRechargeResult(result: Int) = EventReporter.send("moneyrecharge_result", "result" to result)
}
