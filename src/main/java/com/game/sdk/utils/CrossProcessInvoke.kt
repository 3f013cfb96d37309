package com.game.sdk.utils

import com.game.sdk.finclip.customFloat.listener.AbsFinCallBack
import com.syvonix.lib.applet.client.FinAppProcessClient
import org.json.JSONObject

/**
 * Sends an event of an applet to the main process, as {"appId": ...} under the event's name.
 */
object CrossProcessInvoke {

    @JvmStatic
    fun invokeAppletFun(name: String, appId: String) {
        val params = JSONObject().put("appId", appId).toString()
        FinAppProcessClient.appletProcessApiManager.callInMainProcess(name, params, object : AbsFinCallBack<String>() {})
    }
}
