package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

/**
 * The applet's update check as its service hears it: once the service has launched it is told
 * whether the store has a newer version ("onCheckForUpdate"), and once that version's download
 * ends, whether it is ready ("onUpdateReady") or failed ("onUpdateFailed"). Results that come
 * before the launch wait for it.
 */
class AppletUpdateManager(private val activity: FinAppHomeActivity) {

    private var launched = false
    private var hasUpdate: Boolean? = null
    private var downloadResult: Boolean? = null

    /**
     * The store's info is in: [hasUpdate] says a newer version is downloaded for this launch;
     * [clean] starts the check over (a download result of before is dropped).
     */
    fun onGetAppletInfoFinished(hasUpdate: Boolean, clean: Boolean) {
        this.hasUpdate = hasUpdate
        if (clean) downloadResult = null
        notifyService()
    }

    /**
     * The download of the version ended; [launchNow] marks the one the screen launches with, which
     * the service already runs, so it is no update.
     */
    fun onDownloadFinished(success: Boolean, launchNow: Boolean) {
        if (launchNow) return
        downloadResult = success
        notifyService()
    }

    /**
     * The service has launched: what is known of the update goes to it now.
     */
    fun onLaunchCalled() {
        launched = true
        notifyService()
    }

    private fun notifyService() {
        if (!launched) return
        hasUpdate?.let {
            send("onCheckForUpdate", JSONObject().put("hasUpdate", it).toString())
            hasUpdate = null
            if (!it) return
        }
        downloadResult?.let {
            send(if (it) "onUpdateReady" else "onUpdateFailed", "{}")
            downloadResult = null
        }
    }

    private fun send(event: String, params: String) {
        FLog.d(TAG, "$event $params")
        activity.notifyServiceSubscribeHandler(event, params, 0)
    }

    private companion object {
        const val TAG = "AppletUpdateManager"
    }
}
