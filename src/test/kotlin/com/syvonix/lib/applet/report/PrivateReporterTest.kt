/*
 * A store created by an applet launch gets a private reporter for its events. The mock store
 * answers the report config with a count threshold of 1 and only applet_start wanted. One recorded
 * launch event is therefore enough for a signed post to the private report endpoint, after which
 * the recorder keeps nothing for that store, and an unwanted type is never kept. In the second
 * case the first post fails with a 500 and the same event must come back in a second post. Each
 * case uses its own api server because the process keeps one reporter per store.
 */
package com.syvonix.lib.applet.report

import android.os.Looper
import app.net.StoreServerRule
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.main.appletScreen
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PrivateReporterTest {

    @get:Rule val store = StoreServerRule()

    @Test
    fun aWantedEventIsPostedToItsStoreOnceTheCountIsReached() {
        val server = store.server
        // Only the config and private-post paths get data; every other request, including the
        // launch's own, gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.endsWith("runtime/data-report/config") -> MockResponse().setBody("""{"data":{"reportable":true,
                    "reportCountThreshold":1,"reportInterval":60,"reportMsgSizeThreshold":100,"reportMsgTypes":["applet_start"]},"errcode":"OK"}""")
                request.path!!.endsWith("runtime/data-report/apm/private") -> MockResponse().setBody("""{"data":{"reportable":true},"errcode":"OK"}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        val api = "http://store.test/"
        // The applet's launch (behind the licence check) makes its store, whose reporter takes the store's events.
        appletScreen("""{"appId":"a1","requestType":"local","finStoreConfig":{"apiServer":"$api","sdkSecret":"k"}}""").loadApplet()

        // The event carries the store's api server, so it is recorded against that store's
        // reporter.
        eventRecorder.recordLaunchEvent("a1", "1.0", 1, false, "2.0", "g", api, 1L, 2L, 3L, "pages/a")
        // The store's config (one event is enough) is fetched, then the event is posted; the launch's own requests aside.
        var post: RecordedRequest? = null
        val end = System.currentTimeMillis() + 5000
        while (post == null && System.currentTimeMillis() < end) {
            // Each pass moves the looper 11 s ahead so timed work falls due. The 5 s wall-clock
            // limit bounds the whole loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            // takeRequest with a 5 ms timeout returns null once the queue is empty, which ends the
            // sequence. Any other requests taken on the way are dropped.
            post = generateSequence { server.takeRequest(5, TimeUnit.MILLISECONDS) }
                .firstOrNull { it.path!!.endsWith("runtime/data-report/apm/private") }
        }
        val body = JSONObject(post!!.body.readUtf8())
        val events = body.getJSONObject("record").getJSONArray("msgList")
        assertEquals(1, events.length())
        assertEquals("applet_start", events.getJSONObject(0).getString("eventType"))
        assertEquals(32, body.getString("sign").length)
        // sent events are no longer kept, and a type the store does not want is not kept
        eventRecorder.reportEvent("a1", "1.0", 1, false, "2.0", "g", api, "not wanted", 1L)
        shadowOf(Looper.getMainLooper()).idle()
        // getEvents for this api with a limit of 10 is empty: the sent event was removed and the
        // unwanted one was never stored.
        assertTrue(eventRecorder.getEvents(api, 10).isEmpty())
    }

    @Test
    fun aFailedPostIsSentOnceMore() {
        val server = store.server
        // A copy-on-write list, because the dispatcher adds on the server's thread while this
        // thread reads the size.
        val posts = java.util.concurrent.CopyOnWriteArrayList<String>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.endsWith("runtime/data-report/config") -> MockResponse().setBody("""{"data":{"reportable":true,
                    "reportCountThreshold":1,"reportInterval":60,"reportMsgSizeThreshold":100,"reportMsgTypes":["applet_start"]},"errcode":"OK"}""")
                request.path!!.endsWith("runtime/data-report/apm/private") -> {
                    posts += request.body.readUtf8()
                    // the store is down for the first post
                    if (posts.size == 1) MockResponse().setResponseCode(500)
                    else MockResponse().setBody("""{"data":{"reportable":true},"errcode":"OK"}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        // a store of its own: the process keeps one reporter per store
        val api = "http://store2.test/"
        appletScreen("""{"appId":"a1","requestType":"local","finStoreConfig":{"apiServer":"$api","sdkSecret":"k"}}""").loadApplet()

        eventRecorder.recordLaunchEvent("a1", "1.0", 1, false, "2.0", "g", api, 1L, 2L, 3L, "pages/a")
        // the failed post is sent again 30 s later, with the same event
        val end = System.currentTimeMillis() + 10000
        // Each pass moves the looper 11 s, so by the third pass 33 s have passed, beyond the 30 s
        // retry delay. The loop stops after 10 s of wall-clock time.
        while (posts.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            Thread.sleep(20)
        }
        assertEquals(2, posts.size)
        // posts[1] is the resent post, and its first event must still be the applet_start from the
        // failed one.
        val events = JSONObject(posts[1]).getJSONObject("record").getJSONArray("msgList")
        assertEquals("applet_start", events.getJSONObject(0).getString("eventType"))
    }
}
