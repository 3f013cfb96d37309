package com.syvonix.lib.applet.api.callback

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

/**
 * The answer path of an API the native side registers for itself (no page waits on it): its
 * answers are logged.
 */
class ApiCallback private constructor(val event: String, val params: String?) : ICallback {

    override fun onSuccess(result: JSONObject?) {
        FLog.d(TAG, "$event ok $result")
    }

    override fun onFail(result: JSONObject?) {
        FLog.w(TAG, "$event fail $result")
    }

    companion object {
        private const val TAG = "ApiCallback"

        fun create(event: String, params: String?): ApiCallback = ApiCallback(event, params)
    }
}
