package com.syvonix.lib.applet.main

import app.home.host.AdaptiveHost
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.state.FinAppletStateManager
import com.syvonix.lib.applet.main.state.LaunchHandler
import com.syvonix.lib.applet.main.state.ServiceLoader
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletLoadingPage
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.page.AppletPage
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.view.CapsuleView
import com.syvonix.lib.applet.service.AppService
import sdk.engine.core.app.main.LaunchConfig
import sdk.engine.core.app.main.component.ContainerComponent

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

    /**
     * A page route ([event]: navigateTo, redirectTo, ...) goes to the service with its [params]
     * (the url), which routes the pages.
     */
    fun navigate(callback: com.syvonix.lib.applet.interfaces.ICallback, event: String, params: String) {
        appService.notifyServiceSubscribeHandler(event, params, 0)
        callback.onSuccess(com.syvonix.lib.applet.api.apiOk(event))
    }

    /** Runs the JS API [event] through the service's modules. */
    fun invokeApi(event: String, params: String, sync: Boolean, callback: com.syvonix.lib.applet.interfaces.ICallback) {
        if (containerComponent.hasServiceView()) {
            containerComponent.serviceView.mApisManager.invoke(event, params, callback)
        } else {
            callback.onFail(com.syvonix.lib.applet.api.apiFail(event, "service not ready"))
        }
    }

    /** There is a page under the current one. */
    fun canNavigateBack(): Boolean = (pageManager()?.pageCount() ?: 0) > 1

    /** The applet's screen covers the status bar. */
    fun isFullScreen(): Boolean =
        activity.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN != 0

    /** The height of the applet's navigation bar, in pixels. */
    fun getNavigationBarHeight(): Int =
        activity.resources.getDimensionPixelSize(com.syvonix.lib.applet.R.dimen.fin_applet_navigation_bar_height)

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

    private var pageStack: PageManager? = null

    var containerConfig = AppletContainerConfig()

    fun currentConfig(): AppletContainerConfig = containerConfig

    /**
     * The page stack, once the applet's pages are set up from its config.
     */
    fun pageManager(): PageManager? = pageStack

    fun initPages(appConfig: AppConfig): PageManager = PageManager(activity, appConfig).also { pageStack = it }

    /**
     * The applet's config (root page, tab bar), made for the applet on first use.
     */
    val appConfig: AppConfig by lazy { AppConfig(finAppInfo.appId, finAppConfig.userId) }

    /**
     * The page stack, set up from the applet's config on first use.
     */
    val pageManager: PageManager
        get() = pageStack ?: initPages(appConfig)

    val launchConfig: LaunchConfig by lazy { LaunchConfig(finAppInfo.launchStartParams) }

    val serviceLoader: ServiceLoader by lazy { ServiceLoader(activity) }

    val containerComponent: ContainerComponent by lazy { ContainerComponent() }

    val stateManager: FinAppletStateManager by lazy { FinAppletStateManager(activity) }

    val loadingPage: IFinAppletLoadingPage by lazy { FinAppletLoadingPage(activity) }

    /**
     * The view laid over the screen's root while the applet loads: the loading page.
     */
    val containerView: android.view.View
        get() = loadingPage as android.view.View

    val capsuleView: CapsuleView by lazy { CapsuleView(activity) }

    val appService: AppService by lazy { AppService(activity) }

    val launchHandler: LaunchHandler by lazy { LaunchHandler(activity) }

    /**
     * The applet's content is up: the loading layout goes.
     */
    fun goto__3() {
        stateManager.setLoading(false)
    }

    /**
     * The applet now runs as [info] (what the loaders learned of it).
     */
    fun applyFinAppInfo(info: FinAppInfo) {
        activity.mFinAppInfo = info
        appConfig.markInitialized()
    }

    /**
     * Hands the applet's config to [callback].
     */
    fun strictfp__2(callback: g.sq) {
        callback.sq(appConfig)
    }

    private val adaptiveHost = AdaptiveHost()

    /**
     * The screen's adaptive host, which its adapters attach to.
     */
    fun o0(): AdaptiveHost? = adaptiveHost

    fun i0(): IFinAppletLoadingPage = loadingPage

    /**
     * The loading page shows the applet's name.
     */
    fun refreshViews() {
        (loadingPage as? FinAppletLoadingPage)?.loadingTitle?.text = finAppInfo.appTitle.orEmpty()
    }

    fun refreshLayout() {
        containerView.requestLayout()
    }

    /**
     * Badges belong to the tab bar, so they go to the page that shows it.
     */
    fun setTabBarBadge(index: Int, text: String?) {
        pageStack?.tabBarPage()?.setTabBarBadge(index, text)
    }

    fun invokeOnPage(viewId: Int, block: (AppletPage) -> Unit) {
        pageStack?.getPage(viewId)?.let(block)
    }

    fun withPageCore(viewId: Int, block: (PageCore) -> Unit) {
        pageStack?.getPageCore(viewId)?.let(block)
    }
}
