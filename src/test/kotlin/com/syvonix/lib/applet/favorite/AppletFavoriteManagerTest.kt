/*
 * Checks AppletFavoriteManager against a mock store server provided by StoreServerRule. Adding a
 * release applet as a favourite sends one request to the store's favourite-add endpoint, and
 * afterwards isFavorite reports that user and applet as a favourite. A temporary applet is refused
 * without any request being sent. The context helper builds a minimal FinAppContext in which only
 * the app type varies, and whose performance manager ignores every call.
 */
package com.syvonix.lib.applet.favorite

import android.os.Looper
import app.net.StoreServerRule
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.sdk.model.Performance
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppletFavoriteManagerTest {

    /**
     * Applied as a JUnit rule around each test; server is read through it on every access.
     */
    @get:Rule val store = StoreServerRule()
    private val server get() = store.server

    private fun context(appType: String) = object : FinAppContext {
        override val appId = "app1"
        override val finAppConfig = FinAppConfig(userId = "u1")
        override val finAppInfo = FinAppInfo(appId = "app1", appType = appType, finStoreConfig = FinStoreConfig(apiServer = "store.example"))
        // Every performance call is accepted and dropped, and the list calls answer with nothing.
        override val performanceManager = object : IAppletPerformanceManager {
            override fun addPerformance(performance: Performance) {}
            override fun traceEventStart(performance: Performance) {}
            override fun traceEventEnd(performance: Performance) {}
            override fun getPerformanceList(): List<Performance> = emptyList()
            override fun getPerformanceList(callback: FinCallback<List<Performance>>) {}
            override fun addPerformanceListener(entryTypes: List<String>, performanceListener: IAppletPerformanceManager.PerformanceListener) {}
            override fun removePerformanceListener(performanceListener: IAppletPerformanceManager.PerformanceListener) {}
        }
    }

    @Test
    fun addingAFavouriteAsksTheStoreAndRemembersItWhilePreviewsNeverAsk() {
        val manager = AppletFavoriteManager.instance
        // One canned success answer is queued, matching the single request the test expects.
        server.enqueue(MockResponse().setBody("""{"data":{},"errcode":"OK","errMsg":""}"""))
        var done = false
        manager.addFavorite(context(FinAppletType.RELEASE.value), { done = true }, {})
        // The loop idles the main looper between short sleeps until the success callback has run
        // or five seconds have passed, so a result posted to the main thread gets a chance to run.
        val end = System.currentTimeMillis() + 5000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(done)
        // The manager remembers the favourite by user id u1 and app id app1, both taken from the
        // context.
        assertEquals(true, manager.isFavorite("u1", "app1"))
        val request = server.takeRequest()
        // The path is passed as the failure message, so a wrong endpoint shows up in the test
        // output.
        assertTrue(request.path!!, request.path!!.endsWith("/api/v1/mop/runtime/applet/favorite/add"))
        // the store is named by the interceptor, not sent on
        assertNull(request.getHeader("fin-applet-store-config-json"))
        // The request body carries the applet's id as JSON.
        assertTrue(request.body.readUtf8().contains("\"appId\":\"app1\""))

        var refused = false
        // refused is read right after the call, so a temporary applet must be refused
        // synchronously through the failure callback.
        manager.addFavorite(context(FinAppletType.TEMPORARY.value), {}, { refused = true })
        assertTrue(refused)
        // The count stays at the one request made by the release add.
        assertEquals(1, server.requestCount)
    }
}
