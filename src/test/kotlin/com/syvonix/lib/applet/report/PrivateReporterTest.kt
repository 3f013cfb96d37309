package com.syvonix.lib.applet.report

import android.os.Looper
import app.net.StoreServerRule
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.modules.common.eventRecorder
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.applet.lib.core.store.main.FinStore
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PrivateReporterTest {

    @get:Rule val store = StoreServerRule()

    @Test
    fun aWantedEventIsPostedToItsStoreOnceTheCountIsReached() {
        val server = store.server
        server.enqueue(MockResponse().setBody("""{"data":{"reportable":true,"reportCountThreshold":1,"reportInterval":60,
            "reportMsgSizeThreshold":100,"reportMsgTypes":["applet_start"]},"errcode":"OK"}"""))
        server.enqueue(MockResponse().setBody("""{"data":{"reportable":true},"errcode":"OK"}"""))
        val api = "http://store.test/"
        val reporter = PrivateReporter(RuntimeEnvironment.getApplication(), FinAppConfig(),
            object : FinStore { override fun getConfig() = FinStoreConfig(apiServer = api, sdkSecret = "k") })
        reporter.registerEventListener()

        eventRecorder.recordLaunchEvent("a1", "1.0", 1, false, "2.0", "g", api, 1L, 2L, 3L, "pages/a")
        val end = System.currentTimeMillis() + 5000
        while (server.requestCount < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            Thread.sleep(5)
        }
        assertTrue(server.takeRequest().path!!.endsWith("runtime/data-report/config"))
        val post = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertTrue(post.path!!.endsWith("runtime/data-report/apm/private"))
        val body = JSONObject(post.body.readUtf8())
        val events = body.getJSONObject("record").getJSONArray("msgList")
        assertEquals(1, events.length())
        assertEquals("applet_start", events.getJSONObject(0).getString("eventType"))
        assertEquals(32, body.getString("sign").length)
        // sent events are no longer kept, and a type the store does not want is not kept
        eventRecorder.reportEvent("a1", "1.0", 1, false, "2.0", "g", api, "not wanted", 1L)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(eventRecorder.getEvents(api, 10).isEmpty())
        eventRecorder.unregisterTaskHandler(reporter)
    }
}
