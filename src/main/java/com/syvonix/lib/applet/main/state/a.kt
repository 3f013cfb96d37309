package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.appservice.ServiceView
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.FinAppletContainer
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.AppletPage
import sdk.engine.core.app.main.component.ContainerComponent

/**
 * Base of the launch states and handlers that run on the applet screen. try__3 is the state's
 * start step: subclasses call it from their init block and call super first.
 */
abstract class a(protected val activity: FinAppHomeActivity) {

    open fun try__3() {
        FLog.d("AbsFinAppletState", "${javaClass.simpleName} try__3")
    }

    /**
     * The screen this state runs on.
     */
    fun qtech(): FinAppHomeActivity = activity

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
    fun ste(): FinAppletContainer = activity.finAppletContainer

    /**
     * What the container holds beside its views (session, stored applets, service view).
     */
    fun sydator(): ContainerComponent = ste().containerComponent

    /**
     * The id of the launch session, which the launch statistics are kept by.
     */
    fun tch(): String = sydator().U()

    /**
     * The running applet's context: its start and launch times.
     */
    fun qsch(): FinAppContext = activity.appContext

    /**
     * The screen's launch handler.
     */
    fun stch(): LaunchHandler = ste().launchHandler

    /**
     * The applet's service view.
     */
    internal fun sqch(): ServiceView = sydator().serviceView

    /**
     * The service has started and is ready for the launch.
     */
    internal fun ServiceView.tch(): Boolean = serviceReady

    protected val appService
        get() = ste().appService

    protected val serviceLoader: ServiceLoader
        get() = ste().serviceLoader

    protected val uiConfig
        get() = ste().launchConfig

    protected val launchHandler: LaunchHandler
        get() = ste().launchHandler

    protected val finAppInfo
        get() = ste().finAppInfo

    protected val appConfig
        get() = ste().appConfig

    /**
     * The applet's own config.
     */
    fun stech(): com.syvonix.lib.applet.config.AppConfig = ste().appConfig

    /**
     * The host's config for the runtime.
     */
    fun ech(): com.syvonix.lib.applet.client.FinAppConfig = ste().finAppConfig

    /**
     * The layout the applet's views are laid in.
     */
    fun new__3(): android.view.ViewGroup = ste().rootView() as android.view.ViewGroup

    /**
     * The page in front, once pages are open.
     */
    fun for__2(): AppletPage? = ste().pageManager()?.currentPage()
}
