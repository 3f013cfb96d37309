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

    private val routeQueue by lazy { com.syvonix.lib.applet.main.events.EventQueueManager() }

    /**
     * A page route ([event]: navigateTo, redirectTo, ...) joins the route queue; in its turn it goes
     * to the service with its [params] (the url), which routes the pages. A name that is no route fails.
     */
    fun navigate(callback: com.syvonix.lib.applet.interfaces.ICallback, event: String, params: String) {
        routeQueue.addEvent(app.apievent.FinAppletApiEvent(event, event, false, false, object : com.syvonix.lib.applet.main.events.EventHandler {
            override fun handle(event: sdk.engine.core.app.main.event.AppletEvent): com.syvonix.lib.applet.main.events.EventHandler.HandleResult {
                appService.notifyServiceSubscribeHandler(event.eventType(), params, 0)
                callback.onSuccess(com.syvonix.lib.applet.api.apiOk(event.eventType()))
                return com.syvonix.lib.applet.main.events.EventHandler.HandleResult.HANDLE_NEXT_EVENT
            }
        })) { callback.onFail(com.syvonix.lib.applet.api.apiFail(event)) }
        routeQueue.handleEvents()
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
    fun hideLoading() {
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
    fun withAppConfig(callback: ContainerAppConfig.Callback) {
        callback.onAppConfig(appConfig)
    }

    private val adaptiveHost = AdaptiveHost()

    /**
     * The screen's adaptive host, which its adapters attach to.
     */
    fun adaptiveHost(): AdaptiveHost? = adaptiveHost

    /**
     * The screen's home adapter, made once the service has read the app config, by its pages'
     * orientation: portrait pages hold the screen upright, "auto" follows the user's rotation, any
     * other leaves the screen to the page, which a landscape page turns.
     */
    internal var homeAdapter: app.home.adaptive.HomeAdapter? = null
        private set

    fun applyOrientation() {
        val orientation = appConfig.pageOrientation
        homeAdapter = when (orientation) {
            "portrait" -> app.home.adaptive.portrait.PortraitHomeAdapter(activity)
            "auto" -> app.home.adaptive.user.UserOrientationHomeAdapter(activity)
            else -> app.home.adaptive.fallback.DefaultHomeAdapter(activity)
        }.also { it.initApplet(); it.applyOrientation() }
        if (orientation == "landscape") AppServiceBridge.getInstance(activity).setOrientation(orientation)
    }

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

    // What the applet's loader (main/loader/FinAppletLoader) asks of its container.

    fun getFinAppContext(): FinAppContextInner = activity.appContext as FinAppContextInner

    /** Loads the framework's service into a loading service. */
    fun getFrameworkLoader(): ServiceLoader? = serviceLoader

    /** The folder the applet's package (with its framework) is unzipped into. */
    fun getRootPath(): String = com.syvonix.lib.applet.util.StorageUtil.getMiniAppSourcePath(
        activity, finStoreConfig.storeName, finAppInfo.frameworkVersion, finAppInfo.appId
    ).absolutePath

    /** The page the launch opens: the one asked for, else the root page. */
    fun getPagePath(): String = finAppInfo.startParams?.get("path").orEmpty().ifBlank { appConfig.rootPath }

    fun getPageCore(): PageManager? = pageStack

    fun getTopPage(): AppletPage? = pageStack?.currentPage()

    private var launchedAppId: String? = null
    private var relaunch = false

    /** The applet was launched in this container before (a reload). */
    fun isRelaunch(): Boolean = relaunch

    /** The service of a launch before still runs here. */
    fun isAppServiceReused(): Boolean = containerComponent.hasServiceView()

    /**
     * The launch of [appId] sets up here: a second launch of the same applet is a relaunch.
     */
    fun init(appId: String, rootPath: String, pagePath: String, finAppConfig: FinAppConfig) {
        relaunch = relaunch || launchedAppId == appId
        launchedAppId = appId
        com.syvonix.lib.applet.modules.log.FLog.d("FinAppletContainer", "init $appId $rootPath $pagePath relaunch=$relaunch")
    }

    fun initPages() {
        pageManager.initPages()
    }

    private var offlineWebManager: com.syvonix.lib.applet.main.offline.OfflineWebManager? = null

    /** An offline web applet shows in the offline web layout, over the screen's container. */
    fun initOfflineWeb(apisManager: com.syvonix.lib.applet.api.ApisManager) {
        val manager = com.syvonix.lib.applet.main.offline.OfflineWebManager(activity, apisManager)
        offlineWebManager = manager
        manager.setupViews()
        activity.findViewById<android.view.ViewGroup>(com.syvonix.lib.applet.R.id.container)?.addView(manager.container)
    }

    /**
     * A mini-game's service runs in the container; its (unseen) view joins the screen, so what it
     * posts (its page's API calls) runs.
     */
    fun initGame(appService: AppService, apisManager: com.syvonix.lib.applet.api.ApisManager) {
        appService.serviceView?.let {
            containerComponent.serviceView = it
            if (it.parent == null) activity.findViewById<android.view.ViewGroup>(com.syvonix.lib.applet.R.id.root)
                ?.addView(it, 0, android.view.ViewGroup.LayoutParams(0, 0))
        }
    }

    /** An applet's service runs in the container; its own APIs come with it. */
    fun initApplet(
        secondaryApis: com.syvonix.lib.applet.api.SecondaryApisManager,
        apisManager: com.syvonix.lib.applet.api.ApisManager,
        appService: AppService
    ) {
        secondaryApis.joinTo(apisManager)
        initGame(appService, apisManager)
    }

    /** The applet is set up in its container. */
    fun onInitialized() {
        stateManager.open()
    }

    /** The offline web page is synced: it shows in place of the loading layout. */
    fun loadOfflineWeb() {
        offlineWebManager?.loadContent()
        hideLoading()
    }

    /** The applet launches again from the start, with the version now stored. */
    fun reloadApplet() {
        relaunch = true
        activity.relaunchApplet()
    }

    /** The applet already loaded here is opened again (a hot start) as [appInfo]. */
    fun openApplet(appInfo: FinAppInfo) {
        applyFinAppInfo(appInfo)
        launchHandler.reportStart("hot_start", "")
    }

    /** The applet runs as [appInfo] from now on. */
    fun updateAppInfo(appInfo: FinAppInfo) {
        activity.mFinAppInfo = appInfo
    }

    /** A page event to the page [pageName]'s script (each page's when it names none). */
    fun onPageEvent(pageName: String?, msg: String?, fromService: Boolean, callback: com.syvonix.lib.applet.interfaces.ICallback?) {
        val stack = pageStack
        val ids = if (pageName == null || stack == null) null
            else (1 until stack.pageId).filter { stack.getPage(it)?.pagePath == pageName }.toIntArray()
        stack?.notifyPageSubscribeHandler("onPageEvent", msg, ids)
        callback?.onSuccess(null)
    }

    /** The page at [path] has its DOM ready: the loading layout goes. */
    fun onPageDomReady(path: String) {
        hideLoading()
    }
}
