package com.syvonix.lib.applet.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.syvonix.lib.applet.main.load.IFinAppletLoader
import com.syvonix.lib.applet.main.loader.FinAppletLoader
import android.widget.TextView
import app.sdk.keyinfo.SDKKeyInfo
import com.syvonix.lib.applet.modules.log.FLog
import applet.sdk.runtime.core.context.AppContextProvider
import android.webkit.ValueCallback

import com.syvonix.lib.applet.R
import app.applet.graycfg.GrayVersionManager
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.permission.PermissionRequest
import com.syvonix.lib.applet.page.AppletPage
import com.syvonix.lib.applet.performance.ActivityPerformanceManager
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager

/**
 * The screen an applet runs in. startApplet opens it with the applet's info and the host's config
 * as JSON extras; the screen's FinAppContext is built from them.
 */
open class FinAppHomeActivity : FinAppBaseActivity() {

    /**
     * Read from the intent in onCreate; an absent config extra leaves the default config.
     */
    lateinit var mFinAppInfo: FinAppInfo
    var mAppConfig: FinAppConfig = FinAppConfig()

    private val finAppContext: FinAppContext by lazy {
        object : FinAppContextInner {
            override val appId: String
                get() = mFinAppInfo.appId
            override val finAppConfig: FinAppConfig
                get() = mAppConfig
            override val finAppInfo: FinAppInfo
                get() = mFinAppInfo
            override val performanceManager: IAppletPerformanceManager =
                ActivityPerformanceManager(this@FinAppHomeActivity)
            override val packageLoader = com.syvonix.lib.applet.sync.PackageLoader(this@FinAppHomeActivity)
            private var domReady = false
            override fun isDomReady(): Boolean = domReady
            override fun onDomReady() {
                domReady = true
            }
        }
    }

    override fun getAppContext(): FinAppContext = finAppContext

    val finAppletContainer: FinAppletContainer by lazy { FinAppletContainer(this) }

    /** The host's listener of applet screens' lifecycle. */
    private val appletLifecycle
        get() = com.syvonix.lib.applet.client.FinAppProcessClient.appletLifecycleCallback

    /**
     * The page on top of the applet's page stack, once its pages are set up.
     */
    val currentPage: AppletPage?
        get() = finAppletContainer.pageManager()?.currentPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        mFinAppInfo = gSon.fromJson(intent.getStringExtra(EXTRA_FIN_APP_INFO), FinAppInfo::class.java)
            ?: FinAppInfo()
        intent.getStringExtra(EXTRA_FIN_APP_CONFIG)?.let {
            mAppConfig = gSon.fromJson(it, FinAppConfig::class.java)
        }
        if (mFinAppInfo.startTime == 0L) mFinAppInfo.startTime = System.currentTimeMillis()
        FinAppEnv.finAppConfig = mAppConfig
        FinAppClient.application = application
        GrayVersionManager.addDeviceInfo()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fin_applet_activity_home)
        AppContextProvider.setCurrentContext(appContext)
        appletLifecycle?.onCreate(getAppId())
        launchApplet()
    }

    /**
     * The launch starts with the store's licence: an sdkKey the licence service cannot decode
     * stops it, and the screen says so.
     */
    private fun launchApplet() {
        val sdkKey = mFinAppInfo.finStoreConfig?.sdkKey
        if (SDKKeyInfo.decodeFrom(sdkKey) == null) {
            FLog.e("FinAppHomeActivity", "launch refused: sdkKey of ${mFinAppInfo.finStoreConfig?.apiServer} is not licensed")
            showLaunchError(getString(R.string.fin_applet_sdk_key_invalid))
            return
        }
        loadApplet()
    }

    /**
     * The applet's loader, made by the licensed launch; the screen's life and results go to it.
     */
    internal var appletLoader: IFinAppletLoader? = null
        private set

    /**
     * The licensed launch: the loading page goes over the screen, then the applet's loader learns
     * what it is (from the caller for a "local" request, else from the store), gets its package
     * and framework and opens it.
     */
    internal fun loadApplet() {
        val loadingView = finAppletContainer.containerView
        if (loadingView.parent == null) {
            findViewById<ViewGroup>(R.id.root).addView(
                loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        finAppletContainer.refreshViews()
        // The applet's store, with its private reporter sending the launch's events to it.
        mFinAppInfo.finStoreConfig?.let { sdk.applet.lib.core.store.main.FinStoreImpl.of(application, mAppConfig, it) }
        (appletLoader ?: FinAppletLoader(this).also { appletLoader = it }).onCreate(mFinAppInfo)
    }

    /**
     * Launches the applet again from the start (the error page's retry).
     */
    fun relaunchApplet() {
        launchApplet()
    }

    private fun showLaunchError(message: String) {
        findViewById<TextView>(R.id.fin_applet_launch_error)?.apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        appletLifecycle?.onStart(getAppId())
        appletLoader?.onStart()
    }

    override fun onResume() {
        super.onResume()
        AppContextProvider.setCurrentContext(appContext)
        appletLifecycle?.onResume(getAppId())
        appletLoader?.onResume()
    }

    override fun onPause() {
        appletLoader?.onPause()
        appletLifecycle?.onPause(getAppId())
        super.onPause()
    }

    override fun onStop() {
        appletLoader?.onStop()
        appletLifecycle?.onStop(getAppId())
        super.onStop()
    }

    override fun onDestroy() {
        appletLoader?.onDestroy()
        appletLifecycle?.onDestroy(getAppId())
        AppContextProvider.clearCurrentContext(appContext)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { appletLoader?.onNewIntent(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        appletLoader?.onActivityResult(requestCode, resultCode, data, null)
    }

    override fun getAppId(): String = mFinAppInfo.appId

    /**
     * Sends a native event to the applet's service (the JS side); the value callback is not
     * answered by the bridge.
     */
    fun subscribeHandler(event: String, params: String, viewId: Int, valueCallback: ValueCallback<String>?) {
        ServiceEventBridge.of(this).send(event, params)
    }

    fun notifyServiceSubscribeHandler(event: String, params: String, viewId: Int) {
        subscribeHandler(event, params, viewId, null)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private var stickyWaitingDialog: android.app.ProgressDialog? = null

    /**
     * Shows a waiting dialog the user cannot cancel until [dismissStickyWaitingDialog]; a second
     * call only changes its message.
     */
    @Suppress("DEPRECATION")
    fun showStickyWaitingDialog(@androidx.annotation.StringRes message: Int) {
        if (isFinishing) return
        val dialog = stickyWaitingDialog ?: android.app.ProgressDialog(this).apply { setCancelable(false) }
        stickyWaitingDialog = dialog
        dialog.setMessage(getString(message))
        dialog.show()
    }

    fun dismissStickyWaitingDialog() {
        stickyWaitingDialog?.dismiss()
        stickyWaitingDialog = null
    }

    override fun closeApplet(swipeBack: Boolean) {
        moveTaskToBack(true, swipeBack)
    }
}
