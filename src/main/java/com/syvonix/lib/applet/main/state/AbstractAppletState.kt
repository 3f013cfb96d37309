/*
 * Gives applet states a shared base over the home activity and its container. Container lifecycle
 * callbacks only log, except onContainerDestroy, which forwards to onDestroy so subclasses hook
 * teardown there. The container-backed properties are getters that read through the activity on
 * each access, so they follow whatever the container holds at that moment. gson and root are built
 * once, lazily.
 */
package com.syvonix.lib.applet.main.state

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.appservice.ServiceView
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.FinAppletContainer
import com.syvonix.lib.applet.main.PageManager
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.CapsuleView
import com.syvonix.lib.applet.service.AppService
import com.syvonix.lib.applet.sync.AppletStorage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import sdk.engine.core.app.main.LaunchConfig
import sdk.engine.core.app.main.component.ContainerComponent
import runtime.applet.host.core.session.AppletSession
import sdk.engine.core.app.main.state.AppletState

internal abstract class AbstractAppletState(protected val activity: FinAppHomeActivity) : AppletState {

    /**
     * Default-configured Gson, built on first use and kept for this state's life.
     */
    internal val gson: Gson by lazy {
        GsonBuilder().create()
    }

    init {
        // name here is already the runtime subclass's simple name, since javaClass reports the
        // actual class even during base init.
        Log.d("AbsFinAppletState", "$name init")
    }

    protected val finAppletContainer: FinAppletContainer
        get() = activity.finAppletContainer

    open fun onCreate() {
        FLog.d("AbsFinAppletState", "AbsFinAppletState onCreate")
    }

    override fun onContainerResume() {
        FLog.d("AbsFinAppletState", "AbsFinAppletState onContainerResume")
    }

    override fun onContainerDestroy() {
        FLog.d("AbsFinAppletState", "AbsFinAppletState onContainerDestroy")
        // Subclasses put teardown in onDestroy; overriding onContainerDestroy without calling
        // super skips it.
        onDestroy()
    }

    open fun onDestroy() {
        FLog.d("AbsFinAppletState", "AbsFinAppletState onDestroy")
    }

    override fun onContainerCreate() {
        FLog.d("AbsFinAppletState", "AbsFinAppletState onContainerCreate")
    }

    override fun onContainerPause() {
        FLog.d("AbsFinAppletState", "AbsFinAppletState onContainerPause")
    }

    override fun onContainerStart() {
        FLog.d("AbsFinAppletState", "AbsFinAppletState onContainerStart")
    }

    /**
     * Final, so a state is always named by its class's simple name and cannot choose another.
     */
    final override val name: String
        get() = javaClass.simpleName

    override fun onContainerStop() {
        FLog.d("AbsFinAppletState", "AbsFinAppletState onContainerStop")
    }

    /**
     * First access needs the activity's content view to hold R.id.root as a RelativeLayout, or the
     * cast throws.
     */
    internal val root: RelativeLayout by lazy {
        activity.findViewById<View>(R.id.root) as RelativeLayout
    }

    protected fun openApplet(finAppInfo: FinAppInfo, action: () -> Unit) {
        // The container takes the new info before views refresh, so refreshViews and refreshLayout
        // see it.
        finAppletContainer.applyFinAppInfo(finAppInfo)
        // From the UI thread the refresh runs at once; from another thread it is posted, so action
        // may run before it.
        activity.runOnUiThread {
            finAppletContainer.refreshViews()
            finAppletContainer.refreshLayout()
        }
        action()
    }

    protected val pageManager: PageManager
        get() = finAppletContainer.pageManager

    /**
     * Nullable, unlike its neighbours, so callers must handle a container without a launch config.
     */
    protected val launchConfig: LaunchConfig?
        get() = finAppletContainer.launchConfig

    /**
     * Resolved through containerComponent, like appletSession and appletStorage, so each read
     * follows the container's current component.
     */
    protected val router: ServiceView
        get() = containerComponent.serviceView

    protected val appletSession: AppletSession
        get() = containerComponent.appletSession

    protected val containerComponent: ContainerComponent
        get() = finAppletContainer.containerComponent

    protected val appletStorage: AppletStorage
        get() = containerComponent.appletStorage

    protected val finAppInfo: FinAppInfo
        get() = finAppletContainer.finAppInfo

    protected val finAppConfig: FinAppConfig
        get() = finAppletContainer.finAppConfig

    protected val appConfig: AppConfig
        get() = finAppletContainer.appConfig

    protected val capsuleView: CapsuleView
        get() = finAppletContainer.capsuleView

    protected val loadingPage: IFinAppletLoadingPage
        get() = finAppletContainer.loadingPage

    protected val storeConfig: FinStoreConfig
        get() = finAppletContainer.finStoreConfig

    protected val appContext: FinAppContext
        get() = activity.appContext

    /**
     * The applet's service, as the launch states drive it.
     */
    protected val appService: AppService
        get() = finAppletContainer.appService

    /**
     * The state manager of the screen: it moves the applet to its next state.
     */
    protected val controller: FinAppletStateManager
        get() = finAppletContainer.stateManager

    /**
     * Returns the same state manager as controller.
     */
    protected val loadingState: FinAppletStateManager
        get() = finAppletContainer.stateManager

    /**
     * The applet is ready to run from [applet]: its record is stored, so a later launch starts
     * from it.
     */
    protected fun onAppletPrepared(applet: FinApplet) {
        updateApplet(applet)
    }

    /**
     * Nullable: null is handed to saveApplet as is, while onAppletPrepared always passes a record.
     */
    protected fun updateApplet(applet: FinApplet?) {
        appletStorage.saveApplet(applet)
    }
}
