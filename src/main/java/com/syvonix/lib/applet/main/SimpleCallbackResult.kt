/*
 * Forwards FinSimpleCallback results to an optional ResultCallback without calling the base
 * implementations; a null callback drops the result, and exceptions from the forward are printed,
 * not rethrown.
 */
package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.modules.callback.FinSimpleCallback

import runtime.applet.host.core.aidl.ResultCallback

internal class SimpleCallbackResult(private val callback: ResultCallback?): FinSimpleCallback<String>() {

    override fun onSuccess(result: String) {
        try {
            callback?.onSuccess(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(code: Int, msg: String?) {
        try {
            // The message goes on unchanged, null included.
            callback?.onError(code, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
