/*
 * Drives one applet's launch inside its host activity. It picks a load path from the applet's
 * kind, turns load, download and unzip events into performance traces and state changes, and
 * builds the APIs, service and pages once the package is in place. It then forwards lifecycle,
 * activity-result and network events to them. Control runs from onCreate into the load entry,
 * whose reports (onGetAppletInfoSuccess/Failure, onDownloadAppletFinished, onAppletLoaded or an
 * "applet_ready" event) lead to startLaunch, initApplet and syncApplet; after that,
 * onServiceLoading, onServiceStart and onServiceReady hide the loading state and open the start
 * page. Most state is read through the activity's container, and the initialized flag gates
 * forwarding to the APIs and service through runIfInitialized.
 */
package com.syvonix.lib.applet.main.loader

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.webkit.ValueCallback
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.api.SecondaryApisManager
import com.syvonix.lib.applet.arch.lifecycle.LifecycleState
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.client.FinAppletLoadingController
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.common.ext.orDefault
import com.syvonix.lib.applet.common.ext.parseQueryParams
import com.syvonix.lib.applet.common.ext.replaceAppletText
import com.syvonix.lib.applet.common.ext.toErrorMessage
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.remotedebug.RemoteDebugManager as DomSocketHub
import com.syvonix.lib.applet.device.DevicePerformance
import com.syvonix.lib.applet.framework.isFrameworkLoaded
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.lifecycle.LifecycleObserver
import com.syvonix.lib.applet.main.AppletUpdateManager
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.GameManager
import com.syvonix.lib.applet.main.event.FinAppletEventManager
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.main.isCustomApplet
import com.syvonix.lib.applet.main.isLocalApplet
import com.syvonix.lib.applet.main.isLocalAssetsApplet
import com.syvonix.lib.applet.main.load.FinAppletLoadEntry
import com.syvonix.lib.applet.main.load.IFinAppletLoadEntry
import com.syvonix.lib.applet.main.load.IFinAppletLoader
import com.syvonix.lib.applet.main.state.IFinAppletStateManager
import com.syvonix.lib.applet.main.launch2.ErrorPage
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.store.FinAppletType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syvonix.lib.applet.remote.api.getAppletApi
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.rest.model.PrivacySetting
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.sdk.model.Performance
import com.syvonix.lib.applet.service.AppService
import com.syvonix.lib.applet.sync.FinAppDownloader
import com.syvonix.lib.applet.sync.SyncManager
import com.syvonix.lib.applet.utils.MainThreadHelper
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * The loader keeps little state of its own. Apart from finAppContext, its getters read the
 * activity's container on every access, so values such as finAppInfo follow
 * container.updateAppInfo without being cached here.
 */
internal class FinAppletLoader(private val activity: FinAppHomeActivity) : IFinAppletLoader {

    companion object {

        private const val TAG = "FinAppletLoader"
    }

    /**
     * Posts startLaunch to the UI thread, so the page and service setup runs there whichever
     * thread reports the applet ready. startLaunch does nothing more once initialized is true, so
     * a repeated call does not build a second set.
     */
    override fun launchApplet() {
        activity.runOnUiThread {
            startLaunch()
        }
    }

    /**
     * appService is a lateinit that stays unset before initApplet and for offline-web applets.
     * Callers that touch it outside runIfInitialized must test this first, or the access throws
     * UninitializedPropertyAccessException.
     */
    override fun isAppServiceInitialized(): Boolean {
        return this::appService.isInitialized
    }

