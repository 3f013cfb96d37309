package com.syvonix.lib.applet.main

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
        return page
    }

    fun currentPage(): AppletPage? = pages.lastOrNull()

    fun pageCount(): Int = pages.size

    /**
     * Opens the applet's first page (its root page) when none is open yet.
     */
    fun initPages() {
        if (pages.isEmpty()) openPage(appConfig.rootPath)
    }

    /**
     * The top-most page that shows the tab bar.
     */
    fun tabBarPage(): AppletPage? = pages.lastOrNull { appConfig.isTabBarPage(it.pagePath) }

    fun getPage(viewId: Int): AppletPage? =
        pages.firstOrNull { it.currentPageCore.getCurrentViewId() == viewId }

    fun getPageCore(viewId: Int): PageCore? = getPage(viewId)?.currentPageCore
}
