package com.syvonix.lib.applet.service

import app.applet.runtime.flow.launch.stat.StatReporter
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.b
import com.syvonix.lib.applet.modules.log.FLog

/**
 * The applet's service (its JS side) as the launch drives it: the launch tells it where it stands
 * and sends it events through the screen's service bridge.
 */
class AppService(private val activity: FinAppHomeActivity) {

    /**
     * The service runs and has its pages' code loaded.
     */
    @Volatile
    var serviceReady: Boolean = false
        private set

    @Volatile
    var pageReady: Boolean = false
        private set

    fun isServiceReady(): Boolean = serviceReady

    fun updateState(serviceReady: Boolean, pageReady: Boolean) {
        this.serviceReady = serviceReady
        this.pageReady = pageReady
    }

    /**
     * Shows or hides the screen's loading layout.
     */
    fun setLoading(loading: Boolean) {
        activity.finAppletContainer.stateManager.setLoading(loading)
    }

    /**
     * Records a launch step of the service in the launch statistics; [immediately] asks for it
     * to be sent at once.
     */
    fun recordEvent(event: String, immediately: Boolean = true) {
        StatReporter.record(activity.finAppletContainer.containerComponent.U(), event, userEvent = false)
        if (immediately) activity.finAppletContainer.stateManager.onEvent(event)
    }

    /**
     * Sends [event] with [params] to the service, for page [viewId] (0: the service itself).
     */
    fun notifyServiceSubscribeHandler(event: String, params: String, viewId: Int) {
        FLog.d(TAG, "notifyServiceSubscribeHandler $event $viewId")
        b.sq(activity).ixdevia(event, params)
    }

    /**
     * The start page is launched ([relaunch]: again): the service gets its launch info (path,
     * query, referrer info), an empty object when there is none.
     */
    fun launchApp(launchInfo: String?, relaunch: Boolean) {
        FLog.d(TAG, "launchApp relaunch=$relaunch")
        notifyServiceSubscribeHandler("onServiceReadyDone", launchInfo ?: "{}", 0)
    }

    companion object {
        private const val TAG = "AppService"
    }
}