    /**
     * Records the event for the applet, or for one package when packageName is given. It then maps
     * known names onto start/end pairs of performance traces, and finally hands the name to the
     * state manager if persist is true. For example, "download_applet_start" and then
     * "download_applet_done" with params packageSize=2048L open and close one "downloadPackage"
     * trace under entryType "loadPackage", keyed by packageName. Names not listed are only
     * recorded.
     */
    override fun notifyEvent(
        eventName: String,
        packageName: String?,
        timestamp: Long,
        persist: Boolean,
        params: Map<String, Any?>?
    ) {
        if (packageName == null) {
            finAppletEventManager.recordEvent(finAppInfo.appId, eventName, timestamp)
        } else {
            finAppletEventManager.recordPackageEvent(finAppInfo.appId, packageName, eventName, timestamp)
        }
        val performanceManager: IAppletPerformanceManager = finAppContext.performanceManager
        // The packageSize entry must be a Long or absent, because the as Long? cast throws for
        // other types such as Int. Only the done-events pass it on to their trace.
        val packageSize = params?.get("packageSize") as Long?
        when (eventName) {
            "unzip_sub_package_done", "unzip_applet_done" ->
                performanceManager.traceEventEnd(
                    Performance(
                        entryType = "loadPackage", name = "unzipApp", packageName = packageName,
                        startTime = timestamp, moduleName = packageName, packageSize = packageSize
                    )
                )
            "download_sub_package_done", "download_applet_done" ->
                performanceManager.traceEventEnd(
                    Performance(
                        entryType = "loadPackage", name = "downloadPackage", packageName = packageName,
                        startTime = timestamp, moduleName = packageName, packageSize = packageSize
                    )
                )
            "success" ->
                performanceManager.traceEventEnd(
                    Performance(entryType = "navigation", name = "appLaunch", startTime = timestamp)
                )
            "unzip_framework_start" ->
                performanceManager.traceEventStart(
                    Performance(entryType = "loadPackage", name = "unzipFramework", startTime = timestamp)
                )
            "unzip_sub_package_start", "unzip_applet_start" ->
                performanceManager.traceEventStart(
                    Performance(
                        entryType = "loadPackage", name = "unzipApp", packageName = packageName,
                        startTime = timestamp, moduleName = packageName
                    )
                )
            "download_framework_start" ->
                performanceManager.traceEventStart(
                    Performance(entryType = "loadPackage", name = "downloadFramework", startTime = timestamp)
                )
            "download_framework_done" ->
                performanceManager.traceEventEnd(
                    Performance(
                        entryType = "loadPackage", name = "downloadFramework",
                        startTime = timestamp, packageSize = packageSize
                    )
                )
            "launch_applet_done" ->
                performanceManager.traceEventEnd(
                    Performance(entryType = "inner", name = "processLaunch", startTime = timestamp)
                )
            "get_applet_info_done" ->
                performanceManager.traceEventEnd(
                    Performance(entryType = "navigation", name = "appInfo", startTime = timestamp)
                )
            "start" ->
                performanceManager.traceEventStart(
                    Performance(entryType = "navigation", name = "appLaunch", startTime = timestamp)
                )
            "get_framework_info_done" ->
                performanceManager.traceEventEnd(
                    Performance(entryType = "navigation", name = "frameworkInfo", startTime = timestamp)
                )
            "download_applet_start", "download_sub_package_start" ->
                performanceManager.traceEventStart(
                    Performance(
                        entryType = "loadPackage", name = "downloadPackage", packageName = packageName,
                        startTime = timestamp, moduleName = packageName
                    )
                )
            "launch_applet_start" ->
                performanceManager.traceEventStart(
                    Performance(entryType = "inner", name = "processLaunch", startTime = timestamp)
                )
            "get_applet_info_start" ->
                performanceManager.traceEventStart(
                    Performance(entryType = "navigation", name = "appInfo", startTime = timestamp)
                )
            "unzip_framework_done" ->
                performanceManager.traceEventEnd(
                    Performance(
                        entryType = "loadPackage", name = "unzipFramework",
                        startTime = timestamp, packageSize = packageSize
                    )
                )
            "get_framework_info_start" ->
                performanceManager.traceEventStart(
                    Performance(entryType = "navigation", name = "frameworkInfo", startTime = timestamp)
                )
            // The load entry has the applet ready: it is launched.
            "applet_ready" -> launchApplet()
        }
        // Persisted names reach the state manager, which can move the launch state along.
        // syncApplet's unzip progress events are sent this way.
        if (persist) {
            finAppletStateManager.onEvent(eventName)
        }
    }

    /**
     * Null app fields are sent as empty strings. The current time fills two of the time arguments,
     * the context's launchTime fills the other, and the top page's path (or an empty string) comes
     * last.
     */
    override fun recordLaunchEvent() {
        val currTime = System.currentTimeMillis()
        eventRecorder.recordLaunchEvent(
            finAppInfo.appId ?: "",
            finAppInfo.appVersion ?: "",
            finAppInfo.sequence,
            finAppInfo.isGrayVersion,
            finAppInfo.frameworkVersion ?: "",
            finAppInfo.groupId ?: "",
            finStoreConfig3.apiServer,
            currTime,
            finAppContext.launchTime,
            currTime,
            container.getTopPage()?.pagePath ?: ""
        )
    }

    /**
     * Handed to a host's custom loading content through showCustomContent, so that content can
     * report failure, success, progress and page changes back into the loader. The failure,
     * success and navigation callbacks return early once the activity is destroyed, so late
     * reports after the screen closes change nothing.
     */
    private val loadingController = object : FinAppletLoadingController {
        override fun onFail(code: Int, title: String?, message: String?, popupToast: Boolean) {
            if (activity.isDestroyed) {
                return
            }
            // A null title or message becomes an empty string before the error reaches the state
            // manager.
            finAppletStateManager.showError(Error(code, title ?: "", message ?: ""), false)
        }

        // Forwarded only when the current state itself implements FinAppletLoadingController; any
        // other state ignores it.
        override fun setIsCustomContentShowing(isShowing: Boolean) {
            (finAppletStateManager.getCurrentState() as? FinAppletLoadingController)?.setIsCustomContentShowing(isShowing)
        }

        override fun isCustomContentShowing(): Boolean {
            // Reports false when no state is current or the current state is not a loading
            // controller.
            return (finAppletStateManager.getCurrentState() as? FinAppletLoadingController)?.isCustomContentShowing() ?: false
        }

        override fun onSuccess() {
            if (activity.isDestroyed) {
                return
            }
            hideLoading()
        }

        // Tells the update manager, on the UI thread, that applet info is finished, with clean set
        // to false.
        override fun toDownloadingPage(hasDownloadedApplet: Boolean) {
            if (activity.isDestroyed) {
                return
            }
            activity.runOnUiThread {
                appletUpdateManager.onGetAppletInfoFinished(hasDownloadedApplet, false)
            }
        }

        // Takes the same path as a finished download from the load entry: onAppletLoaded reports
        // it and starts the launch.
        override fun toDownloadedPage(hasDownloadedApplet: Boolean) {
            if (activity.isDestroyed) {
                return
            }
            onAppletLoaded(hasDownloadedApplet)
        }

        override fun setDownloadProgress(progress: Int) {
            (finAppletStateManager.getCurrentState() as? FinAppletLoadingController)?.setDownloadProgress(progress)
        }

        override fun setProgressMax(max: Int) {
            (finAppletStateManager.getCurrentState() as? FinAppletLoadingController)?.setProgressMax(max)
        }

        override fun setProgress(progress: Int) {
            (finAppletStateManager.getCurrentState() as? FinAppletLoadingController)?.setProgress(progress)
        }

        // Loading is hidden only on success, but the download result is always passed to the
        // update manager on the UI thread.
        override fun checkAndHideLoading(success: Boolean, hasDownloadedApplet: Boolean) {
            if (activity.isDestroyed) {
                return
            }

            if (success) {
                hideLoading()
            }

            activity.runOnUiThread {
                appletUpdateManager.onDownloadFinished(hasDownloadedApplet, false)
            }
        }
    }

