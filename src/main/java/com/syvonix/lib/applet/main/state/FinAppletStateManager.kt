package com.syvonix.lib.applet.main.state

import android.view.View
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.launch2.ErrorPage
import com.syvonix.lib.applet.main.launch2.LaunchPage
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.log.FLog
import tsch.qsch.sq.sq.do_.qsch.sqch.ColdStartHandler

/**
 * Moves one host screen's applet from state to state: loading, its first page shown, or an error
 * page. The state left is destroyed before the next one starts.
 */
class FinAppletStateManager(private val activity: FinAppHomeActivity) : IFinAppletStateManager {

    private var currentState: AbstractAppletState? = null

    /**
     * The host's own loading content is showing in place of the runtime's loading page.
     */
    @Volatile
    var customLoading: Boolean = false

    /**
     * Launch steps recorded, in order ("cold_start", "hot_start", ...).
     */
    val events: MutableList<String> = ArrayList()

    override fun getCurrentState(): sdk.engine.core.app.main.state.AppletState? = currentState

    private fun moveTo(next: () -> AbstractAppletState) {
        currentState?.onContainerDestroy()
        currentState = null
        currentState = next()
    }

    override fun showError(error: Error, autoRetry: Boolean) {
        FLog.d(TAG, "showError ${error.errCode} ${error.message}")
        com.syvonix.lib.applet.client.FinAppProcessClient.appletLifecycleCallback?.onFailure(activity.getAppId(), error.message)
        moveTo { ErrorPage(activity, error, autoRetry) }
    }

    /**
     * The applet is loaded: its start page (the one asked for, else the root page) is shown.
     */
    override fun showContent(startType: String, pagePath: String) {
        // The first page's cold start after the loader has shown the content cold is that same start.
        if (startType == "cold_start" && (currentState as? LaunchPage)?.startType == startType) return
        val container = activity.finAppletContainer
        val path = pagePath.ifBlank { container.finAppInfo.startParams?.get("path").orEmpty() }
            .ifBlank { container.appConfig.rootPath }
        moveTo { LaunchPage(activity, startType, path) }
    }

    /**
     * Shows or hides the loading layout; a failed load keeps the container's views for the
     * failure layout.
     */
    override fun setLoading(loading: Boolean, failed: Boolean) {
        val loadingPage = activity.finAppletContainer.loadingPage
        activity.runOnUiThread {
            loadingPage.loadingLayout.visibility = if (loading) View.VISIBLE else View.GONE
            if (!loading && !failed) {
                loadingPage.failureLayout.visibility = View.GONE
            }
        }
    }

    fun isCustomLoading(): Boolean = customLoading

    /**
     * The applet is open in its container, whichever state it shows.
     */
    fun open() {
        activity.finAppletContainer.containerComponent.isReady = true
    }

    /**
     * Loads the applet again from the start, as on a new launch.
     */
    fun retry() {
        currentState?.onContainerDestroy()
        currentState = null
        activity.finAppletContainer.loadingPage.failureLayout.visibility = View.GONE
        setLoading(true)
        activity.relaunchApplet()
    }

    override fun onEvent(event: String) {
        synchronized(events) { events.add(event) }
    }

    /**
     * The launch step is recorded as [onEvent]; a cold start (the first page's DOM loaded) goes
     * through its handler, which records it and shows the content.
     */
    override fun onEvent(event: String, pagePath: String) {
        FLog.d(TAG, "onEvent $event $pagePath")
        if (event == "cold_start") ColdStartHandler(activity).start() else onEvent(event)
    }

    companion object {
        private const val TAG = "FinAppletStateManager"
    }
}
