/*
 * Handles three async JS APIs, createWorker, postWorkerMessage and terminateWorker, that manage
 * workers keyed by a numeric workerId through WorkerHostRegistry. Each branch first rejects an
 * invalid param object and then a missing workerId before touching the registry. The registry is
 * created lazily on the first API call. The workerEnabled flag records that creation, so onDestroy
 * clears hosts only when a registry exists and never creates one just to clear it.
 */
package com.syvonix.lib.applet.api.worker

import com.syvonix.lib.applet.api.ApiModule
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject
import shared.sdk.base.core.utils.params.ParamChecker

internal class WorkerModule(activity: FinAppHomeActivity) : ApiModule(activity) {

    // Becomes true once the worker manager has been created, so it is only cleared when it exists
    private var workerEnabled: Boolean = false

    /**
     * Setting the flag inside the lazy initializer ties it exactly to the registry's creation;
     * reading workerEnabled never triggers it.
     */
    private val workerManager: WorkerHostRegistry by lazy {
        workerEnabled = true
        WorkerHostRegistry.getInstance(activity)
    }

    override fun apis(): Array<String> {
        return arrayOf(API_CREATE_WORKER, API_POST_WORKER_MESSAGE, API_TERMINATE_WORKER)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (workerEnabled) workerManager.clearHosts()
    }

    override fun onInvokeAsync(event: String?, param: JSONObject?, callback: Callback) {
        FLog.d(TAG, "onInvokeAsync event=$event param=$param")
        when (event) {
            API_CREATE_WORKER -> {
                if (ParamChecker.isInvalid(param)) {
                    callback.onFail(apiFail(event, "param invalid"))
                    return
                }
                // opt returns null only for an absent key, so an explicit JSON null for workerId
                // or source passes this check.
                if (param!!.opt("workerId") == null
                        || param.opt("source") == null) {
                    callback.onFail(apiFail(event, "param invalid"))
                    return
                }
                // optLong coerces the value, so a non-numeric workerId becomes 0 rather than
                // failing.
                val workerId = param.optLong("workerId")
                val source = param.optString("source")
                // The outcome is reported asynchronously through CreateWorkerCallback, which
                // carries both the JS callback and the event name; nothing is reported in this
                // branch.
                workerManager.getOrCreateHost(workerId, source, CreateWorkerCallback(callback, event))
            }
            API_POST_WORKER_MESSAGE -> {
                if (ParamChecker.isInvalid(param)) {
                    // Unlike the missing-workerId case below, an invalid param fails here with no
                    // payload.
                    callback.onFail()
                    return
                }
                if (param!!.opt("workerId") == null) {
                    callback.onFail(apiFail(event, "param invalid"))
                    return
                }
                val workerId = param.optLong("workerId")
                val worker = workerManager.getHost(workerId)
                if (worker != null) {
                    // The whole param object, workerId included, is forwarded to the worker as the
                    // message.
                    worker.dispatchMessage(param)
                    callback.onSuccess(apiOk(event))
                } else {
                    callback.onFail(apiFail(event, "worker not exist"))
                }
            }
            API_TERMINATE_WORKER -> {
                if (ParamChecker.isInvalid(param)) {
                    callback.onFail()
                    return
                }
                if (param!!.opt("workerId") == null) {
                    callback.onFail(apiFail(event, "param invalid"))
                    return
                }
                val workerId = param.optLong("workerId")
                workerManager.removeHost(workerId)
                // Success is reported without checking whether a host existed for this workerId.
                callback.onSuccess(apiOk(event))
            }
        }
    }

    companion object {
        private const val TAG = "WorkerModule"
        const val API_CREATE_WORKER = "createWorker"
        const val API_POST_WORKER_MESSAGE = "postWorkerMessage"
        const val API_TERMINATE_WORKER = "terminateWorker"
    }
}
