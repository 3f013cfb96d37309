/*
 * Base activity for an applet process that binds to this app's own AIDL server service and
 * registers an AppAidlCallback with it. It sends its own requests through invokeAidlServerApi;
 * requests made before the connection is up are queued and then replayed in onServiceConnected,
 * after syncApp and callback registration. A dead binder triggers a rebind. Transition animations
 * fetched from the server drive moveTaskToFront and moveTaskToBack. App-specific behaviour sits in
 * open hooks with empty or trivial defaults, several of them reached through adapters that wrap
 * platform ValueCallbacks.
 */
package com.syvonix.lib.applet.main

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.webkit.ValueCallback
import android.widget.FrameLayout

import androidx.core.app.ActivityOptionsCompat

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.ipc.FinAppProcess
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.hideKeyboard
import com.syvonix.lib.applet.widget.ToastView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import org.json.JSONObject

import tsch.qsch.sq.sq.tch.AidlServerApi
import app.core.ipc.aidl.server.IAppletAidlServer as AppAidlServer
import tsch.qsch.sq.sq.tch.AppCallback
import runtime.applet.host.core.ui.view.cast

open class FinAppBaseActivity : BaseActivity(), FinAppContextProvider {

    /**
     * Any call that reaches this default throws, so a subclass must supply the FinAppContext
     * before anything, such as AppAidlCallback, reads appContext.
     */
    override fun getAppContext(): FinAppContext {
        throw NotImplementedError()
    }

    companion object {
        const val EXTRA_FIN_APP_CONFIG = "finAppConfig"
        const val EXTRA_FIN_APP_INFO = "finAppInfo"
        const val EXTRA_FIN_APP_EXTENSION_API_WHITE_LIST = "finAppExtensionWhiteList"
        const val EXTRA_FIN_FROM_REQUESTED_ORIENTATION = "requestedOrientation"
        const val EXTRA_SESSION_ID = "sessionId"
        const val EXTRA_ERROR = "error"
        const val MAP_KEY_TO_FRONT_ENTER_ANIM = "toFrontEnterAnim"
        const val MAP_KEY_TO_FRONT_EXIT_ANIM = "toFrontExitAnim"
        const val MAP_KEY_TO_BACK_ENTER_ANIM = "toBackEnterAnim"
        const val MAP_KEY_TO_BACK_EXIT_ANIM = "toBackExitAnim"
        private const val TAG = "FinAppBaseActivity"

        const val ACTION_SERVICE_SUBSCRIBE_CALLBACK_HANDLER = "ACTION_SERVICE_SUBSCRIBE_CALLBACK_HANDLER"
        const val ACTION_SERVICE_SUBSCRIBE_COOKIE_SET = "ACTION_SERVICE_SUBSCRIBE_COOKIE_SET"
        const val ACTION_SERVICE_SUBSCRIBE_COOKIE_REMOVE = "ACTION_SERVICE_SUBSCRIBE_COOKIE_REMOVE"
        const val EXTRA_IS_SINGLE_TASK = "isSingleTask"
        const val EXTRA_IS_SINGLE_PROCESS = "isSingleProcess"
        private const val TAG_TOAST_VIEW = "finToastView"
    }

    /**
     * Assigned only in onServiceConnected; invokeAidlServerApi reads it only while
     * isServiceConnected is true, and that flag is set after the assignment.
     */
    private lateinit var appAidlServer: AppAidlServer
    /**
     * Time of the first bind in onCreate, never updated on later rebinds; enqueueApi compares
     * against it.
     */
    private var initialBindServiceTime: Long = 0
    private var isServiceConnected = false
    /**
     * Requests that wait for the connection, kept in call order and emptied after the replay in
     * onServiceConnected.
     */
    private var toBeInvokedAidlServerApis = ArrayList<AidlServerApi>()

