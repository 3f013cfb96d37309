package com.syvonix.lib.applet.main

import android.view.ViewGroup
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.page.AppletPage
import com.syvonix.lib.applet.page.PageCore

/**
 * The applet's page stack in one host screen: each page opened gets the next view id; the last
 * one opened is in front.
 */
class PageManager(private val activity: FinAppHomeActivity, private val appConfig: AppConfig) {

    private val pages = ArrayList<AppletPage>()

    /**
     * The view id the next page gets.
     */
    var pageId: Int = 1
        private set

    fun openPage(path: String): AppletPage {
        val page = AppletPage(activity, path, appConfig, pageId++)
        pages.add(page)
        activity.findViewById<ViewGroup>(R.id.container).addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        page.currentPageCore.loadPage()
        return page
    }

    fun currentPage(): AppletPage? = pages.lastOrNull()

    fun pageCount(): Int = pages.size

    /**
     * Opens the applet's first page (its root page) when none is open yet and the service has read
     * the app config that names it.
     */
    fun initPages() {
        if (pages.isEmpty() && appConfig.configInitialized) openPage(appConfig.rootPath)
    }

    /**
     * The top-most page that shows the tab bar.
     */
    fun tabBarPage(): AppletPage? = pages.lastOrNull { appConfig.isTabBarPage(it.pagePath) }

    fun getPage(viewId: Int): AppletPage? =
        pages.firstOrNull { it.currentPageCore.getCurrentViewId() == viewId }

    fun getPageCore(viewId: Int): PageCore? = getPage(viewId)?.currentPageCore

    /**
     * [event] with [params] to the scripts of the pages [viewIds] (every page when [viewIds] is null).
     */
    fun notifyPageSubscribeHandler(event: String?, params: String?, viewIds: IntArray?) {
        pages.filter { viewIds == null || it.currentPageCore.getCurrentViewId() in viewIds }
            .forEach {
                it.currentPageCore.pageWebView?.evaluateJavascript(
                    "javascript:FinChatJSBridge.subscribeHandler('$event',${params ?: "{}"},${it.currentPageCore.getCurrentViewId()})", null
                )
            }
    }

    /** The web views a page embeds hear events as the pages do. */
    fun notifyWebSubscribeHandler(event: String?, params: String?, viewIds: IntArray?) =
        notifyPageSubscribeHandler(event, params, viewIds)

    fun getPageView(viewId: Int): PageCore? = getPageCore(viewId)

    /** The pages' components (their web views) as one. */
    fun getComponentManager(): PageManager = this

    /** The pages' web views run again. */
    fun onResume() {
        pages.forEach { it.currentPageCore.pageWebView?.onResume() }
    }

    /** No page component asks the host screen for a result. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {}

    /** The service runs: the first page opens if none is open yet. */
    fun onServiceReady() = initPages()

    /** The top page's view id, null while no page is open. */
    fun getCurrentViewId(): Int? = currentPage()?.currentPageCore?.getCurrentViewId()

    fun onDestroy() {
        pages.forEach { it.currentPageCore.pageWebView?.destroy() }
        pages.clear()
    }
}
