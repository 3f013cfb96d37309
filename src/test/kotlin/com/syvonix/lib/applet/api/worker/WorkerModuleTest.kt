/*
 * Exercises the worker API module through an applet screen's ApisManager under Robolectric. Calls
 * go in by name with a JSON params string, and each answer is recorded in answers as "ok" or
 * "fail" followed by its errMsg. The first test checks three things: a worker's creation is
 * answered only once its web view's page finishes loading; a message posted in the meantime is
 * delivered to the page at that point; and terminating the worker removes its host from
 * WorkerHostRegistry and destroys the web view. The second test checks that destroying the module
 * also destroys its workers' web views.
 */
package com.syvonix.lib.applet.api.worker

import android.content.Intent
import com.syvonix.lib.applet.api.ActivityApiListener
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.view.webview.FinWebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkerModuleTest {

    /**
     * Both callbacks append here in arrival order, so one list assertion checks which calls
     * answered, whether each passed or failed, and in what sequence.
     */
    private val answers = mutableListOf<String>()
    private val callback = object : ICallback {
        override fun onSuccess(result: JSONObject?) { answers += "ok ${result?.optString("errMsg")}" }
        override fun onFail(result: JSONObject?) { answers += "fail ${result?.optString("errMsg")}" }
    }

    /** An applet's home screen and its API modules, as the screen builds them. */
    private val activity by lazy { Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
        .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"app1\"}")).create().get() }
    /**
     * Lazy, so the screen and module are built on first use inside each test, and initialize()
     * runs once before any invoke.
     */
    private val apis by lazy { ApisManager(activity, ActivityApiListener(activity), AppConfig("app1")).apply { initialize() } }

    @Test
    fun createWorkerAnswersOnceItsPageLoadsAndQueuedMessagesFollow() {
        // Both calls are answered at once. The post fails because no worker with id 1 exists yet,
        // and createWorker fails as invalid because it has no source.
        apis.invoke("postWorkerMessage", "{\"workerId\":1}", callback)
        apis.invoke("createWorker", "{\"workerId\":1}", callback)
        assertEquals(listOf("fail postWorkerMessage:fail worker not exist", "fail createWorker:fail param invalid"), answers)
        answers.clear()

        apis.invoke("createWorker", "{\"workerId\":1,\"source\":\"w.js\"}", callback)
        apis.invoke("postWorkerMessage", "{\"workerId\":1,\"data\":\"hi\"}", callback)
        // Only the post has answered so far. The message is accepted while createWorker is still
        // waiting for its page.
        assertEquals(listOf("ok postWorkerMessage:ok"), answers)
        // getHost returns a host while the worker lives; webViewOf reaches that host's web view
        // through reflection.
        val webView = webViewOf(WorkerHostRegistry.getInstance(activity).getHost(1)!!)
        val shadow = shadowOf(webView)
        // The page loads over the applet's source folder; the message waits for it.
        assertEquals(activity.finAppletContainer.appConfig.getMiniAppSourcePath(activity), shadow.lastLoadDataWithBaseURL.baseUrl)
        // Nothing has been evaluated yet, so the message is held rather than sent to a page that
        // has not loaded.
        assertNull(shadow.lastEvaluatedJavascript)

        // Finishing the load releases the pending createWorker answer and sends the held message
        // through WorkerBridge.subscribeHandler.
        shadow.webViewClient.onPageFinished(webView, "about:blank")
        assertEquals(listOf("ok postWorkerMessage:ok", "ok createWorker:ok"), answers)
        assertEquals("javascript:window.WorkerBridge.subscribeHandler('onWorkerMessage', {\"data\":\"hi\"})",
            shadow.lastEvaluatedJavascript)

        // Terminating must both drop the registry entry and destroy the web view, checked by the
        // two assertions below.
        apis.invoke("terminateWorker", "{\"workerId\":1}", callback)
        assertNull(WorkerHostRegistry.getInstance(activity).getHost(1))
        assertTrue(shadow.wasDestroyCalled())
    }

    @Test
    fun theModulesDestroyDestroysItsWorkersWebViews() {
        apis.invoke("createWorker", "{\"workerId\":2,\"source\":\"w.js\"}", callback)
        val webView = webViewOf(WorkerHostRegistry.getInstance(activity).getHost(2)!!)
        // The whole module is destroyed here, not the single worker, and the worker's web view
        // must still be destroyed.
        apis.onDestroy()
        assertTrue(shadowOf(webView).wasDestroyCalled())
    }

    /**
     * The host keeps its web view in a Kotlin lazy delegate, stored in a private field named with
     * the $delegate suffix. Reading the Lazy's value creates the web view if it does not exist
     * yet.
     */
    private fun webViewOf(host: WorkerHost) = WorkerHost::class.java.getDeclaredField("webView\$delegate")
        .apply { isAccessible = true }.get(host).let { (it as Lazy<*>).value as FinWebView }
}