    /**
     * Animation resource ids per direction; 0 means no custom animation and stays unless the
     * server supplies values.
     */
    private val activityTransitionAnim =
        mutableMapOf(
            MAP_KEY_TO_FRONT_ENTER_ANIM to 0,
            MAP_KEY_TO_FRONT_EXIT_ANIM to 0,
            MAP_KEY_TO_BACK_ENTER_ANIM to 0,
            MAP_KEY_TO_BACK_EXIT_ANIM to 0
        )

    private val callback: AppCallback = AppAidlCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both requests below are queued, since the connection callback reaches the main thread
        // only after onCreate returns; the timestamp starts the 1000 ms window in which enqueueApi
        // does not rebind.
        bindService()
        initialBindServiceTime = System.currentTimeMillis()

        // Each value must be an Int under its matching key; a missing or differently typed value
        // throws, invokeAidlServerApi logs the error, and that key and the ones after it keep 0.
        invokeAidlServerApi("getActivityTransitionAnim") {
            val config = it.appConfig
            activityTransitionAnim[MAP_KEY_TO_FRONT_ENTER_ANIM] =
                config[MAP_KEY_TO_FRONT_ENTER_ANIM] as Int
            activityTransitionAnim[MAP_KEY_TO_FRONT_EXIT_ANIM] =
                config[MAP_KEY_TO_FRONT_EXIT_ANIM] as Int
            activityTransitionAnim[MAP_KEY_TO_BACK_ENTER_ANIM] =
                config[MAP_KEY_TO_BACK_ENTER_ANIM] as Int
            activityTransitionAnim[MAP_KEY_TO_BACK_EXIT_ANIM] =
                config[MAP_KEY_TO_BACK_EXIT_ANIM] as Int
        }

