package common.event.pay.model

/** WeChat Pay's answer, posted under `wx_pay_state` by WXEntryActivity. */
class PayStateEvent(private val success: Boolean) {
    fun isSuccess(): Boolean = success
}