    /**
     * Runs only when the host registered a loading callback and that callback accepts this applet.
     * The parameter shadows the loader's own activity field. onCreate calls it for local and
     * local-assets applets just before their load starts.
     */
    fun showCustomContent(activity: FinAppHomeActivity) {
        FinAppProcessClient.appletLoadingCallback?.let { callback ->
            if (callback.shouldShowCustomContent(finAppInfo)) {
                activity.runOnUiThread {
                    callback.showCustomContent(finAppInfo, activity, loadingController)
                }
            }
        }
    }

    /**
     * Builds the payload for onAppEnterForeground. With a top page, the path loses its query and
     * ".html" suffix, so "pages/index.html?id=3" gives path "pages/index" and the query parsed
     * from "id=3". With no page, it uses launchStartParams' pageURL and launchParams. With
     * neither, the map stays empty.
     */
    private fun buildLaunchParams(): MutableMap<String, Any?> {
        val map = mutableMapOf<String, Any?>()

        val page = container.getTopPage()
        if (page != null) {
            map["path"] = page.pagePath?.substringBefore("?")?.removeSuffix(".html")
            map["query"] = if (page.pagePath?.contains("?") == true) page.pagePath.substringAfter("?").parseQueryParams() else null
            if (finAppInfo.launchStartParams?.referrerInfo != null) {
                map["referrerInfo"] = finAppInfo.launchStartParams?.referrerInfo
            }
            // The relaunch key is added only when true and is absent otherwise.
            if (container.isRelaunch()) {
                map["relaunch"] = true
            }
        } else {
            if (finAppInfo.launchStartParams != null) {
                map["path"] = finAppInfo.launchStartParams?.pageURL
                map["query"] = finAppInfo.launchStartParams?.launchParams?.parseQueryParams()
                map["referrerInfo"] = finAppInfo.launchStartParams?.referrerInfo
            }
        }

        return map
    }

    /**
     * Looked up on every call from the application context, not held by the loader.
     */
    fun getDataManager(): StoreManager {
        return activity.let {
            StoreManager.getInstance(it.application)
        }
    }

    private fun getPagePath(): String {
        return container.getPagePath()
    }

    /**
     * The page core may be null before pages exist; the event is then only logged.
     */
    override fun notifyPageSubscribeHandler(eventName: String?, params: String?, webViewIds: IntArray?) {
        FLog.d(TAG, String.format("notifyPageSubscribeHandler(%s, %s, %s)", webViewIds?.contentToString(), eventName, params))
        getPageCore()?.notifyPageSubscribeHandler(eventName, params, webViewIds)
    }

    /**
     * Has no initialized check, so appService must already be set or the lateinit access throws.
     */
    override fun notifyServiceLoadPackageJs(packages: List<Package>, valueCallback: ValueCallback<String>) {
        appService.loadPackageJs(packages, valueCallback)
    }

    /**
     * Does nothing until the service exists and the loader is initialized. The event goes to the
     * service first; then two event names get extra handling here.
     */
    override fun notifyServiceSubscribeHandler(event: String?, msg: String?, viewId: Int) {
        if (!isAppServiceInitialized()) {
            return
        }
        runIfInitialized({
            FLog.d(TAG, String.format("notifyServiceSubscribeHandler('%s', %s, %s)", event, msg, viewId))

            appService.subscribeHandler(event, msg, viewId)

            when (event) {
                "DOMContentLoaded" -> {
                    FLog.d(TAG, "DOMContentLoaded")
                    // Cold-start detection runs only until the context reports DOM ready.
                    if (!finAppContext.isDomReady()) {
                        getPageCore()?.getPage(viewId)?.let { page ->
                            val launchPageUrl = finAppContext.startParams?.pageURL ?: appConfig.rootPath
                            val launchPagePath = (if (launchPageUrl.isNullOrBlank()) {
                                appConfig.rootPath
                            } else {
                                launchPageUrl
                            }).let {
                                if (it.startsWith("/")) {
                                    it.substring(1)
                                } else {
                                    it
                                }
                            }
                            val pagePath = page.pagePath
                            // Containment rather than equality lets a suffix or query string on
                            // the page path still match.
                            if (pagePath != null && pagePath.contains(launchPagePath)) {
                                finAppletStateManager.onEvent("cold_start", pagePath)
                            }
                        }
                    }
                }
                "custom_event_PAGE_EVENT" -> {
                    // The message must be JSON text, since JSONObject throws JSONException
                    // otherwise. A data.eventName of "__DOMReady" marks the page DOM-ready in the
                    // container and then in the context.
                    if (!msg.isNullOrBlank()) {
                        msg?.let { m ->
                            val json = JSONObject(m)
                            val params = json.optJSONObject("data")
                            if ("__DOMReady" == params?.optString("eventName")) {
                                val page = getPageCore()?.getPageView(viewId)
                                page?.let {
                                    container.onPageDomReady(page.path)
                                }
                                finAppContext.onDomReady()
                            }
                        }
                    }
                }
            }
        })
    }

