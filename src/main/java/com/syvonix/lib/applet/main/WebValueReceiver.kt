/*
 * Hands each ValueCallback result, possibly null, to ResultCallback.onSuccess, and catches and
 * prints any exception from that call.
 */
package com.syvonix.lib.applet.main

import android.webkit.ValueCallback

import runtime.applet.host.core.aidl.ResultCallback

class WebValueReceiver(private val callback: ResultCallback) : ValueCallback<String> {

    override fun onReceiveValue(result: String?) {
        try {
            callback.onSuccess(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
