/*
 * Checks that on the JVM, where there is no J2V8 runtime, ServiceView runs the service page in a
 * child WebView and connects it to an applet screen's API modules. The test writes service.html
 * into the view's source folder, starts the view with launch params, and follows the launch option
 * first into the loaded page data and then, after onPageFinished, into evaluated script. It then
 * sends invokeHandler calls and checks that each answer comes back as a ServiceJSBridge callback
 * keyed by the call's id. This includes fails for an unknown API and for params that are not JSON.
 * Finally it checks that an event published on AppServiceBridge reaches the page.
 */
package com.syvonix.lib.applet.appservice

import android.content.Intent
import android.webkit.WebView
import com.syvonix.lib.applet.api.ActivityApiListener
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.AppServiceBridge
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceViewTest {

    @Test
    fun serviceRunsInWebViewAndItsInvokesReachTheApiModules() {
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"app1\"}")).create().get()
        val apis = ApisManager(activity, ActivityApiListener(activity), AppConfig("app1")).apply { initialize() }
        // The listener's callbacks do nothing; readiness is read from isEngineReady instead.
        val service = ServiceView(activity, object : OnEventListener {
            override fun onServiceStart() {}
            override fun onServiceReady() {}
        }, apis)
        // The page file must exist in the view's source folder before start. mkdirs creates that
        // folder in the test's fresh storage.
        service.sourceFile("service.html").apply { parentFile!!.mkdirs() }.writeText("<script src=\"a.js\"></script>")

        // No J2V8 runtime on the JVM: the service page runs in a web view inside the service view.
        val webView = service.getChildAt(0) as WebView
        // Path index, query a=1 and scene 1001 become the _launchOption object below. The query
        // string is parsed into {"a":"1"}, scene becomes the number 1001, and referrerInfo is
        // empty because the last argument is null.
        service.start(FinAppInfo.StartParams("index", "a=1", "1001", null))
        // Loading the page does not make the engine ready; readiness comes only when the page
        // finishes loading.
        assertFalse(service.isEngineReady())
        // The launch option is set ahead of the page's own scripts.
        val page = shadowOf(webView).lastLoadDataWithBaseURL
        assertTrue(page.baseUrl.endsWith("/source/service.html"))
        assertEquals("<script>var _launchOption = {\"path\":\"index\",\"query\":{\"a\":\"1\"},\"scene\":1001,\"referrerInfo\":{}}</script><script src=\"a.js\"></script>", page.data)

        val shadow = shadowOf(webView)
        // Finishing the load marks the engine ready and evaluates the same launch-option
        // assignment again, this time without the script tags.
        shadow.webViewClient.onPageFinished(webView, "service.html")
        assertTrue(service.isEngineReady())
        assertEquals("var _launchOption = {\"path\":\"index\",\"query\":{\"a\":\"1\"},\"scene\":1001,\"referrerInfo\":{}}", shadow.lastEvaluatedJavascript)

        // Id 7 selects the callback on the page side. The answer is getSystemInfo's result object,
        // which must carry the platform field.
        service.invokeHandler("getSystemInfo", "{}", 7)
        val answer = shadow.lastEvaluatedJavascript
        assertTrue(answer, answer.startsWith("javascript:ServiceJSBridge.invokeCallbackHandler(7,{") && "\"platform\":\"android\"" in answer)
        // An API that no module handles is answered as a fail with "unimplemented" through the
        // same callback id.
        service.invokeHandler("noSuchApi", "{}", 8)
        assertEquals("javascript:ServiceJSBridge.invokeCallbackHandler(8,{\"errMsg\":\"noSuchApi:fail unimplemented\"})", shadow.lastEvaluatedJavascript)
        // Params that do not parse as JSON are answered as a fail with "param invalid" for the
        // API's own name.
        service.invokeHandler("setStorageSync", "not json", 9)
        assertEquals("javascript:ServiceJSBridge.invokeCallbackHandler(9,{\"errMsg\":\"setStorageSync:fail param invalid\"})", shadow.lastEvaluatedJavascript)

        // Events the native side publishes reach the service's bridge.
        AppServiceBridge.getInstance(activity).publish("onKeyboard", "{\"h\":1}")
        // Published events go through subscribeHandler with their params as they were published,
        // followed by a trailing 0.
        assertEquals("javascript:ServiceJSBridge.subscribeHandler('onKeyboard',{\"h\":1},0)", shadow.lastEvaluatedJavascript)
    }
}