    override fun notifyWebSubscribeHandler(eventName: String?, params: String?, webViewIds: IntArray?) {
        FLog.d(TAG, String.format("notifyWebSubscribeHandler(%s, %s, %s)", webViewIds?.contentToString(), eventName, params))
        getPageCore()?.notifyWebSubscribeHandler(eventName, params, webViewIds)
    }

    /**
     * Delivered to the primary APIs, the secondary APIs when present, and the pages, only after
     * initialisation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?) {
        runIfInitialized({
            apisManager.onActivityResult(requestCode, resultCode, data)
            secondaryApis?.onActivityResult(requestCode, resultCode, data)
            getPageCore()?.onActivityResult(requestCode, resultCode, data)
        })
    }

    override fun onApplyUpdate() {
        activity.finAppletContainer.reloadApplet()
    }

    /**
     * The remote-debug socket and lifecycle observer are released first. The APIs and pages are
     * destroyed only if initialisation ran, and the current state is told in every case.
     */
    override fun onDestroy() {
        if (finAppInfo.appType == "remoteDebug") {
            // 关闭RemoteDebug远程调试DomSocket
            DomSocketHub.closeDomSocket()
        }
        unregisterLifecycle()
        runIfInitialized({
            apisManager.onDestroy()
            secondaryApis?.onDestroy()
            getPageCore()?.onDestroy()
        })
        finAppletStateManager.getCurrentState()?.onContainerDestroy()
    }

    /**
     * With no package, a null message falls back to the page-not-found text; with a package,
     * orDefault supplies the subpackage download-failed text.
     */
    override fun onGetPackageFailed(reason: String?, pkg: Package?, code: Int, message: String?) {
        FLog.d(TAG, "onGetPackageFailed $reason, $pkg")
        if (pkg == null) {
            finAppletStateManager.showError(Error(code, "", message ?: activity.getString(R.string.fin_applet_page_not_found)), false)
        } else {
            finAppletStateManager.showError(Error(code, "", message.orDefault(
                activity.getString(R.string.fin_applet_error_code_download_applet_subpackage_failed)
            )), false)
        }
    }

    /**
     * Posted to the UI thread, where the update manager handles it.
     */
    override fun onLaunchCalled() {
        FLog.d(TAG, "onLaunchCalled()")
        activity.runOnUiThread {
            appletUpdateManager.onLaunchCalled()
        }
    }

    override fun onNewIntent(intent: Intent) {
        runIfInitialized({
            apisManager.onNewIntent(intent)
            secondaryApis?.onNewIntent(intent)
        })
    }

    override fun onPageEvent(pageName: String?, msg: String?, callback: ICallback?) {
        container.onPageEvent(pageName, msg, false, callback)
    }

    /**
     * The APIs pause only after initialisation, but the current state is always told.
     */
    override fun onPause() {
        runIfInitialized({
            apisManager.onPause()
            secondaryApis?.onPause()
        })
        finAppletStateManager.getCurrentState()?.onContainerPause()
    }

    /**
     * While the error page is showing, components and APIs are not resumed behind it; the current
     * state is told in every case.
     */
    override fun onResume() {
        if (finAppletStateManager.getCurrentState() !is ErrorPage) {
            runIfInitialized({
                getPageCore()?.getComponentManager()?.onResume()
                apisManager.onResume()
                secondaryApis?.onResume()
            })
        }
        finAppletStateManager.getCurrentState()?.onContainerResume()
    }

    /**
     * Loads the framework into the service. The frameworkLoader getter uses !!, so the container
     * must hold a framework loader here or a NullPointerException is thrown.
     */
    override fun onServiceLoading() {
        FLog.d(TAG, "onServiceLoading()")

        frameworkLoader.loadFramework(appService)
    }

    /**
     * Hides loading only if onServiceStart has not already done so, then sends any
     * onServiceReadyDone message stored while the service was not ready.
     */
    override fun onServiceReady() {
        FLog.d(TAG, "onServiceReady()")

        if (!serviceStarted) hideLoading()

        notifyServiceReadyDone(pendingServiceMessage, true)

        getPageCore()?.onServiceReady()
        // The service the launch loaded is ready: its start page is launched in it (a cold start).
        container.launchHandler.launchStartPage(false)
    }

    /**
     * serviceStarted is set first, so a later onServiceReady skips hiding loading a second time.
     */
    override fun onServiceStart() {
        FLog.d(TAG, "onServiceStart()")
        serviceStarted = true

        hideLoading()
        // The app config is read: the screen takes its pages' orientation.
        container.applyOrientation()
    }

    /**
     * The foreground notification is posted to the main handler, so it runs after the current
     * message. The error-page check is made at that later time.
     */
    override fun onStart() {
        finAppletStateManager.getCurrentState()?.onContainerStart()
        MainThreadHelper.getHandler().post {
            if (finAppletStateManager.getCurrentState() !is ErrorPage) {
                notifyEnterForeground(gSon.toJson(buildLaunchParams()))
            }
        }
    }

    /**
     * The service hears about the background before the current state is told to stop.
     */
    override fun onStop() {
        notifyEnterBackground()
        finAppletStateManager.getCurrentState()?.onContainerStop()
    }

    /**
     * Read from the container on every access, so an updateAppInfo there is seen at once.
     */
    private val finAppInfo: FinAppInfo
        get() {
            return container.finAppInfo
        }

    private val container
        get() = activity.finAppletContainer

    override val appConfig: AppConfig
        get() {
            return container.appConfig
        }

    /**
     * Set in initApplet. Each use shown here sits inside runIfInitialized, after that assignment.
     */
    private lateinit var apisManager: ApisManager

