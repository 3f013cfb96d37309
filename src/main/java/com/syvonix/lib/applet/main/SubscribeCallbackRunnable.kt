package com.syvonix.lib.applet.main

import runtime.applet.host.core.aidl.ResultCallback

/**
 * Delivers a subscribe event to the applet service; its answer goes back to the server.
 */
internal class SubscribeCallbackRunnable(
    private val owner: AppAidlCallback,
    private val event: String?,
    private val params: String?,
    private val viewId: Int,
    private val callback: ResultCallback
) : Runnable {

    override fun run() {
        owner.activity.serviceSubscribeCallbackHandler(event, params, viewId, SubscribeValueReceiver(callback))
    }
}
