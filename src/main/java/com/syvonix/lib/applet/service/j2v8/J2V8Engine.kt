package com.syvonix.lib.applet.service.j2v8

import android.os.Bundle
import android.webkit.ValueCallback
import com.eclipsesource.v8.JavaVoidCallback
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.appservice.ServiceView
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.jsengine.JsEngine
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.Package
import org.json.JSONObject

/**
 * A service engine on a J2V8 runtime. The runtime has no DOM: the service page's scripts are read
 * from the applet's source folder and run one by one, and the service reaches the native side
 * through the functions [registerInterfaces] puts on the runtime.
 */
abstract class J2V8Engine internal constructor(internal val appService: ServiceView) : JsEngine {

    protected val activity: FinAppHomeActivity
        get() = appService.activity

    @Volatile
    private var runtime: V8? = null

    @Volatile
    private var ready = false

    /**
     * A start asked for before the runtime was ready; it runs once the engine is ready.
     */
    private var pendingStart: (() -> Unit)? = null

    override fun init(params: Bundle) {
    }

    override fun isReady(): Boolean = ready

    fun appInfo(): FinAppInfo = activity.mFinAppInfo

    fun v8Runtime(): V8 = runtime ?: throw IllegalStateException("V8 runtime not created")

    /**
     * Hands the launch option to the service before its scripts run.
     */
    abstract fun injectLaunchOption(params: FinAppInfo.StartParams?)

    /**
     * Runs [js], the text of the script at [url].
     */
    abstract fun loadUrlScript(js: String, url: String, log: Boolean)

    /**
     * Called on the runtime's thread once it exists: the page's user agent and the bridge the
     * service calls native APIs through.
     */
    protected fun registerInterfaces(v8: V8, userAgent: String) {
        runtime = v8
        v8.add("__userAgent", userAgent)
        v8.registerJavaMethod(JavaVoidCallback { _, args ->
            val event = args.getString(0)
            val params = if (args.length() > 1) args.get(1)?.toString() else null
            val callbackId = if (args.length() > 2) args.getInteger(2) else 0
            activity.runOnUiThread { appService.invokeHandler(event, params, callbackId) }
        }, "invokeHandler")
        v8.registerJavaMethod(JavaVoidCallback { _, args ->
            val event = args.getString(0)
            val params = if (args.length() > 1) args.get(1)?.toString() else null
            val viewIds = if (args.length() > 2) args.get(2)?.toString() else null
            activity.runOnUiThread { appService.publishHandler(event, params, viewIds) }
        }, "publishHandler")
        // The service's timers, as on the web views' NativeBridge: setTimeout/setInterval(id, delay) and their clears.
        val timers = V8Object(v8)
        listOf("setTimeout" to false, "setInterval" to true).forEach { (name, repeat) ->
            timers.registerJavaMethod(JavaVoidCallback { _, args ->
                appService.setTimer(args.getInteger(0), (args.get(1) as? Number)?.toLong() ?: 0L, repeat)
            }, name)
        }
        listOf("clearTimeout", "clearInterval").forEach { name ->
            timers.registerJavaMethod(JavaVoidCallback { _, args -> appService.clearTimer(args.getInteger(0)) }, name)
        }
        v8.add("NativeBridge", timers)
        timers.release()
    }

    protected fun onEngineReady() {
        FLog.d(TAG, "engine ready")
        activity.runOnUiThread {
            ready = true
            pendingStart?.invoke()
            pendingStart = null
        }
    }

    /**
     * The service page's scripts, in page order, each run from the applet's source folder.
     */
    override fun start(params: FinAppInfo.StartParams?) {
        val run = {
            injectLaunchOption(params)
            val page = readFile(SERVICE_PAGE)
            if (page == null) {
                FLog.e(TAG, "$SERVICE_PAGE not found")
            } else {
                SCRIPT_SRC.findAll(page).map { it.groupValues[1] }.forEach { src ->
                    readFile(src)?.let { loadUrlScript(it, src, false) } ?: FLog.e(TAG, "script $src not found")
                }
            }
        }
        if (ready) run() else pendingStart = run
    }

    /**
     * A runtime has no background to colour.
     */
    override fun setBackgroundColor(color: Int) {
    }

    /**
     * Each package's service script runs; the callback hears the last result.
     */
    override fun updatePackages(packages: List<Package>, valueCallback: ValueCallback<String>) {
        packages.forEach { pkg ->
            val path = "${pkg.root.orEmpty().trim('/')}/$PACKAGE_SERVICE_SCRIPT".trimStart('/')
            readFile(path)?.let { loadUrlScript(it, path, false) }
        }
        evaluateJavascript("'${packages.size}'", valueCallback)
    }

    override fun reset() {
        pendingStart = null
    }

    override fun onDestroy() {
        ready = false
        pendingStart = null
        runtime = null
    }

    override fun readFile(path: String): String? = appService.readSourceFile(path)

    companion object {
        private const val TAG = "J2V8Engine"
        const val SERVICE_PAGE = "service.html"
        const val PACKAGE_SERVICE_SCRIPT = "app-service.js"
        private val SCRIPT_SRC = Regex("<script[^>]*\\ssrc=[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)
    }
}

/**
 * The launch option the service reads as `_launchOption`: path, query (as an object), scene
 * and the caller's extras as referrer info; null without start params.
 */
fun buildLaunchOption(params: FinAppInfo.StartParams?): JSONObject? {
    params ?: return null
    val query = JSONObject()
    params.query?.split('&')?.filter { it.isNotEmpty() }?.forEach {
        val kv = it.split('=', limit = 2)
        query.put(kv[0], kv.getOrElse(1) { "" })
    }
    return JSONObject()
        .put("path", params.path.orEmpty())
        .put("query", query)
        .put("scene", params.scene?.toIntOrNull() ?: 0)
        .put("referrerInfo", params.extras?.let { JSONObject(it.toString()) } ?: JSONObject())
}
