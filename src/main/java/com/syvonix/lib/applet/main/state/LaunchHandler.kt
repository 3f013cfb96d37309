package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.launch.PageLaunchState
import com.syvonix.lib.applet.main.launch.ServiceLoadingState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.page.PageCore
import app.launch.error.ErrorPageHandler

/**
 * Drives one host screen's launch once the applet is open: the service is loaded, then the start
 * page is launched, and each start (cold or hot) is reported by showing its page.
 */
class LaunchHandler(private val activity: FinAppHomeActivity) {

    private var serviceLoadingState: ServiceLoadingState? = null

    private val stateManager: FinAppletStateManager
        get() = activity.finAppletContainer.stateManager

    /**
     * The applet started ([startType] "cold_start" or "hot_start") on [pagePath] ("" for its
     * start page): its page is shown.
     */
    fun reportStart(startType: String, pagePath: String) {
        stateManager.onEvent(startType)
        stateManager.showContent(startType, pagePath)
    }

    /**
     * The service runs: the start page is launched in it ([PageLaunchState]), again on a [relaunch].
     */
    fun launchStartPage(relaunch: Boolean) {
        PageLaunchState(activity, relaunch).onCreate()
    }

    /**
     * The service is not running yet: it is loaded first.
     */
    fun loadService() {
        serviceLoadingState?.onDestroy()
        serviceLoadingState = ServiceLoadingState(activity).also { it.onCreate() }
    }

    /**
     * [pageCore]'s page failed with [error]: the page keeps the error and shows it.
     */
    fun showPageError(pageCore: PageCore, error: Error) {
        pageCore.error = error
        ErrorPageHandler(activity, pageCore, error).start()
    }

    fun showError(error: Error, autoRetry: Boolean) {
        stateManager.showError(error, autoRetry)
    }
}
