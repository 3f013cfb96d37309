package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.appservice.ServiceView
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.FinAppletContainer
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.AppletPage
import sdk.engine.core.app.main.component.ContainerComponent

/**
 * Base of the launch states and handlers that run on the applet screen. start is the state's
 * start step: subclasses call it from their init block and call super first.
 */
abstract class AbsFinAppletState(protected val activity: FinAppHomeActivity) {

    open fun start() {
        FLog.d("AbsFinAppletState", "${javaClass.simpleName} start")
    }

    /**
     * The screen this state runs on.
     */
    fun homeActivity(): FinAppHomeActivity = activity

    /**
     * The state's own work, for states run by the launch handler.
     */
    open fun onCreate() {
        FLog.d("AbsFinAppletState", "${javaClass.simpleName} onCreate")
    }

    open fun onDestroy() {
        FLog.d("AbsFinAppletState", "${javaClass.simpleName} onDestroy")
    }

    /**
     * The applet container of the screen.
     */
    fun container(): FinAppletContainer = activity.finAppletContainer

    /**
     * What the container holds beside its views (session, stored applets, service view).
     */
    fun containerComponent(): ContainerComponent = container().containerComponent

    /**
     * The id of the launch session, which the launch statistics are kept by.
     */
    fun sessionId(): String = containerComponent().U()

    /**
     * The running applet's context: its start and launch times.
     */
    fun appContext(): FinAppContext = activity.appContext

    /**
     * The screen's launch handler.
     */
    fun launchHandler(): LaunchHandler = container().launchHandler

    /**
     * The applet's service view.
     */
    internal fun serviceView(): ServiceView = containerComponent().serviceView

    /**
     * The service has started and is ready for the launch.
     */
    internal fun ServiceView.isServiceReady(): Boolean = serviceReady

    protected val appService
        get() = container().appService

    protected val serviceLoader: ServiceLoader
        get() = container().serviceLoader

    protected val uiConfig
        get() = container().launchConfig

    protected val launchHandler: LaunchHandler
        get() = container().launchHandler

    protected val finAppInfo
        get() = container().finAppInfo

    protected val appConfig
        get() = container().appConfig

    /**
     * The applet's own config.
     */
    fun appConfig(): com.syvonix.lib.applet.config.AppConfig = container().appConfig

    /**
     * The host's config for the runtime.
     */
    fun finAppConfig(): com.syvonix.lib.applet.client.FinAppConfig = container().finAppConfig

    /**
     * The layout the applet's views are laid in.
     */
    fun rootLayout(): android.view.ViewGroup = container().rootView() as android.view.ViewGroup

    /**
     * The page in front, once pages are open.
     */
    fun currentPage(): AppletPage? = container().pageManager()?.currentPage()
}
