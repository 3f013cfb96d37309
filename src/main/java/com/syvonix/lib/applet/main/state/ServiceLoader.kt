package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog

/**
 * Loads the applet's service page into its service view: the service is ready once the service
 * view says so. Before the service view exists nothing is loaded and the service is not ready.
 */
class ServiceLoader(private val activity: FinAppHomeActivity) {

    private val component
        get() = activity.finAppletContainer.containerComponent

    val isServiceReady: Boolean
        get() = component.hasServiceView() && component.serviceView.serviceReady

    fun prepareService() {
        if (component.hasServiceView()) component.serviceView.preLoadService()
    }

    /**
     * Starts the service with the applet's start params (its start page path and query).
     */
    fun loadServicePage(startParams: Map<String, String>?) {
        if (!component.hasServiceView()) {
            FLog.d(TAG, "loadServicePage: no service view")
            return
        }
        val params = startParams?.let { FinAppInfo.StartParams(it["path"], it["query"], it["scene"], null) }
        component.serviceView.start(params)
    }

    /**
     * The loader's service is loading: the framework's service page starts in it with the
     * applet's start params.
     */
    fun loadFramework(appService: com.syvonix.lib.applet.service.AppService) {
        loadServicePage(activity.finAppletContainer.finAppInfo.startParams)
    }

    fun reloadService() {
        if (component.hasServiceView()) component.serviceView.resetEngine()
    }

    companion object {
        private const val TAG = "ServiceLoader"
    }
}