        // A false isForeground from the server brings up the out-of-limit tip through
        // showGlobalTip.
        invokeAidlServerApi("isAppStoreNumValid") {
            FLog.d(TAG, "onCreate invokeAidlServerApi this.isAppStoreNumValid=${it.isForeground}")
            if (!it.isForeground) {
                showGlobalTip(
                    getString(R.string.fin_applet_server_count_out_of_limit),
                    ""
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // bindService always ran in onCreate, so the binding is released even when the connection
        // dropped or never came up.
        unbindService(serviceConnection)
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            isServiceConnected = false
            Log.d(TAG, "onServiceDisconnected")
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            appAidlServer = AppAidlServer.Stub.asInterface(service)
            try {
                // On binder death the recipient detaches itself, lets the subclass hook react and
                // binds again; a RemoteException here, as from a binder that has already died, is
                // only printed.
                service?.linkToDeath(object : IBinder.DeathRecipient {
                    override fun binderDied() {
                        service.unlinkToDeath(this, 0)
                        FLog.d(TAG, "binderDied, Binder remote service once again")
                        checkBindAppletWithMainProcess()
                        bindService()
                    }
                }, 0)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            // The flag must be set before the replay below, so that replayed requests run at once
            // instead of being added back to the list that is being iterated.
            isServiceConnected = true
            syncApp()
            try {
                // Registration happens on every connection, so after a rebind the server again
                // holds this activity's callback.
                appAidlServer.registerLifecycle(callback)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            Log.d(TAG, "onServiceConnected toBeInvokedAidlServerApi : $toBeInvokedAidlServerApis")
            toBeInvokedAidlServerApis.forEach {
                // Listener registration requests are dropped from the replay, not retried.
                when (it.name) {
                    // 注册/注销监听不在这里补调
                    "registerListener", "unregisterListener" -> {
                    }
                    else -> {
                        invokeAidlServerApi(it.name, it.api)
                    }
                }
            }
            toBeInvokedAidlServerApis.clear()
        }
    }

    // 通过反射将 mActivityInfo 的 screenOrientation 重置为未指定
    private fun fixOrientation(): Boolean {
        try {
            // Clears the orientation held in the activity's private mActivityInfo; returns true
            // only when every reflective step succeeds, and otherwise prints the error and returns
            // false.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field.get(this) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // 通过反射判断当前窗口主题是否为透明或浮动
    private fun isTranslucentOrFloating(): Boolean {
        var result = false
        try {
            // Resolves the framework's hidden Window styleable against this activity's theme and
            // asks the static ActivityInfo.isTranslucentOrFloating; any reflection failure leaves
            // the answer false.
            val styleableRClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableRClass.getField("Window")
            val windowStyleable = windowField.get(null) as IntArray
            val a = obtainStyledAttributes(windowStyleable)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            result = m.invoke(null, a) as Boolean
            a.recycle()
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26 the platform throws when a translucent or floating activity requests an
        // orientation, so the call is skipped there; on other levels any Throwable is caught and
        // printed.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating()) {
            FLog.d(TAG, "avoid calling setRequestedOrientation when Oreo.")
        } else {
            try {
                super.setRequestedOrientation(requestedOrientation)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    private fun bindService() {
        Log.d(TAG, "bindService")
        // Implicit service intents need a package on current Android, so the action is limited to
        // this app; BIND_AUTO_CREATE creates the service if it is not running.
        bindService(
            Intent()
                .setPackage(packageName)
                .setAction("$packageName.action.APP_AIDL_SERVER"),
            serviceConnection, Context.BIND_AUTO_CREATE
        )
    }

    open fun syncApp() {

    }

    /**
     * AppAidlCallback routes every FinAppProcess-scoped call here; this default never runs action,
     * so a subclass must invoke it for those calls to have any effect.
     */
    open fun checkFinAppProcess(finAppProcess: FinAppProcess, action: () -> Unit) {

    }

    open fun killDuplicateApplet(finAppProcess: FinAppProcess) {

    }

    open fun checkBindAppletWithMainProcess() {}

    open fun capturePicture(onGet: (Bitmap?) -> Unit) {

    }

    open fun capturePicture(snapShotWholePage: Boolean, onGet: (Bitmap?) -> Unit) {

    }

    open fun serviceEvaluateJavascript(js: String, callback: FinSimpleCallback<String>) {
    }

    open fun runOnUiCallback(name: String, parameter: String?, callback: FinSimpleCallback<String>) {
        // 暂时不提供
    }

    open fun getCurrentWebViewUserAgent(): JSONObject {
        // 暂时不提供
        return JSONObject()
    }

    /**
     * Wraps the platform ValueCallback, null included, in an adapter, so subclasses override only
     * the Compat variant below.
     */
    fun serviceSubscribeCallbackHandler(
        event: String?,
        params: String?,
        viewId: Int,
        valueCallback: ValueCallback<String>?
    ) {
        serviceSubscribeCallbackHandlerCompat(event, params, viewId, SubscribeValueCallbackAdapter(valueCallback))
    }

    open fun serviceSubscribeCallbackHandlerCompat(event: String?, params: String?, viewId: Int, valueCallback: OnValueCallback<String>?) {
        // 暂时不提供
    }

    fun webSubscribeCallbackHandler(
        event: String?,
        params: String?,
        viewId: Int,
        valueCallback: ValueCallback<String>?
    ) {
        webSubscribeCallbackHandlerCompat(event, params, viewId, WebValueCallbackAdapter(valueCallback))
    }

    open fun webSubscribeCallbackHandlerCompat(event: String?, params: String?, viewId: Int, valueCallback: OnValueCallback<String>?) {
        // 暂时不提供
    }

    open fun showGlobalTip(title: String, icon: String) {
        val window = window
        // The toast view is found by tag on the decor view and created only when absent, so
        // repeated tips reuse one view; the casts expect a FrameLayout decor view and a ToastView.
        var finToastView = window.decorView.findViewWithTag(TAG_TOAST_VIEW) as FrameLayout?
        if (finToastView == null) {
            finToastView = ToastView(this)
            finToastView.tag = TAG_TOAST_VIEW
            window.decorView.cast<FrameLayout>().addView(finToastView)
        }
        finToastView.cast<ToastView>().showForever(title, icon)
    }

    fun invokeAidlServerApi(apiName: String, api: (AppAidlServer) -> Any?) {
        Log.d(TAG, "invokeAidlServerApi $apiName isServiceConnected : $isServiceConnected")
        // Only requests named "openRoom" close the applet, and they do so after the call has
        // returned or failed.
        val closeIfNeeded = {
            if (apiName in listOf("openRoom")) {
                closeApplet()
            }
        }
        // A null result is stored as Unit, so the queued entry's function always returns a value.
        val enqueueApi = {
            toBeInvokedAidlServerApis.add(AidlServerApi(apiName) { api(it) ?: Unit })
            // 判断bind的时间，如果在1s内则不重试
            if ((System.currentTimeMillis() - initialBindServiceTime) > 1000) {
                bindService()
            }
        }
        val invokeApi = {
            Log.d(TAG, "invokeAidlServerApi $apiName invoked")
            try {
                // Exceptions from the server call, RemoteException included, are logged and not
                // rethrown.
                api(appAidlServer)
            } catch (e: Exception) {
                Log.e(TAG, "invokeAidlServerApi:$apiName", e)
            }
            closeIfNeeded()
        }
        if (isServiceConnected) {
            invokeApi()
        } else {
            enqueueApi()
        }
    }

    /**
     * Hides the keyboard before leaving; a swipe-back leaves with no animation, otherwise the
     * server's back animations apply, with 0 meaning none. Returns the platform's result.
     */
    fun moveTaskToBack(nonRoot: Boolean, swipeBack: Boolean = false): Boolean {
        hideKeyboard(this)
        val back = super.moveTaskToBack(nonRoot)
        if (swipeBack) {
            overridePendingTransition(0, 0)
        } else {
            overridePendingTransition(
                activityTransitionAnim[MAP_KEY_TO_BACK_ENTER_ANIM] ?: 0,
                activityTransitionAnim[MAP_KEY_TO_BACK_EXIT_ANIM] ?: 0
            )
        }

        return back
    }

    open fun closeApplet(swipeBack: Boolean = false) {

    }

    open fun getAppId(): String {
        return ""
    }

    open fun getCurrentWebViewURLCompat(callback: OnValueCallback<String>?) {

    }

    open fun ifLoadingStatusMoveTaskToFront(appId: String?): Boolean {
        return false
    }

    open fun reportEvent(eventId:String, data:String) {
    }

    /**
     * The base ignores appId and result and only brings the task forward.
     */
    open fun onNavigateBackApp(appId:String, result:String?) {
        moveTaskToFront()
    }

    fun moveTaskToFront() {
        FLog.d(TAG, "onMoveTaskToFront")
        // MOVE_TASK_NO_USER_ACTION marks the move as not user-initiated, and the server's front
        // animations, 0 when unset, are passed as options.
        val am = getSystemService(ACTIVITY_SERVICE) as? ActivityManager
        am?.moveTaskToFront(
            taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION,
            ActivityOptionsCompat.makeCustomAnimation(
                this,
                activityTransitionAnim[MAP_KEY_TO_FRONT_ENTER_ANIM] ?: 0,
                activityTransitionAnim[MAP_KEY_TO_FRONT_EXIT_ANIM] ?: 0
            ).toBundle()
        )
    }

    @Instrumented
    override fun onNewIntent(intent: Intent?) {
        // The analytics hook runs before super; setIntent then makes getIntent return the new
        // intent, which setUserId later rewrites, while a null intent keeps the old one.
        VdsAgent.onNewIntent(this, intent)
        super.onNewIntent(intent)
        if (intent == null) return
        setIntent(intent)
    }

    /**
     * 获取当前webview的url
     */
    fun getCurrentWebViewURL(valueCallback: ValueCallback<String>?) {
        // Wraps the platform callback, so subclasses implement only getCurrentWebViewURLCompat.
        getCurrentWebViewURLCompat(ValueCallbackAdapter(valueCallback))
    }

}
