package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.interfaces.FinCallback

/**
 * Calls an applet makes into the host app's main process: each goes by name, with its params as
 * JSON, to the handler the host registered; with none registered the call fails.
 */
class AppletProcessApiManager internal constructor() {

    fun interface MainProcessCallHandler {
        fun onMainProcessCall(name: String, params: String?, callback: FinCallback<String>)
    }

    @Volatile
    var mainProcessCallHandler: MainProcessCallHandler? = null

    fun callInMainProcess(name: String, params: String?, callback: FinCallback<String>) {
        val handler = mainProcessCallHandler
        if (handler == null) {
            callback.onError(-1, "no main process handler for $name")
            return
        }
        handler.onMainProcessCall(name, params, callback)
    }
}
