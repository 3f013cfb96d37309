package com.dalsalor.yiyuan.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.dalsalor.yiyuan.bean.recharge.RechargeWrapData
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands a backend order to the pay app: Alipay (pay type 1) runs PayTask off the main thread and
 * posts its result map as message 1001 to the screen's `handler`; WeChat (pay type 2) sends the
 * order's pay request to WeChat, whose answer comes back through WXEntryActivity (`wx_pay_state`).
 * Either way the screen queries the order when the user comes back.
 */
class PayUtil private constructor() {

    /** The message the screens' handlers take the Alipay result under. */
    val aliPayResult = 1001

    fun pay(data: RechargeWrapData?, requestCode: Int, activity: Activity) {
        val order = data?.data?.data ?: return
        when (data.payType) {
            PAY_TYPE_ALIPAY -> {
                val handler = screenHandler(activity)
                Thread {
                    val result = PayTask(activity).payV2(order.payInfo, true)
                    val msg = Message.obtain()
                    msg.what = aliPayResult
                    msg.arg1 = requestCode
                    msg.obj = result
                    handler?.sendMessage(msg)
                }.start()
            }
            PAY_TYPE_WECHAT -> {
                val api = WXAPIFactory.createWXAPI(activity, order.appId)
                val req = PayReq()
                req.appId = order.appId
                req.partnerId = order.partnerId
                req.prepayId = order.prepayId
                req.nonceStr = order.nonceStr
                req.timeStamp = order.timeStamp
                req.packageValue = order.packageValue
                req.sign = order.sign
                api.sendReq(req)
            }
        }
    }

    fun startPay(data: RechargeWrapData?, requestCode: Int, activity: Activity) = pay(data, requestCode, activity)

    /** A `weixin://` pay link from a web pay page goes to WeChat, started under the caller's request code. */
    fun startWeChatPay(url: String, requestCode: Int, activity: Activity) {
        try {
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The screen's own `handler` field, which takes the Alipay result. */
    private fun screenHandler(activity: Activity): Handler? {
        var c: Class<*>? = activity.javaClass
        while (c != null) {
            try {
                val f = c.getDeclaredField("handler")
                f.isAccessible = true
                return f.get(activity) as? Handler
            } catch (e: NoSuchFieldException) {
                c = c.superclass
            }
        }
        return null
    }

    companion object {
        const val PAY_TYPE_ALIPAY = 1
        const val PAY_TYPE_WECHAT = 2

        private val instance = PayUtil()

        @JvmStatic
        fun getInstance(): PayUtil = instance
    }
}
