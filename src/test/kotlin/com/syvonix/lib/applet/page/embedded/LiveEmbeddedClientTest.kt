/*
 * Checks same-layer live views created through embeddedManager and the tasks run on them. A
 * live-pusher client registers its view in livePusherContainer by nativeViewId, hidden, and
 * attaches or detaches the Surface it is handed. Tasks then arrive through ApisManager or directly
 * on the page, and each answers the shared ICallback. The expected lists fix both the order of
 * outcomes and the exact errMsg for a missing view, a view of the wrong kind, or a missing
 * prerequisite.
 */
package com.syvonix.lib.applet.page.embedded

import android.content.Intent
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.webkit.ValueCallback
import com.syvonix.lib.applet.api.ActivityApiListener
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveEmbeddedClientTest {

    /**
     * The assertions read this right after the calls, so each answer is expected before its call
     * returns.
     */
    private val answers = mutableListOf<String>()
    private val callback = object : ICallback {
        override fun onSuccess(result: JSONObject?) { answers += "ok" }
        override fun onFail(result: JSONObject?) { answers += "fail ${result?.optString("errMsg")}" }
    }
    private val widget = object : IEmbeddedWidget {
        override fun getWidgetId() = 1L
        override fun setEventResponseType(type: IEmbeddedWidget.EventResponseType?) {}
        override fun evaluateJavascript(js: String?, callback: ValueCallback<String>?) {}
        override fun onClientError(client: IEmbeddedWidgetClient?) {}
    }

    @Test
    fun sameLayerPusherGetsItsSurfaceAndRunsTheServicesTasks() {
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"live1\"}")).create().get()
        activity.finAppletContainer.initPages(AppConfig("live1")).openPage("pages/live/index")
        // An ApisManager for the same app id is expected to route the task API names below to the
        // open page's views.
        val apis = ApisManager(activity, ActivityApiListener(activity), AppConfig("live1")).apply { initialize() }
        val pageCore = activity.currentPage!!.currentPageCore

        val client = pageCore.embeddedManager.createWidgetClient("live-pusher",
            mapOf("data" to "{\"nativeViewId\":\"p1\",\"data\":{\"url\":\"rtmp://127.0.0.1/live/s\"}}"), widget)!!
        val pusher = pageCore.livePusherContainer.livePusherViews["p1"]!!
        assertEquals(View.GONE, pusher.visibility)
        val surface = Surface(SurfaceTexture(0))
        client.onSurfaceCreated(surface)
        assertSame(surface, pusher.surface)

        fun task(api: String, id: String, event: String) =
            apis.invoke(api, "{\"nativeViewId\":\"$id\",\"eventName\":\"$event\"}", callback)
        task("invokeLivePusherTask", "p1", "pause")
        task("invokeLivePusherTask", "p1", "start")
        task("invokeLivePusherTask", "p1", "pause")
        task("invokeNativeViewTask", "p1", "toggleTorch")
        task("invokeNativeViewTask", "p1", "switchCamera")
        task("invokeNativeViewTask", "p1", "toggleTorch")
        task("invokeLivePusherTask", "p2", "start")
        // Traced: pause before start fails, then start and pause succeed, leaving the state
        // paused. The first toggleTorch fails on the front camera, switchCamera succeeds and the
        // second toggleTorch succeeds, leaving the torch on. p2 was never created.
        assertEquals(listOf("fail invokeLivePusherTask:fail not started", "ok", "ok",
            "fail invokeNativeViewTask:fail front camera has no torch", "ok", "ok",
            "fail invokeLivePusherTask:fail view not found"), answers)
        assertEquals("paused", pusher.state)
        assertEquals(true, pusher.torch)

        client.onSurfaceDestroyed(surface)
        assertNull(pusher.surface)
    }

    @Test
    fun liveViewWithoutItsStreamDoesNotStartAndATaskAPlayerLacksFails() {
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"live2\"}")).create().get()
        activity.finAppletContainer.initPages(AppConfig("live2")).openPage("pages/live/index")
        val page = activity.currentPage!!
        page.currentPageCore.embeddedManager.createWidgetClient("live-player", mapOf("data" to "{\"nativeViewId\":\"v1\"}"), widget)
        // showLivePusher without a url still answers ok and creates p1, so starting p1 later fails
        // on the empty url rather than a missing view.
        page.currentPageCore.invokeApi(null, "showLivePusher", "{\"nativeViewId\":\"p1\"}", callback)
        page.invokeNativeViewTask("{\"nativeViewId\":\"v1\",\"eventName\":\"play\"}", callback)
        page.invokeNativeViewTask("{\"nativeViewId\":\"v1\",\"eventName\":\"switchCamera\"}", callback)
        page.invokeLivePusherTask("{\"nativeViewId\":\"p1\",\"eventName\":\"start\"}", callback)
        // v1 is a player, so the pusher lookup does not find it and reports view not found.
        page.invokeLivePusherTask("{\"nativeViewId\":\"v1\",\"eventName\":\"start\"}", callback)
        assertEquals(listOf("ok", "fail invokeNativeViewTask:fail src is empty",
            "fail invokeNativeViewTask:fail switchCamera not supported", "fail invokeLivePusherTask:fail url is empty",
            "fail invokeLivePusherTask:fail view not found"), answers)
    }
}
