/*
 * Runs a debug console overlay in the applet page: a floating button that, on its first tap,
 * creates a web view, loads a console script from the framework directory, and then passes events
 * both ways. Events the console publishes go through the bridge object to the activity's
 * subscribeHandler. Events aimed at the console arrive through handleSubscribeHandler and are run
 * in the web view as JavaScript. The first "custom_event_initLogs" event triggers a single show
 * event. Overlay offsets are recomputed from tab bar position, navigation style and mode whenever
 * the console is enabled, the style changes or the height is updated.
 */
package com.syvonix.lib.applet.page.view.vconsole

import android.view.View
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.display.DisplayUtil
import org.json.JSONObject
import java.io.File
import sydator.throw_.OverlayOffsets
import sdk.applet.base.core.runtime.bridge.ViewIdParser
import com.syvonix.lib.applet.util.StorageUtil

class VConsoleManager(private val activity: FinAppHomeActivity) {

    private val consoleView = VConsoleView(activity)
    /**
     * Set by the first "custom_event_initLogs" event, so the automatic show event fires at most
     * once per manager.
     */
    private var logsInitialized = false

    private val navigationBarHeight by lazy {
        activity.finAppletContainer.getNavigationBarHeight()
    }

    /**
     * Set only by enableConsole; showConsoleIfRequested and setNavigationStyle read it, the latter
     * to decide whether the offset change is animated.
     */
    private var visibleRequested = false
    /**
     * Picks the offset branch in updateLayout: "default", "custom", or any other value.
     */
    private var navigationStyle = "default"

    val view: View
        get() = consoleView

    /**
     * Handler attached to the console web view; only invoke with handlerId "hideVConsole" and
     * publish act, every other call is ignored.
     */
    private val consoleBridge = object : IBridge {
        override fun callback(event: String?, resultId: String?) {
        }

        override fun invoke(event: String?, params: String?): String? {
            return null
        }

        override fun invoke(handlerId: String?, event: String?, viewIds: String?) {
            if (handlerId == "hideVConsole") {
                hideConsoleView()
            }
        }

        override fun publish(event: String?, params: String?, viewIds: String?) {
            FLog.d(TAG, String.format("publish(), event=%s, params=%s, viewIds=%s", event, params, viewIds))
            // A null or literal "undefined" payload becomes an empty JSON object, so receivers
            // always get an object.
            val newParams = if (params == null || params == "undefined") "{}" else params
            consoleView.vConsoleWebView?.let {
                // The console web view's own id is passed as the source view of the published
                // event.
                activity.subscribeHandler(event.orEmpty(), newParams, it.viewId, null)
            }
        }

        override fun webCallback(event: String?, resultId: String?) {
        }

        override fun webInvoke(event: String?, params: String?, viewIds: String?) {
        }

        override fun webPublish(event: String?, params: String?, viewIds: String?) {
        }
    }

    init {
        consoleView.visibility = View.GONE
        consoleView.vConsoleBtn.setOnClickListener {
            showConsole()
        }
    }

    private fun sendShowEvent() {
        // Makes the web view visible again before telling the script to show, since
        // hideConsoleView sets it to GONE.
        consoleView.vConsoleWebView?.visibility = View.VISIBLE
        val eventParam = JSONObject()
        eventParam.put("method", "show")
        val params = eventParam.toString()
        dispatchToWeb("onVConsoleEvent", params)
    }

    private fun hideConsoleView() {
        FLog.i(TAG, "hide")
        consoleView.vConsoleBtn.visibility = View.VISIBLE
        consoleView.vConsoleWebView?.visibility = View.GONE
    }

    private fun loadConsoleScript() {
        FLog.d(TAG, "loadConsoleJs")
        // The base URL is the framework directory, so the relative "console.js" src resolves to
        // the same file hasConsoleFile checks.
        val baseUrl = "file://" + getFrameworkPath(activity)
        consoleView.vConsoleWebView?.let {
            it.loadDataWithBaseURL(
                baseUrl,
                "<!DOCTYPE html><html><head>" +
                        "<meta name=\"content-type\" content=\"text/html; charset=utf-8\">" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no, viewport-fit=cover\">" +
                        "<script charset=\"utf-8\" src=\"console.js\" type=\"text/javascript\"></script>" +
                        "</head><body></body></html>",
                "text/html",
                "utf-8",
                null
            )
        }
    }

    /**
     * Returns false when no console web view exists or its id is not among the targets; returns
     * true only when the console is the sole target. For example, viewIds parsed to [consoleId]
     * gives true, while [consoleId, pageId] gives false, so the event is also delivered elsewhere.
     */
    fun handleSubscribeHandler(event: String?, params: String?, viewIds: String?): Boolean {
        val webView = consoleView.vConsoleWebView
        if (webView != null) {
            val list = ViewIdParser.parse(viewIds)
            if (!list.contains(webView.viewId)) {
                return false
            }
            FLog.d(TAG, String.format("subscribeHandler, event=%s, params=%s, viewIds=%s", event, params, viewIds))
            dispatchToWeb(event, params)
            // The script's log setup arrives as this event, which triggers the show event after
            // the first tap has loaded console.js.
            if (event == "custom_event_initLogs" && !logsInitialized) {
                logsInitialized = true
                sendShowEvent()
            }
            return list.size == 1
        }
        return false
    }

