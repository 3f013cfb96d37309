package com.syvonix.lib.applet.main

import runtime.applet.host.core.aidl.ResultCallback

/**
 * Answers the server's getAppInfo with the screen's applet info as JSON.
 */
internal class ProcessCallbackRunnable(
    private val owner: AppAidlCallback,
    private val callback: ResultCallback
) : Runnable {

    override fun run() {
        try {
            callback.onSuccess(owner.getAppInfoJson())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