    /**
     * Created only for applets with isApplet set; the other kinds leave it null.
     */
    private var secondaryApis: SecondaryApisManager? = null

    /**
     * Created in initApplet only for applets that are not offline web.
     */
    override lateinit var appService: AppService

    private val finStoreConfig3: FinStoreConfig
        get() {
            return container.finStoreConfig
        }

    private val finAppConfig: FinAppConfig
        get() {
            return container.finAppConfig
        }

    private val frameworkLoader
        get() = container.getFrameworkLoader()!!

    private val rootPath: String
        get() {
            return container.getRootPath()
        }

    /**
     * Set at the very start of initApplet, before setup finishes. It gates runIfInitialized and
     * stops startLaunch from running twice.
     */
    override var initialized = false

    /**
     * Set by tryOpenApplet only on its non-local path.
     */
    override var loaded = false

    private var lifecycleObserver: LifecycleObserver? = null

    /**
     * Pairs onAudioInterruptionBegin with onAudioInterruptionEnd across background and foreground,
     * so each is sent once per cycle.
     */
    private var audioInterrupted = false

    /**
     * Holds onServiceReadyDone params that arrived before the service was ready, until
     * onServiceReady flushes them.
     */
    private var pendingServiceMessage: String? = null
    private var serviceStarted = false
    /**
     * Set once the privacy request is enqueued, so each loader sends it at most once.
     */
    private var privacyRequested = false

    /**
     * Hands load-entry events to notifyEvent without a package name, passing their persist flag
     * and params through.
     */
    override val finAppletEventCallback: IFinAppletEventCallback by lazy {
        object : IFinAppletEventCallback {
            override fun onEvent(eventName: String, persist: Boolean, params: Map<String, Any?>?) {
                notifyEvent(eventName, persist = persist, params = params)
            }
        }
    }

    /**
     * Created on first use, normally from onCreate, with the event callback above so its progress
     * reaches notifyEvent.
     */
    val finAppletLoadEntry: IFinAppletLoadEntry by lazy {
        FinAppletLoadEntry(activity, finAppletEventCallback)
    }

    val finAppletEventManager: FinAppletEventManager by lazy {
        FinAppletEventManager()
    }

    /**
     * The screen's own state manager (its container's), so the loader's content and errors and the
     * launch's states replace one another.
     */
    override val finAppletStateManager: IFinAppletStateManager by lazy {
        container.stateManager
    }

    /**
     * Captured once when the loader is built, unlike the other container values, which are read on
     * each access.
     */
    private val finAppContext = container.getFinAppContext()

    override val appContext: com.syvonix.lib.applet.main.FinAppContext
        get() = finAppContext

    val appletUpdateManager: AppletUpdateManager by lazy {
        AppletUpdateManager(activity)
    }

    /**
     * Built lazily from the app and store configs read at first use. tryOpenApplet asks it whether
     * an applet is still downloading.
     */
    override val finAppDownloader: FinAppDownloader by lazy {
        FinAppDownloader(
            activity.application,
            finAppConfig,
            finStoreConfig3
        )
    }

    private fun getPageCore() = container.getPageCore()

    /**
     * Reuses one empty observer across calls and adds it to the activity's lifecycle registry;
     * unregisterLifecycle removes that same instance.
     */
    private fun registerLifecycle() {
        if (lifecycleObserver == null) {
            lifecycleObserver = object : LifecycleObserver {}
        }
        activity.lifecycleRegistry.addObserver(lifecycleObserver!!)
    }

    private fun unregisterLifecycle() {
        val observer = lifecycleObserver
        if (observer != null) {
            activity.lifecycleRegistry.removeObserver(observer)
        }
    }

    /**
     * Order matters here. The flag comes first, then the container's init and pages. The APIs come
     * next, since the service takes apisManager, then the service. After lifecycle and context
     * setup, syncApplet runs, and finally the container is set up for offline web, a game or an
     * applet.
     */
    private fun initApplet() {
        FLog.d(TAG, "onCreate")
        initialized = true

        container.init(finAppInfo.appId, rootPath, getPagePath(), finAppConfig)
        if (!finAppInfo.isOfflineWeb) {
            container.initPages()
        }
        apisManager = ApisManager(activity, this, appConfig)
        apisManager.initialize()
        if (finAppInfo.isApplet) {
            secondaryApis = SecondaryApisManager(activity, this, appConfig)
            secondaryApis!!.initialize()
        }
        if (finAppInfo.isGame) {
            GameManager.getInstance(activity).initialize()
        }
        if (!finAppInfo.isOfflineWeb) {
            appService = AppService(activity, this, apisManager)
        }
        registerLifecycle()

        finAppContext.init(activity.application)

        syncApplet()

        if (finAppInfo.isOfflineWeb) {
            container.initOfflineWeb(apisManager)
        } else {
            if (finAppInfo.isGame) {
                container.initGame(this.appService, apisManager)
            } else {
                // This path expects isApplet to be true, because secondaryApis!! throws when it
                // was not created above.
                container.initApplet(secondaryApis!!, apisManager, this.appService)
            }
        }

        container.onInitialized()
    }

