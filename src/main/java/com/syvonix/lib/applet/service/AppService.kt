package com.syvonix.lib.applet.service

import app.applet.runtime.flow.launch.stat.StatReporter
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.ServiceEventBridge
import com.syvonix.lib.applet.modules.log.FLog

/**
 * The applet's service (its JS side) as the launch drives it: the launch tells it where it stands
 * and sends it events through the screen's service bridge.
 */
class AppService(private val activity: FinAppHomeActivity) {

    /**
     * The service of a launch its loader drives: its service view runs the applet's JS, tells
     * [eventListener] when it has started and is ready, and answers its invokes through
     * [apisManager].
     */
    internal constructor(
        activity: FinAppHomeActivity,
        eventListener: com.syvonix.lib.applet.interfaces.OnEventListener,
        apisManager: com.syvonix.lib.applet.api.ApisManager
    ) : this(activity) {
        serviceView = com.syvonix.lib.applet.appservice.ServiceView(activity, eventListener, apisManager)
    }

    internal var serviceView: com.syvonix.lib.applet.appservice.ServiceView? = null
        private set

    /** The service loads [packages]' scripts; [valueCallback] hears when it has. */
    fun loadPackageJs(packages: List<com.syvonix.lib.applet.rest.model.Package>, valueCallback: android.webkit.ValueCallback<String>) {
        serviceView?.updatePackages(packages, valueCallback)
    }

    /**
     * Sends [event] with [params] to the service's script for page [viewId]; [callback] hears
     * what the script answers. Without a service view it goes through the screen's bridge.
     */
    fun subscribeHandler(event: String?, params: String?, viewId: Int?, callback: android.webkit.ValueCallback<String>? = null) {
        val view = serviceView
        when {
            view == null -> activity.subscribeHandler(event.orEmpty(), params ?: "{}", viewId ?: 0, callback)
            callback == null -> view.subscribeHandler(event, params, viewId)
            else -> view.subscribeHandlerWithCallback(event, params, viewId, callback)
        }
    }

    /**
     * The service runs and has its pages' code loaded.
     */
    @Volatile
    var serviceReady: Boolean = false
        private set

    @Volatile
    var pageReady: Boolean = false
        private set

    fun isServiceReady(): Boolean = serviceReady || serviceView?.serviceReady == true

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
        ServiceEventBridge.of(activity).send(event, params)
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
