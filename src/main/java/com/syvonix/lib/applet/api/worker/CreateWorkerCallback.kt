package com.syvonix.lib.applet.api.worker

import com.syvonix.lib.applet.api.ApiModule
import com.syvonix.lib.applet.api.apiOk

/**
 * Answers createWorker once the worker's page has loaded.
 */
internal class CreateWorkerCallback(
    private val callback: ApiModule.Callback,
    private val event: String
) : WorkerHost.Callback {
    override fun onReady() {
        callback.onSuccess(apiOk(event))
    }
}
