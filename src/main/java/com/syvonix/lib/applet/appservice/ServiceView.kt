package com.syvonix.lib.applet.appservice

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.remotedebug.RemoteDebugManager
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.jsengine.JsEngine
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.service.j2v8.DebugV8Executor
import com.syvonix.lib.applet.service.j2v8.J2V8AsyncEngine
import com.syvonix.lib.applet.service.j2v8.J2V8Engine
import com.syvonix.lib.applet.ui.window.runOnUiThread
import com.syvonix.lib.applet.util.StorageUtil
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.ServiceEventBridge
import org.json.JSONObject
import sdk.applet.base.core.runtime.bridge.ViewIdParser
import tsch.qsch.sq.sq.do_.qsch.sqch.ServiceReadyHandler
import tsch.qsch.sq.sq.do_.qsch.sqch.ServiceStartHandler
import java.io.File

@SuppressLint("ViewConstructor")
internal class ServiceView(
    val activity: FinAppHomeActivity,
    val mEventListener: OnEventListener,
    val mApisManager: ApisManager
) : LinearLayout(activity) {

    private val appDataSource
        get() = activity.finAppletContainer

    /**
     * With J2V8, a remoteDebug applet gets DebugV8Executor only when isV8DebugSupported() passes,
     * and every other applet gets J2V8AsyncEngine. Without J2V8, GameV8Executor is used in all
     * cases.
     */
    private var engine: JsEngine = if (activity.finAppletContainer.useJ2V8Engine()) {
        when {
            appDataSource.finAppInfo.appType == "remoteDebug" && isV8DebugSupported() -> {
                FLog.d("AppService", "jsEngine generate V8 DEBUG")
                DebugV8Executor(this)
            }
            else -> {
                FLog.d("AppService", "jsEngine generate J2V8AsyncEngine")
                J2V8AsyncEngine(this)
            }
        }
    } else {
        // For remoteDebug applets, RemoteDebugManager is set up with the debug channel and url
        // before GameV8Executor is built.
        appDataSource.finAppInfo.apply {
            if (appType == "remoteDebug") {
                RemoteDebugManager.init(activity, debugInfo.channelId, debugInfo.url)
            }
        }
        GameV8Executor(this)
    }

    var serviceReady = false

    init {
        val isJ2V8 = engine is J2V8Engine
        // The engine learns through the "isGame" flag whether the container runs a game.
        engine.init(Bundle().apply {
            putBoolean("isGame", activity.finAppletContainer.isGame())
        })
        // Events the native side sends to this screen's service (AppServiceBridge.publish).
        ServiceEventBridge.of(activity).receiver = { event, params -> subscribeHandlerDefault(event, params) }
    }

    /**
     * The service's API bridge: an invoke goes to its API module through the APIs manager, and the
     * answer (with an errMsg of "<event>:ok" or ":fail" when the module gave none) goes back to the
     * service's callback [callbackId]. The service page says it has started ("serviceStart") and is
     * ready ("serviceReady") the same way, each with its app config as params.
     */
    fun invokeHandler(event: String?, params: String?, callbackId: Int) {
        event ?: return
        fun answer(result: JSONObject?, ok: Boolean) {
            val res = result ?: JSONObject()
            if (!res.has("errMsg")) res.put("errMsg", (if (ok) apiOk(event) else apiFail(event)).getString("errMsg"))
            evaluateJs(String.format("javascript:ServiceJSBridge.invokeCallbackHandler(%s,%s)", callbackId, res), false)
        }
        when (event) {
            "serviceStart" -> ServiceStartHandler(activity, mEventListener, params).start()
            "serviceReady" -> {
                serviceReady = true
                ServiceReadyHandler(activity, mEventListener, params).start()
            }
            else -> return mApisManager.invoke(event, params, object : ICallback {
                override fun onSuccess(result: JSONObject?) = answer(result, true)
                override fun onFail(result: JSONObject?) = answer(result, false)
            })
        }
        answer(null, true)
    }

    /**
     * The service publishes [event] to the pages [viewIds] (every page when it names none); their
     * scripts hear it.
     */
    fun publishHandler(event: String?, params: String?, viewIds: String?) {
        activity.appletLoader?.notifyPageSubscribeHandler(event, params, ViewIdParser.parse(viewIds).ifEmpty { null }?.toIntArray())
    }

    /**
     * A file of the applet's unzipped source, for the store and base-library version it runs on.
     */
    fun sourceFile(path: String): File {
        val container = activity.finAppletContainer
        val info = container.finAppInfo
        val dir = StorageUtil.getMiniAppSourcePath(activity, container.finStoreConfig.storeName, info.frameworkVersion, info.appId)
        return File(dir, path.trimStart('/'))
    }

    fun readSourceFile(path: String): String? =
        sourceFile(path).takeIf { it.isFile }?.readText()

    /**
     * 预加载service
     */
    fun preLoadService() {
        FLog.d("AppService", "preLoadService")
        val engine = this.engine
        // Only GameV8Executor has a preload step; for the other engines this call only logs.
        if (engine is GameV8Executor) {
            engine.preLoad()
        }
    }

    // Needs API 23+ and the optional class below on the classpath
    fun isV8DebugSupported(): Boolean {
        // Below API 23 the debug engine is never chosen. Any Throwable from the class lookup,
        // including linkage errors, counts as unsupported.
        if (Build.VERSION.SDK_INT < 23) return false
        val clazz = try {
            Class.forName("com.syvonix.lib.applet.c.g.a")
        } catch (t: Throwable) {
            null
        }
        return clazz != null
    }

    fun isEngineReady(): Boolean = engine.isReady()

    fun start(params: FinAppInfo.StartParams?) {
        engine.start(params)
    }

    fun setWebViewBackgroundColor(@ColorInt color: Int) {
        engine.setBackgroundColor(color)
    }

    fun updatePackages(packages: List<Package>, valueCallback: ValueCallback<String>) {
        engine.updatePackages(packages, valueCallback)
    }

    fun resetEngine() {
        engine.reset()
    }

    /**
     * Child views are removed before the engine is destroyed, and both happen whenever the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
        engine.onDestroy()
        if (timerManagerLazy.isInitialized()) timerManager.cancelAll()
    }

    private val timerManagerLazy = lazy { com.syvonix.lib.applet.appservice.timer.TimerManager() }
    private val timerManager by timerManagerLazy

    /**
     * The service's script sets its timer [id] (setTimeout; setInterval when [repeat]): after [delay]
     * ms, and every [delay] ms after when it repeats, the script hears `ServiceJSBridge.timerCallback(id)`.
     */
    fun setTimer(id: Int, delay: Long, repeat: Boolean) {
        val task = object : com.syvonix.lib.applet.jsengine.timer.AppTimerTask(id, delay, if (repeat) delay else 0L) {
            override fun run() = context.runOnUiThread { evaluateJs("javascript:ServiceJSBridge.timerCallback($id)", false) }
        }
        if (repeat) timerManager.scheduleRepeating(task) else timerManager.scheduleOnce(task)
    }

    /** clearTimeout / clearInterval of the service's script. */
    fun clearTimer(id: Int) = timerManager.cancelTask(id)

    fun evaluateJs(
        js: String,
        useTimer: Boolean = true
    ) {
        engine.execute(js, useTimer)
    }

    fun evaluateJavascriptOnUiThread(js: String, callback: ValueCallback<String>?) {
        // This call is posted to the UI thread so the callback can receive the result. evaluateJs
        // runs on the caller's thread.
        context.runOnUiThread {
            engine.evaluateJavascript(js, callback)
        }
    }

    fun readFile(path: String) = engine.readFile(path)

    fun subscribeHandlerDefault(event: String?, params: String?) {
        subscribeHandler(event, params, 0)
    }

    fun subscribeHandler(event: String?, params: String?, published: Int?) {
        // The event name is wrapped in single quotes, while params and published are inserted raw
        // as JS expressions. For example, "onAppShow", "{}", 0 becomes
        // subscribeHandler('onAppShow',{},0), and a null published becomes null.
        val format = String.format(
            "service subscribeHandler('%s',%s,%s)",
            event,
            params,
            published
        )
        FLog.d("AppService", format)
        val js = String.format(
            "javascript:ServiceJSBridge.subscribeHandler('%s',%s,%s)",
            event,
            params,
            published
        )
        evaluateJs(js, true)
    }

    /**
     * This builds the same script as subscribeHandler, but runs it through evaluateJavascriptOnUiThread so
     * the caller gets the result.
     */
    fun subscribeHandlerWithCallback(
        event: String?,
        params: String?,
        published: Int?,
        callback: ValueCallback<String>?
    ) {
        val format = String.format(
            "service subscribeHandler('%s',%s,%s)",
            event,
            params,
            published
        )
        FLog.d("AppService", format)
        val js = String.format(
            "javascript:ServiceJSBridge.subscribeHandler('%s',%s,%s)",
            event,
            params,
            published
        )
        evaluateJavascriptOnUiThread(js, callback)
    }
}
