package com.syvonix.lib.applet.main.load

import android.content.Intent
import android.webkit.ValueCallback
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.main.state.IFinAppletStateManager
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.service.AppService
import com.syvonix.lib.applet.sync.FinAppDownloader

/**
 * What the host screen asks of its applet's loader: launch it, pass the screen's lifecycle and the
 * load's results on, and carry events between the service, the pages and the web views. The
 * loader is also the listener its JS API modules ask the applet of.
 */
internal interface IFinAppletLoader : ApiListener, OnEventListener {

    var appService: AppService

    var initialized: Boolean

    var loaded: Boolean

    val finAppletEventCallback: IFinAppletEventCallback

    val finAppletStateManager: IFinAppletStateManager

    val finAppDownloader: FinAppDownloader

    fun launchApplet()

    fun isAppServiceInitialized(): Boolean

    fun notifyEvent(
        eventName: String,
        packageName: String? = null,
        timestamp: Long = System.currentTimeMillis(),
        persist: Boolean = false,
        params: Map<String, Any?>? = null
    )

    fun recordLaunchEvent()

    fun notifyPageSubscribeHandler(eventName: String?, params: String?, webViewIds: IntArray?)

    fun notifyServiceLoadPackageJs(packages: List<Package>, valueCallback: ValueCallback<String>)

    fun notifyServiceSubscribeHandler(event: String?, msg: String?, viewId: Int)

    fun notifyWebSubscribeHandler(eventName: String?, params: String?, webViewIds: IntArray?)

    fun invokeServiceSubscribeHandler(event: String?, params: String?, viewId: Int, callback: ValueCallback<String>?)

    fun notifyServiceReadyDone(params: String?, flushPending: Boolean = false)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?)

    fun onApplyUpdate()

    fun onCreate(finAppInfo: FinAppInfo)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()

    fun onNewIntent(intent: Intent)

    fun onGetPackageFailed(reason: String?, pkg: Package?, code: Int, message: String?)

    fun onLaunchCalled()

    fun onPageEvent(pageName: String?, msg: String?, callback: ICallback?)

    fun onServiceLoading()

    override fun onServiceReady()

    override fun onServiceStart()

    fun onGetAppletInfoSuccess(error: Boolean, clean: Boolean)

    fun onGetAppletInfoFailure(tryToDownload: Boolean, errorCode: Int, title: String, message: String)

    fun onDownloadAppletFinished(success: Boolean, errorCode: Int, title: String, message: String)

    fun onAppletLoaded(success: Boolean)

    fun onNetworkStatusChange(isConnected: Boolean, networkType: String)

    /**
     * Opens [appInfo] in this screen when it is the applet already loaded here; false: the caller
     * opens it.
     */
    fun tryOpenApplet(appInfo: FinAppInfo): Boolean

    fun updateReferrerInfo(appId: String, extraData: String?)

    /**
     * Runs [action] once the applet is set up, else [otherwise].
     */
    fun runIfInitialized(action: IFinAppletLoader.() -> Unit, otherwise: (() -> Unit)? = null)
}
