/*
 * Runs one worker script in its own FinWebView. The constructor builds an HTML page that loads
 * worker.js and the given source, then loads it with the applet source directory as base URL.
 * Messages to the worker go through dispatchMessage: they are queued in postWorkerMsgTasks until
 * onPageFinished sets pageFinished, then delivered as JavaScript calls to
 * WorkerBridge.subscribeHandler. Messages from the worker arrive through the bridge's synchronous
 * "postWorkerMessage" event. They are tagged with workerId and forwarded on the main thread to the
 * ServiceView as "onWorkerMessage".
 */
package com.syvonix.lib.applet.api.worker

import com.syvonix.lib.applet.appservice.ServiceView
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.tbs.IWebView
import com.syvonix.lib.applet.tbs.WebViewClient
import com.syvonix.lib.applet.utils.MainThreadHelper
import applet.sdk.runtime.core.file.AppPaths
import org.json.JSONObject
import java.io.File
import java.util.Collections
import java.util.LinkedList

class WorkerHost(
    private val activity: FinAppHomeActivity,
    private val workerId: Long,
    source: String,
    val callback: Callback
) {

    /**
     * First touched in setupWebView during init, so the WebView is in fact built in the
     * constructor.
     */
    private val webView: FinWebView by lazy {
        FinWebView(activity)
    }

    /**
     * Set after callback.onReady runs, so a message sent from inside onReady is still queued and
     * then delivered by the drain loop below.
     */
    private var pageFinished = false

    /**
     * Kept in FIFO order; the synchronized wrapper locks each add and removeAt call individually.
     */
    private val postWorkerMsgTasks: MutableList<Runnable> by lazy {
        Collections.synchronizedList(
            LinkedList<Runnable>()
        )
    }

    private fun resolveAppletContainer(): ServiceView {
        return activity.finAppletContainer.containerComponent.serviceView
    }

    /**
     * Only "postWorkerMessage" with non-null params does anything; every other call is just
     * logged, and the sync invoke always returns null.
     */
    private val bridge = object : IBridge {
        override fun invoke(event: String?, params: String?): String? {
            FLog.d("Worker", "invoke-sync(event=$event params=$params)")
            if (params != null) {
                when (event) {
                    "postWorkerMessage" -> {
                        val jsonParam = JSONObject(params)
                        // The id lets the service side tell workers apart; dispatchMessage strips
                        // the same key from messages going back in.
                        jsonParam.put("workerId", workerId)
                        // Delivery is posted to the main-thread handler, so invoke returns before
                        // the ServiceView sees the message.
                        MainThreadHelper.getHandler().post {
                            val appletServiceView = resolveAppletContainer()
                            appletServiceView.subscribeHandlerDefault(
                                "onWorkerMessage",
                                jsonParam.toString()
                            )
                        }
                        return null
                    }
                }
            }

            return null
        }

        override fun invoke(event: String?, params: String?, viewId: String?) {
            FLog.d("Worker", "invoke-async(event=$event params=$params)")
        }

        override fun webInvoke(event: String?, params: String?, viewId: String?) {
            FLog.d("Worker", "webInvoke(event=$event params=$params)")
        }

        override fun callback(callback: String?, result: String?) {
            FLog.d("Worker", "callback(result=$result)")
        }

        override fun webCallback(callback: String?, result: String?) {
            FLog.d("Worker", "webCallback(result=$result)")
        }

        override fun publish(event: String?, params: String?, viewId: String?) {
            FLog.d("Worker", "publish(event=$event params=$params)")
        }

        override fun webPublish(event: String?, params: String?, viewId: String?) {
            FLog.d("Worker", "webPublish(event=$event params=$params)")
        }
    }

    init {
        // The relative worker.js path and $source are resolved against the base URL given to
        // loadDataWithBaseURL; source is inserted into the tag unescaped.
        val htmlContent = """
            <!DOCTYPE html>
            <html>
            <head>
              <meta name="content-type" content="text/html; charset=utf-8">
              <meta http-equiv="Content-Type" content="text/html; charset=utf-8" />
              <meta id="viewport" name="viewport" content="width=device-width,user-scalable=no,initial-scale=1,maximum-scale=1,minimum-scale=1,viewport-fit=cover">
              <script charset="utf-8" src="../../../framework/script/worker.js" type="text/javascript"></script>
              <script charset="utf-8" src="$source" type="text/javascript"></script>
            </head>
            <body>
                Worker
            </body>
            </html>
        """

        setupWebView()
        // The trailing separator makes the base URL a directory, so relative script paths resolve
        // inside the applet source folder.
        val sourcePath =
            AppPaths.normalize(activity.finAppletContainer.appConfig.getMiniAppSourcePath(activity)) + File.separator
        webView.loadDataWithBaseURL(sourcePath, htmlContent, "text/html", "UTF-8", null)
    }

    private fun setupWebView() {
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: IWebView, url: String?) {
                super.onPageFinished(view, url)
                callback.onReady()
                pageFinished = true
                // Drains from the front, so queued messages reach the worker in the order
                // dispatchMessage received them.
                while (postWorkerMsgTasks.isNotEmpty()) {
                    val task = postWorkerMsgTasks.removeAt(0)
                    task.run()
                }
            }
        })

        webView.setJsHandler(bridge)
    }

    fun dispatchMessage(msg: JSONObject) {
        // The dispatcher mutates the caller's JSONObject by removing workerId before publishing.
        val dispatcher: (JSONObject) -> Unit = {
            it.remove("workerId")
            publish2("onWorkerMessage", it)
        }
        // Before the page finishes loading, a script call would reach no WorkerBridge, so the
        // message is queued instead.
        if (pageFinished) {
            dispatcher(msg)
        } else {
            postWorkerMsgTasks.add(PostWorkerMessageTask(dispatcher, msg))
        }
    }

    fun destroy() {
        webView.destroy()
    }

    private fun publish2(event: String, params: JSONObject) {
        // params is inlined through JSONObject.toString and lands as a JavaScript object literal
        // argument.
        val script = "javascript:window.WorkerBridge.subscribeHandler('$event', $params)"
        webView.evaluateJavascript(script, null)
    }

    // Message queued until the worker page has finished loading
    private class PostWorkerMessageTask(
        private val dispatcher: (JSONObject) -> Unit,
        private val msg: JSONObject
    ) : Runnable {
        override fun run() {
            dispatcher(msg)
        }
    }

    /**
     * onReady fires from onPageFinished, before queued messages are flushed.
     */
    interface Callback {
        fun onReady()
    }
}
