package com.syvonix.lib.applet.main

import runtime.applet.host.core.aidl.ResultCallback

/**
 * Runs the server's script in the applet service; the outcome goes back through EvaluateCallback.
 */
internal class EvaluateRunnable(
    private val owner: AppAidlCallback,
    private val js: String,
    private val callback: ResultCallback
) : Runnable {

    override fun run() {
        owner.activity.serviceEvaluateJavascript(js, EvaluateCallback(callback))
    }
}
