package com.syvonix.lib.applet.main

import runtime.applet.host.core.aidl.ResultCallback

/**
 * Runs the named screen action with its parameter; the outcome goes back through
 * SimpleCallbackResult, which tolerates a null callback.
 */
internal class RunOnUiWithCallbackRunnable(
    private val owner: AppAidlCallback,
    private val name: String,
    private val parameter: String?,
    private val callback: ResultCallback?
) : Runnable {

    override fun run() {
        owner.activity.runOnUiCallback(name, parameter, SimpleCallbackResult(callback))
    }
}
