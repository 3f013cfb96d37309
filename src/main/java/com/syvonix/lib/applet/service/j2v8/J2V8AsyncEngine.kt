/*
 * Runs mini-program scripts in a J2V8 runtime rather than a WebView. init builds a V8Executor, and
 * once the runtime exists it registers MessageHandler as the JS-callable "messageHandler" and
 * marks the engine ready. Commands sent through the executor, "add" and "executeScript", are
 * handled by MessageHandler.messageHandler as a V8Array. Script results travel back through
 * EngineHandler to the ValueCallback stored under an id. Calls made before the runtime is ready
 * are retried on the handler every 20 ms, and init must run before any other method because the
 * fields are lateinit.
 */
package com.syvonix.lib.applet.service.j2v8

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.annotation.Keep
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.appservice.ServiceView
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.log.logSdkToService
import core.runtime.javascript.engine.v8.executor.V8Executor

internal class J2V8AsyncEngine(appService: ServiceView) : J2V8Engine(appService) {
    /**
     * Created in init with the no-argument Handler constructor, so it uses the looper of the
     * thread that calls init. It carries both the 20 ms retries and the result messages.
     */
    private lateinit var handler: EngineHandler
    private lateinit var v8Executor: V8Executor
    /**
     * Keyed by the callback's hashCode string. If one callback object is passed twice before an
     * answer arrives, both calls share one entry, and the first result removes it.
     */
    private lateinit var postMessageValueCallbacks: MutableMap<String, ValueCallback<String>>
    private var engineReady = false

    override fun init(params: Bundle) {
        super.init(params)

        postMessageValueCallbacks = mutableMapOf()
        handler = EngineHandler(this)

        // Only the user agent string is used from this WebView, and it is handed to
        // registerInterfaces.
        val userAgent = WebView(activity).settings.userAgentString

        // Sets ready before onEngineReady, so scripts queued from onEngineReady run at once
        // instead of waiting for a retry.
        val initRuntime: (V8) -> Unit = {
            it.registerJavaMethod(
                    MessageHandler(this),
                    "messageHandler",
                    "messageHandler",
                    arrayOf(V8Array::class.java)
            )

            registerInterfaces(it, userAgent)
            engineReady = true

            onEngineReady()
        }

        // The "isGame" flag only chooses the executor type. Both variants forward onRuntimeCreated
        // to the same initRuntime.
        v8Executor = if (params.getBoolean("isGame", false)) {
            object :
                    GameV8Executor(activity, "messageHandler") {
                override fun onRuntimeCreated(runtime: V8) {
                    initRuntime(runtime)
                }
            }
        } else {
            object : DefaultV8Executor(
                    activity, "messageHandler"
            ) {
                override fun onRuntimeCreated(runtime: V8) {
                    initRuntime(runtime)
                }
            }
        }

        v8Executor.start()
    }

    override fun injectLaunchOption(params: FinAppInfo.StartParams?) {
        val launchOption = buildLaunchOption(params)
        // A null launch option becomes the string "{}", and the "add" branch stores it as a JS
        // string under _launchOption.
        v8Executor.sendMessage("add", "_launchOption", launchOption?.toString() ?: "{}")
    }

    override fun evaluateJavascript(js: String, callback: ValueCallback<String>?) {
        logSdkToService(appInfo().appId, " j2v8 excuting: $js")
        // A blank script is answered with null at once and never reaches the executor.
        if (js.isBlank()) {
            callback?.onReceiveValue(null)
            return
        }

        fun runScript() {
            try {
                if (callback == null) {
                    v8Executor.sendMessage("executeScript", js)
                } else {
                    // The id travels to the runtime as the third array element, and MessageHandler
                    // returns it with the result.
                    val id = callback.hashCode().toString()
                    postMessageValueCallbacks[id] = callback
                    v8Executor.sendMessage("executeScript", js, id)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Checks again every 20 ms until the V8 runtime is ready
        fun runWhenReady() {
            when {
                engineReady -> runScript()
                else -> handler.postDelayed({
                    runWhenReady()
                }, 20L)
            }
        }

        runWhenReady()
    }

    /**
     * Unlike evaluateJavascript, a blank script here is still sent, and MessageHandler then drops
     * it.
     */
    override fun execute(js: String, log: Boolean) {
        if (log) {
            logSdkToService(appInfo().appId, js)
        }

        fun runScript() {
            try {
                v8Executor.sendMessage("executeScript", js)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun runWhenReady() {
            when {
                engineReady -> runScript()
                else -> handler.postDelayed({
                    runWhenReady()
                }, 20L)
            }
        }

        runWhenReady()
    }

    override fun loadUrlScript(js: String, url: String, log: Boolean) {
        if (log) {
            logSdkToService(appInfo().appId, js)
        }

        fun runScript() {
            try {
                v8Executor.sendMessage("executeScript", js)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun runWhenReady() {
            when {
                engineReady -> runScript()
                else -> handler.postDelayed({
                    runWhenReady()
                }, 20L)
            }
        }

        runWhenReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        v8Executor.release()
        postMessageValueCallbacks.clear()
        // Cancels pending readiness retries, so queued scripts are dropped after destroy.
        handler.removeCallbacksAndMessages(null)
        engineReady = false
    }

    class EngineHandler(val engine: J2V8AsyncEngine) : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // Only what == 1, as posted by MessageHandler, is handled. A non-map obj is
                    // ignored.
                    val params = msg.obj as? Map<*, *> ?: return
                    val valueCallbackId = params["valueCallbackId"] as String?
                    engine.postMessageValueCallbacks.remove(valueCallbackId)?.onReceiveValue(params["result"] as String?)
                }
            }
        }

    }

    @Keep
    class MessageHandler(private val engine: J2V8AsyncEngine) {

        private val handler: EngineHandler
            get() = engine.handler
        private val v8: V8
            get() = engine.v8Runtime()

        @Keep
        fun messageHandler(v8Array: V8Array) {
            val size = v8Array.length()
            when (v8Array.get(0)) {
                "add" -> {
                    if (size < 3) return
                    val key = v8Array.get(1)?.toString() ?: return
                    // Values of any other type are skipped without an error.
                    when (val value = v8Array.get(2)) {
                        is V8Object -> v8.add(key, value)
                        is String -> v8.add(key, value)
                        is Int -> v8.add(key, value)
                        is Double -> v8.add(key, value)
                        is Boolean -> v8.add(key, value)
                    }
                }
                "executeScript" -> {
                    if (size < 2) return
                    val js = v8Array.get(1)?.toString()
                    if (js.isNullOrBlank()) return

                    val result = try {
                        v8.executeScript(js)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A script that throws answers null, so a registered callback still hears.
                        null
                    }

                    // The text is taken before the V8Object is released. For example, a script
                    // whose value is 42 returns an Int and yields "42".
                    val resultString = result?.toString()
                    (result as? V8Object)?.release()
                    // A third element is the callback id. If it is missing or blank, the result is
                    // discarded.
                    if (size > 2) {
                        v8Array.get(2)?.toString()?.takeIf { !it.isBlank() }?.let {
                            val params = mapOf("valueCallbackId" to it, "result" to resultString)
                            // Posting through the handler runs the callback on the handler's
                            // looper rather than inside the runtime call.
                            handler.obtainMessage(1, params).sendToTarget()
                        }
                    }
                }
            }
        }

    }

}
