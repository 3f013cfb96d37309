package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.page.AppletPage
import com.syvonix.lib.applet.page.PageCore

/**
 * The applet running in one host screen: what it is, under which host config and store.
 */
class FinAppletContainer(private val activity: FinAppHomeActivity) {

    val finAppInfo: FinAppInfo
        get() = activity.mFinAppInfo

    val finAppConfig: FinAppConfig
        get() = activity.mAppConfig

    /**
     * The store the applet came from; an applet opened without one has an empty store config.
     */
    val finStoreConfig: FinStoreConfig
        get() = finAppInfo.finStoreConfig ?: FinStoreConfig()

    /**
     * The view the applet's content is laid out in.
     */
    fun rootView(): android.view.View = activity.findViewById(android.R.id.content)

    fun isGame(): Boolean = finAppInfo.isGame

    fun getCallerTag(): Boolean = finAppInfo.callerTag

    fun getCallerExtra(): Boolean = finAppInfo.callerExtra

    /**
     * Game mode: the applet runs as a mini-game, so the game modules listen to the screen.
     */
    fun isGameMode(): Boolean = isGame()

    /**
     * The service runs on J2V8 where its native library loads in this process; elsewhere it runs
     * in a web view.
     */
    fun useJ2V8Engine(): Boolean = j2v8Loadable

    private val j2v8Loadable: Boolean by lazy {
        try {
            com.eclipsesource.v8.V8.createV8Runtime().release()
            true
        } catch (t: Throwable) {
            false
        }
    }

    private var pageManager: PageManager? = null

    var containerConfig = AppletContainerConfig()

    fun currentConfig(): AppletContainerConfig = containerConfig

    /**
     * The page stack, once the applet's pages are set up from its config.
     */
    fun pageManager(): PageManager? = pageManager

    fun initPages(appConfig: AppConfig): PageManager = PageManager(activity, appConfig).also { pageManager = it }

    /**
     * Badges belong to the tab bar, so they go to the page that shows it.
     */
    fun setTabBarBadge(index: Int, text: String?) {
        pageManager?.tabBarPage()?.setTabBarBadge(index, text)
    }

    fun invokeOnPage(viewId: Int, block: (AppletPage) -> Unit) {
        pageManager?.getPage(viewId)?.let(block)
    }

    fun withPageCore(viewId: Int, block: (PageCore) -> Unit) {
        pageManager?.getPageCore(viewId)?.let(block)
    }
}
