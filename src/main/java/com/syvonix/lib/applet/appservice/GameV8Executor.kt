/*
 * Runs the applet's service scripts in a WebView that is added to the service view. Every script
 * is queued until the page reports it has finished loading. start builds the launch option, keeps
 * it as an inline script in front of the page HTML, and calls preLoad; onPageLoaded then runs the
 * queued scripts in the order they arrived. The page reaches native code through the NativeBridge
 * object, which posts handler calls to the service view and hands timers to it. init must run
 * before any other method, since webView is lateinit.
 */
package com.syvonix.lib.applet.appservice

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.jsengine.JsEngine
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.log.logSdkToService
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.service.j2v8.J2V8Engine
import com.syvonix.lib.applet.service.j2v8.buildLaunchOption
import java.io.File

/**
 * The service engine where J2V8 is not used: the service page runs in a web view inside the
 * service view. Scripts sent before the page has loaded wait for it.
 */
internal class GameV8Executor(private val serviceView: ServiceView) : JsEngine {

    private lateinit var webView: WebView
    /**
     * Gates evaluation: while false, scripts go to pending instead of the WebView.
     */
    private var pageLoaded = false
    /**
     * True while a load is in flight, so a second preLoad does not load the page again.
     */
    private var loading = false
    /**
     * Empty until start, so a page preloaded before start loads without the launch option.
     */
    private var launchScript = ""
    /**
     * Scripts with their optional callbacks, waiting for the page to load; they run first in,
     * first out.
     */
    private val pending = mutableListOf<Pair<String, ValueCallback<String>?>>()

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
    override fun init(params: Bundle) {
        webView = WebView(serviceView.context).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    onPageLoaded()
                }
            }
            // JavascriptInterface methods are called off the main thread, which is why the handler
            // calls below are posted.
            addJavascriptInterface(Bridge(), "NativeBridge")
        }
        serviceView.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Loads the service page ahead of the start, once.
     */
    fun preLoad() {
        // Guard that makes preLoad a no-op once loading has begun or finished.
        if (loading || pageLoaded) return
        val page = serviceView.sourceFile(J2V8Engine.SERVICE_PAGE)
        if (!page.exists()) {
            FLog.e(TAG, "${page.path} not found")
            return
        }
        loading = true
        // The page's own file URL is the base, so relative resources resolve against its folder;
        // the launch script comes before the page text.
        webView.loadDataWithBaseURL("file://" + page.absolutePath, launchScript + page.readText(), "text/html", "UTF-8", null)
    }

    private fun onPageLoaded() {
        loading = false
        pageLoaded = true
        val scripts = pending.toList()
        pending.clear()
        scripts.forEach { (js, callback) -> webView.evaluateJavascript(js, callback) }
    }

    override fun isReady(): Boolean = pageLoaded

    /**
     * The launch option is set before the service page runs its scripts; a page preloaded before
     * the start gets it once it has loaded.
     */
    override fun start(params: FinAppInfo.StartParams?) {
        val launchOption = "var _launchOption = ${buildLaunchOption(params)?.toString() ?: "{}"}"
        launchScript = "<script>$launchOption</script>"
        // Queued if the page is not loaded yet; it then runs after load, after the inline copy has
        // already set the same value.
        evaluateJavascript(launchOption, null)
        preLoad()
    }

    override fun setBackgroundColor(color: Int) {
        webView.setBackgroundColor(color)
    }

    override fun updatePackages(packages: List<Package>, valueCallback: ValueCallback<String>) {
        packages.forEach { pkg ->
            val path = "${pkg.root.orEmpty().trim('/')}/${J2V8Engine.PACKAGE_SERVICE_SCRIPT}".trimStart('/')
            // A package whose service script cannot be read is skipped.
            readFile(path)?.let { execute(it, false) }
        }
        // Evaluated after the package scripts, so the callback gets the package count (two
        // packages give "2" JSON-encoded) once they have been sent.
        evaluateJavascript("'${packages.size}'", valueCallback)
    }

    /**
     * The page is loaded again from the start.
     */
    override fun reset() {
        // Both flags are cleared so that preLoad passes its guard; scripts queued for the old page
        // are dropped.
        pageLoaded = false
        loading = false
        pending.clear()
        preLoad()
    }

    override fun onDestroy() {
        pending.clear()
        webView.destroy()
    }

    override fun execute(js: String, log: Boolean) {
        if (log) logSdkToService(serviceView.activity.mFinAppInfo.appId, js)
        evaluateJavascript(js, null)
    }

    override fun evaluateJavascript(js: String, callback: ValueCallback<String>?) {
        // Before the page has loaded, the script and its callback wait in pending.
        if (pageLoaded) webView.evaluateJavascript(js, callback) else pending += js to callback
    }

    override fun readFile(path: String): String? = serviceView.readSourceFile(path)

    /**
     * What the service page calls on the native side.
     */
    private inner class Bridge {
        @JavascriptInterface
        fun invokeHandler(event: String?, params: String?, callbackId: Int) {
            // Posted so the handler runs on the service view's thread, not the bridge thread.
            serviceView.post { serviceView.invokeHandler(event, params, callbackId) }
        }

        @JavascriptInterface
        fun publishHandler(event: String?, params: String?, viewIds: String?) {
            serviceView.post { serviceView.publishHandler(event, params, viewIds) }
        }

        /** The service's timers: each calls the script back by its id. */
        @JavascriptInterface
        fun setTimeout(id: Int, delay: Long) = serviceView.setTimer(id, delay, false)

        @JavascriptInterface
        fun setInterval(id: Int, delay: Long) = serviceView.setTimer(id, delay, true)

        @JavascriptInterface
        fun clearTimeout(id: Int) = serviceView.clearTimer(id)

        // Timeouts and intervals share one id space, since both clear through clearTimer.
        @JavascriptInterface
        fun clearInterval(id: Int) = serviceView.clearTimer(id)
    }

    private companion object {
        const val TAG = "GameV8Executor"
    }
}
