/*
 * Bridges FinSimpleCallback results to a ResultCallback: each outcome goes first to the base
 * implementation and is then forwarded, and an exception from the forward is printed, not
 * rethrown.
 */
package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.modules.callback.FinSimpleCallback

import runtime.applet.host.core.aidl.ResultCallback

internal class EvaluateCallback(val callback: ResultCallback) : FinSimpleCallback<String>() {
    override fun onSuccess(result: String) {
        super.onSuccess(result)
        try {
            callback.onSuccess(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        try {
            // A null message is sent on as an empty string.
            callback.onError(code, msg ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