    /**
     * On devices below Android O whose service is not reused and that count as low-performance,
     * launch waits until the main looper is idle. The idle handler returns false, so it runs only
     * once. launch then replays onStart and onResume when the activity has already passed them,
     * because those callbacks found the loader uninitialized.
     */
    private fun startLaunch() {
        fun launch() {
            initApplet()
            if (activity.lifecycleRegistry.currentState.isAtLeast(LifecycleState.STARTED)) {
                onStart()
            }
            if (activity.lifecycleRegistry.currentState.isAtLeast(LifecycleState.RESUMED)) {
                onResume()
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !activity.finAppletContainer.isAppServiceReused() && DevicePerformance().isLowPerformance(activity)) {
            Looper.myQueue().addIdleHandler {
                if (!initialized) launch()
                false
            }
        } else {
            if (!initialized) launch()
        }
    }

    /**
     * The privacy setting is requested before the update manager hears, on the UI thread, that
     * applet info is finished.
     */
    override fun onGetAppletInfoSuccess(error: Boolean, clean: Boolean) {
        requestPrivacySetting()
        activity.runOnUiThread {
            appletUpdateManager.onGetAppletInfoFinished(error, clean)
        }
    }

    /**
     * The error is shown first, with tryToDownload passed through. The update manager then gets
     * the same flag, with clean set to false.
     */
    override fun onGetAppletInfoFailure(tryToDownload: Boolean, errorCode: Int, title: String, message: String) {
        FLog.d(TAG, "onGetAppletInfoFailure errorCode=$errorCode title=$title message=$message hasDownloadedApplet=$tryToDownload")
        finAppletStateManager.showError(Error(errorCode, title, message), tryToDownload)
        activity.runOnUiThread {
            appletUpdateManager.onGetAppletInfoFinished(tryToDownload, false)
        }
    }

    /**
     * A blank failure message is replaced by the generic download-failed text. The update manager
     * hears the result in either case.
     */
    override fun onDownloadAppletFinished(success: Boolean, errorCode: Int, title: String, message: String) {
        if (!success) {
            var errorMessage = message
            if (errorMessage.isBlank()) {
                errorMessage = activity.getString(R.string.fin_applet_service_exception_download_failed)
            }
            finAppletStateManager.showError(Error(errorCode, title, errorMessage), false)
        }
        activity.runOnUiThread {
            appletUpdateManager.onDownloadFinished(success, false)
        }
    }

    /**
     * Returns true when this container can open the new app info itself. For a local or
     * local-assets applet, a matching version and type opens it; otherwise the container's info is
     * updated and false is returned. For other kinds, the type must match, and for non-custom
     * applets temporary, remote-debug and review must share the sequence while trial and
     * development must share codeId. A trial with a different codeId therefore returns false. An
     * applet still downloading also returns false.
     */
    override fun tryOpenApplet(appInfo: FinAppInfo): Boolean {
        fun openApplet() {
            activity.finAppletContainer.openApplet(appInfo)
        }

        if (appInfo.isLocalAssetsApplet() || appInfo.isLocalApplet()) {
            // 拉起Local或者Local Assets小程序
            if (appInfo.appVersion == this.finAppInfo.appVersion &&
                appInfo.appType == this.finAppInfo.appType
            ) {
                openApplet()
                return true
            } else {
                container.updateAppInfo(appInfo)
            }
            return false
        } else {
            if (appInfo.appType != this.finAppInfo.appType) {
                return false
            }
            if (!appInfo.isCustomApplet()) {
                if (appInfo.appType == FinAppletType.TEMPORARY.value ||
                    appInfo.appType == FinAppletType.REMOTE_DEBUG.value ||
                    appInfo.appType == FinAppletType.REVIEW.value
                ) {
                    if (appInfo.sequence != this.finAppInfo.sequence) return false
                }
                if (appInfo.appType == FinAppletType.TRIAL.value ||
                    appInfo.appType == FinAppletType.DEVELOPMENT.value
                ) {
                    if (appInfo.codeId != this.finAppInfo.codeId) return false
                }
            }
            if (finAppDownloader.isDownloading(appInfo)) {
                return false
            }
            openApplet()
        }
        // Only the non-local path reaches this line; a local applet that opens returns at the
        // earlier true and leaves loaded unchanged.
        loaded = true
        return true
    }

    /**
     * Runs action against this loader once initialized; before that, only otherwise runs, if
     * given.
     */
    override fun runIfInitialized(action: IFinAppletLoader.() -> Unit, otherwise: (() -> Unit)?) {
        if (initialized) {
            action(this)
        } else {
            otherwise?.invoke()
        }
    }

    /**
     * Local assets, local and custom are tested before appType, so these kinds never reach the
     * when. An appType outside the six names throws IllegalArgumentException.
     */
    override fun onCreate(finAppInfo: FinAppInfo) {
        FLog.d(TAG, "onCreate isLocalApplet appType=${finAppInfo.appType}")
        finAppletStateManager.getCurrentState()?.onContainerCreate()
        if (finAppInfo.isLocalAssetsApplet()) {
            FLog.d(TAG, "onCreate isLocalAssetsApplet")
            showCustomContent(activity)
            finAppletLoadEntry.loadLocalAssetsApplet(finAppInfo)
            return
        }
        if (finAppInfo.isLocalApplet()) {
            FLog.d(TAG, "onCreate isLocalApplet")
            showCustomContent(activity)
            finAppletLoadEntry.loadLocalApplet(finAppInfo)
            return
        }
        if (finAppInfo.isCustomApplet()) {
            finAppletLoadEntry.loadCustomApplet(finAppInfo)
            return
        }
        when (finAppInfo.appType) {
            "remoteDebug" ->
                finAppletLoadEntry.loadRemoteDebugApplet(finAppInfo)
            "review" ->
                finAppletLoadEntry.loadReviewApplet(finAppInfo)
            "development" ->
                finAppletLoadEntry.loadDevelopmentApplet(finAppInfo)
            "trial" ->
                finAppletLoadEntry.loadTrialApplet(finAppInfo)
            "release" ->
                finAppletLoadEntry.loadReleaseApplet(finAppInfo)
            "temporary" ->
                finAppletLoadEntry.loadTemporaryApplet(finAppInfo)
            else ->
                throw IllegalArgumentException("Unknown appType=${finAppInfo.appType}")
        }
    }

    /**
     * Drops the call silently until both the service and the loader are ready.
     */
    override fun invokeServiceSubscribeHandler(event: String?, params: String?, viewId: Int, callback: ValueCallback<String>?) {
        if (!isAppServiceInitialized()) {
            return
        }
        runIfInitialized({
            appService.subscribeHandler(event, params, viewId, callback)
        })
    }

    /**
     * Clears the loading flag in the shared state manager.
     */
    fun hideLoading() {
        finAppletStateManager.setLoading(false)
    }

    /**
     * Runs after initApplet has created the service. On success, offline web loads directly.
     * Otherwise the framework must already be loaded for the root and page paths, or error 13009
     * is shown. Progress codes 103 and 104 are turned into unzip events.
     */
    fun syncApplet() {
        FLog.d(TAG, "sync app")
        val syncManager = SyncManager()
        syncManager.syncApplet(
            activity, finAppInfo,
            object : FinSimpleCallback<Any?>() {
                override fun onSuccess(t: Any?) {
                    if (finAppInfo.isOfflineWeb) {
                        container.loadOfflineWeb()
                        recordAppletUsage()
                        return
                    }
                    if (isFrameworkLoaded(activity, rootPath, getPagePath())) {
                        // The framework is in the applet's folder: its service page loads into the
                        // service before the packages go to it.
                        onServiceLoading()
                        if (finAppInfo.isGame) {
                            // Games load their packages first. Content is shown, and usage
                            // recorded, only after that load succeeds; an unzip failure shows the
                            // configured failure text.
                            finAppContext.packageLoader.loadPackages(object : FinSimpleCallback<List<Package>>() {
                                override fun onSuccess(result: List<Package>) {
                                    val appletLoadingCallback = FinAppProcessClient.appletLoadingCallback
                                    if (appletLoadingCallback == null ||
                                        !appletLoadingCallback.shouldShowCustomContent(finAppInfo)
                                    ) {
                                        finAppletStateManager.showContent()
                                    }
                                    recordAppletUsage()
                                }

                                override fun onError(code: Int, msg: String?) {
                                    val message = activity.getString(R.string.fin_applet_unzip_failed)
                                        .replaceAppletText(finAppConfig.appletText)
                                    finAppletStateManager.showError(Error(code, "", message), false)
                                }
                            })
                        } else {
                            // Non-game applets start the package download and show content right
                            // away, unless the host's loading callback takes over with custom
                            // content.
                            finAppContext.packageLoader.downloadPackages()
                            val appletLoadingCallback = FinAppProcessClient.appletLoadingCallback
                            if (appletLoadingCallback == null ||
                                !appletLoadingCallback.shouldShowCustomContent(finAppInfo)
                            ) {
                                finAppletStateManager.showContent()
                            }
                            recordAppletUsage()
                        }
                    } else {
                        finAppletStateManager.showError(Error(13009, "", activity.getString(R.string.fin_applet_framework_load_failed)), false)
                    }
                }

                override fun onProgress(progress: Int, extra: String?) {
                    FLog.d(TAG, "syncApp onProgress")
                    // Progress 103 sends "unzip_applet_start", and 104 sends "unzip_applet_done"
                    // with extra as the package size; other values are only logged. For example,
                    // extra "5120" becomes packageSize 5120L, while non-numeric extra makes toLong
                    // throw NumberFormatException.
                    if (progress != 103) {
                        if (progress == 104) {
                            val pkgSize = extra?.toLong()
                            notifyEvent("unzip_applet_done", persist = true, params = mapOf("packageSize" to pkgSize))
                        }
                    } else {
                        notifyEvent("unzip_applet_start", persist = true)
                    }
                }

                override fun onError(errorCode: Int, message: String?) {
                    finAppletStateManager.showError(Error(errorCode, "", message.toErrorMessage()), false)
                }
            }
        )
    }

    /**
     * There are three cases. With flushPending, any stored message is sent with viewId 0 and
     * cleared, and params are ignored. If the service is ready, params, or "{}" when null, are
     * sent now. Otherwise they are stored. For example, "{\"a\":1}" arriving early is kept until
     * onServiceReady sends it. The second branch reads appService, so it must be set.
     */
    override fun notifyServiceReadyDone(params: String?, flushPending: Boolean) {
        if (flushPending) {
            val pending = pendingServiceMessage
            if (pending != null) {
                notifyServiceSubscribeHandler("onServiceReadyDone", pending, 0)
                pendingServiceMessage = null
            }
        } else if (appService.isServiceReady()) {
            notifyServiceSubscribeHandler("onServiceReadyDone", params ?: "{}", 0)
        } else {
            pendingServiceMessage = params ?: "{}"
        }
    }

    /**
     * Builds {"appId": appId, "extraData": …} and stores it as a string under "referrerInfo" in
     * startParams, adding it to existing entries or replacing the map when none exists. fromAppId
     * is read first and written back afterwards, so it keeps its earlier value.
     */
    override fun updateReferrerInfo(appId: String, extraData: String?) {
        val fromAppId = finAppInfo.fromAppId
        val referrerInfo = JsonObject()
        referrerInfo.addProperty("appId", appId)
        // extraData must be JSON object text; null becomes an empty object.
        referrerInfo.add("extraData", gSon.fromJson(extraData ?: "{}", JsonObject::class.java))
        if (finAppInfo.startParams != null) {
            finAppInfo.startParams = finAppInfo.startParams.orEmpty() + ("referrerInfo" to referrerInfo.toString())
        } else {
            finAppInfo.startParams = mapOf("referrerInfo" to referrerInfo.toString())
        }
        finAppInfo.fromAppId = fromAppId
    }

    /**
     * Both steps run together on the UI thread: the update manager hears of the download, then the
     * launch starts.
     */
    override fun onAppletLoaded(success: Boolean) {
        activity.runOnUiThread {
            appletUpdateManager.onDownloadFinished(success, true)
            startLaunch()
        }
    }

    /**
     * The payload is {"isConnected":…, "networkType":…}, sent to the current view when there is
     * one.
     */
    override fun onNetworkStatusChange(isConnected: Boolean, networkType: String) {
        if (!isAppServiceInitialized()) return

        runIfInitialized({
            val data = JsonObject().apply {
                addProperty("isConnected", isConnected)
                addProperty("networkType", networkType)
            }

            appService.subscribeHandler("onNetworkStatusChange", data.toString(), getPageCore()?.getCurrentViewId())
        })
    }

    /**
     * Skipped unless the service exists and is ready. The audio interruption start is sent only
     * once until the next foreground clears the flag.
     */
    private fun notifyEnterBackground() {
        if (!isAppServiceInitialized()) return

        if (!appService.isServiceReady()) return

        runIfInitialized({
            appService.subscribeHandler("onAppEnterBackground", "{\"mode\":\"hang\"}", getPageCore()?.getCurrentViewId())

            if (!audioInterrupted) {
                appService.subscribeHandler("onAudioInterruptionBegin", "{\"mode\":\"hang\"}", getPageCore()?.getCurrentViewId())
                audioInterrupted = true
            }
        })
    }

    /**
     * Also needs a ready service. The audio interruption end is sent only when a matching start
     * went out earlier.
     */
    private fun notifyEnterForeground(pageUrl: String?) {
        if (!isAppServiceInitialized()) return

        if (!appService.isServiceReady()) return

        runIfInitialized({
            appService.subscribeHandler("onAppEnterForeground", pageUrl, getPageCore()?.getCurrentViewId())
            if (audioInterrupted) {
                appService.subscribeHandler("onAudioInterruptionEnd", JSONObject().toString(), getPageCore()?.getCurrentViewId())
                audioInterrupted = false
            }
        })

        // launchTime is set only on the first foreground call that finds it still 0, and this runs
        // even when the service is not ready.
        if (finAppContext.launchTime == 0L)
            finAppContext.launchTime = System.currentTimeMillis()
    }

    /**
     * Fetches the applet's privacy setting from the store API and saves it into the privacy
     * setting store. Failures are only logged.
     */
    internal fun requestPrivacySetting() {
        if (finAppInfo.isLocalApplet()
            || finAppInfo.isLocalAssetsApplet()
            || finAppInfo.isCustomApplet()
        ) {
            // local, local_assets不需要请求隐私权限
            return
        }
        // Only privacySettingType 2 is requested, and only once per loader.
        if (finAppInfo.privacySettingType != 2 || privacyRequested) {
            return
        }

        getAppletApi().getAppletPrivacySetting(
            gSon.toJson(finAppInfo.finStoreConfig),
            finAppInfo.appId
        ).enqueue(object : Callback<ApiResponse<PrivacySetting>> {
            override fun onFailure(
                call: Call<ApiResponse<PrivacySetting>>,
                t: Throwable
            ) {
                FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                FLog.e(TAG, "getAppletPrivacySetting fail", t)
            }

            override fun onResponse(
                call: Call<ApiResponse<PrivacySetting>>,
                response: Response<ApiResponse<PrivacySetting>>
            ) {
                if (response.isSuccessful) {
                    // A successful response is cast to a non-null body; a missing data field
                    // leaves the store untouched.
                    val responseBody = response.body() as ApiResponse<PrivacySetting>
                    val data = responseBody.data
                    if (data != null) {
                        StoreManager.getInstance(activity.application)
                            .privacySettingStore.update(data)
                    }
                    FLog.d(TAG, "getAppletPrivacySetting success")
                } else {
                    FLog.d("RestUtil", "response is not successful:$response")
                    val apiError = ApiError.convert(response)
                    // Uses the body error when the parsed error message is blank.
                    val errorMsg = if (apiError.errorMsg.isBlank()) apiError.bodyError else apiError.errorMsg
                    FLog.e(TAG, "getAppletPrivacySetting fail", Throwable(errorMsg))
                }
            }
        })

        // Set just after enqueuing, before any response, so a failed request is not retried by
        // this loader.
        privacyRequested = true
    }

    /**
     * Counts a use and stamps the last-used time, only for release applets with a non-blank appId
     * found in the applet store. The updated record is also logged as used for the configured
     * user.
     */
    fun recordAppletUsage() {
        if (finAppInfo.appType != "release") return
        val appId = finAppInfo.appId
        if (appId.isNullOrBlank()) return
        val stores = getDataManager().appletStore
        stores.getApplet(appId, FinAppletType.RELEASE)?.let {
            it.numberUsed += 1
            it.timeLastUsed = System.currentTimeMillis()
            stores.update(it)
            getDataManager().usedAppletStore.recordUsed(it, finAppConfig.userId)
        }
    }
}