    fun makeConsoleInvisible() {
        consoleView.visibility = View.INVISIBLE
    }

    fun updateLayoutHeight(mode: Int) {
        updateLayout(mode, false)
        consoleView.refresh()
    }

    private fun dispatchToWeb(event: String?, params: String?) {
        consoleView.vConsoleWebView?.let {
            // params is inserted unquoted, so it must already be a JavaScript expression such as a
            // JSON object; event is wrapped in single quotes.
            val js = String.format("javascript:FinChatJSBridge.subscribeHandler('%s',%s)", event, params)
            it.loadJavaScript(js)
        }
    }

    fun showConsoleIfRequested() {
        if (visibleRequested) {
            consoleView.visibility = View.VISIBLE
        }
    }

    fun enableConsole() {
        visibleRequested = true
        consoleView.visibility = View.VISIBLE
        updateLayout(DisplayUtil.getScreenOrientation(activity), true)
    }

    private fun showConsole() {
        FLog.i(TAG, "show")
        consoleView.vConsoleBtn.visibility = View.GONE
        val webView = consoleView.vConsoleWebView
        // The first tap only creates the web view and loads the script; the show event then waits
        // for "custom_event_initLogs". Later taps send the show event directly.
        if (webView == null) {
            consoleView.createVConsoleWebView().setJsHandler(consoleBridge)
            loadConsoleScript()
        } else {
            sendShowEvent()
        }
    }

    fun setNavigationStyle(navigationStyle: String) {
        this.navigationStyle = navigationStyle
        updateLayout(DisplayUtil.getScreenOrientation(activity), visibleRequested)
    }

    private fun updateLayout(mode: Int, animated: Boolean) {
        // In full screen both offsets are zero and the tab bar is ignored.
        if (activity.finAppletContainer.isFullScreen()) {
            consoleView.updateOffset(0, 0, true)
            return
        }
        activity.finAppletContainer.pageManager()?.currentPage()?.let { page ->
            page.post {
                val isTabBarTop = page.appConfig.isTopTabBar
                val realTabBarHeight = page.realTabBarHeight
                // The tab bar takes the top offset when it sits at the top, otherwise the bottom one
                var topOffset = if (isTabBarTop) realTabBarHeight else 0
                val bottomOffset = if (isTabBarTop) 0 else realTabBarHeight

                when (navigationStyle) {
                    "default" -> {
                        consoleView.updateOffset(topOffset, bottomOffset, animated)
                    }
                    "custom" -> {
                        // In custom style a bottom tab bar leaves the top to the navigation bar
                        // height; with mode 1 the status bar height is added. For example,
                        // navigation bar 56 and status bar 24 give 80.
                        if (!isTabBarTop) {
                            topOffset = navigationBarHeight
                        }
                        val height = if (mode == 1 && !isTabBarTop) {
                            topOffset + DisplayUtil.getStatusBarHeight(activity)
                        } else {
                            topOffset
                        }
                        consoleView.updateOffset(height, bottomOffset, animated)
                    }
                    else -> {
                        // With mode 1 and a bottom tab bar, topOffset starts at 0 plus the status
                        // bar height, and is then passed with that height to
                        // OverlayOffsets.atLeast.
                        if (mode == 1) {
                            val statusBarHeight = DisplayUtil.getStatusBarHeight(activity)
                            if (!isTabBarTop) {
                                topOffset += statusBarHeight
                            }
                            topOffset = OverlayOffsets.atLeast(topOffset, statusBarHeight)
                        }
                        consoleView.updateOffset(topOffset, bottomOffset, animated)
                    }
                }
            }
        }
    }

    companion object {

        private const val TAG = "VConsoleManager"

        /**
         * The returned path ends with a separator, so callers can append a file name directly.
         */
        private fun getFrameworkPath(activity: FinAppHomeActivity): String {
            val appInfo = activity.finAppletContainer.finAppInfo
            val file = StorageUtil.getFrameworkFile(
                activity,
                appInfo.finStoreConfig?.storeName.orEmpty(),
                appInfo.frameworkVersion.orEmpty()
            )
            return file.absolutePath + File.separator
        }

        fun isConsoleReady(activity: FinAppHomeActivity): Boolean {
            val appConfig = activity.finAppletContainer.appConfig
            // Outside debug mode this returns false without checking the file system.
            return if (sdk.applet.base.core.runtime.debug.DebugChecker.isDebugMode(activity, appConfig, activity.mFinAppInfo)) {
                hasConsoleFile(activity);
            } else {
                false;
            }
        }

        fun hasConsoleFile(activity: FinAppHomeActivity): Boolean {
            val framePath = getFrameworkPath(activity)
            return File(framePath + "console.js").exists()
        }

    }
}
