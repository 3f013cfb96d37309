/*
 * Runs the Alipay PayTask on the IO dispatcher, then sends its result map to the activity's
 * handler as an ALI_PAY_RESULT message, which is handled on the main thread.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.os.Message
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun YYRechargeActivity.goZFBPay(requestMessage: String) {
    lifecycleScope.launch(Dispatchers.IO) {
        val payTask = PayTask(this@goZFBPay)
        val result: Map<String, String> = payTask.payV2(requestMessage, true)
        val msg = Message()
        msg.what = YYRechargeActivity.ALI_PAY_RESULT
        msg.obj = result
        handler.sendMessage(msg)
    }
}
