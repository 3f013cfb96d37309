package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.aidl.IResultCallback
import com.syvonix.lib.applet.ipc.FinAppProcess
import java.util.concurrent.ConcurrentHashMap
import runtime.applet.host.core.aidl.ResultCallback
import tsch.qsch.sq.sq.tch.AppCallback

/**
 * The applet process's side of the runtime: what it may ask of the main process. The main process
 * reaches a running applet through the callback its screen registered with the server.
 */
object FinAppProcessClient {

    @JvmStatic
    val appletProcessApiManager: AppletProcessApiManager = AppletProcessApiManager()

    /**
     * The host's own loading content for applets it chooses; null: the runtime's loading page.
     */
    @JvmStatic
    var appletLoadingCallback: IAppletLoadingCallback? = null

    /**
     * Told when an applet has opened cold on its screen.
     */
    @JvmStatic
    var appletOpenCallback: IAppletOpenCallback? = null

    /**
     * Hears each applet screen's lifecycle, by its applet id.
     */
    @JvmStatic
    var appletLifecycleCallback: com.syvonix.lib.applet.sdk.api.IAppletLifecycleCallback? = null

    interface IAppletLoadingCallback {
        fun shouldShowCustomContent(finAppInfo: FinAppInfo): Boolean

        /**
         * Shows the host's loading content over [activity]; it reports through [controller].
         */
        fun showCustomContent(finAppInfo: FinAppInfo, activity: android.app.Activity, controller: FinAppletLoadingController) {}
    }

    interface IAppletOpenCallback {
        fun onAppletOpen(activity: android.app.Activity, appId: String, finAppInfo: FinAppInfo)
    }

    /** The registered screen callback of each running applet, by applet id; a later one replaces it. */
    private val appletCallbacks = ConcurrentHashMap<String, AppCallback>()

    /**
     * The server calls this when a screen registers; the screen answers its applet id.
     */
    fun onAppletRegistered(callback: AppCallback) {
        callback.appId?.takeIf { it.isNotEmpty() }?.let { appletCallbacks[it] = callback }
    }

    /**
     * Runs action with the process of the applet appId, or orElse when that applet is not running.
     */
    fun invokeInAppletProcess(appId: String, action: (FinAppProcess) -> Unit, orElse: () -> Unit) {
        val callback = appletCallbacks[appId]
        if (callback == null) {
            orElse()
            return
        }
        action(FinAppProcess(callback.processId, null, appId))
    }

    /**
     * "start" and "end" bracket a traced event in the applet; any other event adds the record.
     */
    fun sendPerformanceEvent(finAppProcess: FinAppProcess, event: String, performanceJson: String) {
        appletCallbacks[finAppProcess.appId]?.reportPerformance(event, performanceJson)
    }

    /**
     * The applet's performance records as a JSON array; a process no longer running is cancelled.
     */
    fun getPerformanceList(finAppProcess: FinAppProcess, callback: IResultCallback) {
        val appCallback = appletCallbacks[finAppProcess.appId] ?: return callback.onCancel()
        appCallback.getPerformanceList(object : ResultCallback {
            override fun onSuccess(result: String) {
                callback.onSuccess(result)
            }

            override fun onError(code: Int, msg: String?) {
                callback.onError(code, msg)
            }
        })
    }
}
