/*
 * Drives RequestApi's "request" call against a local MockWebServer under Robolectric and checks
 * what reaches the callback. Each test enqueues a canned reply, builds the call's JSON parameters
 * and runs them through call, which pumps the main looper until onSuccess or onFail fires.
 * server.takeRequest then shows what actually went over the wire. Any reply the server gives
 * counts as success, even an HTTP error. A bad scheme, a server that is down, or a connection
 * dropped mid-body fails with an errMsg that starts with "request:fail".
 */
package com.syvonix.lib.applet.api.request

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RequestApiTest {

    /**
     * Port 0 lets the system pick a free port; server.url builds every URL with that port.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    /**
     * The context fills in only the app id, config and info; any read of performanceManager throws
     * UnsupportedOperationException.
     */
    private val api = RequestApi(RuntimeEnvironment.getApplication(), object : FinAppContext {
        override val appId = "a1"
        override val finAppConfig = FinAppConfig()
        override val finAppInfo = FinAppInfo()
        override val performanceManager: IAppletPerformanceManager get() = throw UnsupportedOperationException()
    })

    @After
    fun tearDown() {
        // Each test builds a fresh api and server as fields, so both are closed here after every
        // test.
        api.onDestroy()
        server.shutdown()
    }

    /** Runs the request and waits (bounded) for its answer on the main thread. */
    private fun call(param: JSONObject): Pair<Boolean, JSONObject?> {
        var answer: Pair<Boolean, JSONObject?>? = null
        // Whichever callback method fires writes answer, and the loop below reads it to end the
        // wait.
        api.invoke("request", param, object : ICallback {
            override fun onSuccess(result: JSONObject?) { answer = true to result }
            override fun onFail(result: JSONObject?) { answer = false to result }
        })
        // Polls for up to 5 seconds, idling the main looper so a reply posted there is delivered;
        // if nothing answers, answer stays null and the !! throws instead of hanging.
        val deadline = System.currentTimeMillis() + 5_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return answer!!
    }

    @Test
    fun postsJsonAndParsesTheJsonAnswer() {
        // The reply body is JSON text, and the test expects it back as a parsed object under data,
        // with the X-Reply header under header.
        server.enqueue(MockResponse().setBody("""{"ok":1}""").addHeader("X-Reply", "r"))
        val (ok, result) = call(JSONObject()
            .put("url", server.url("/api/echo").toString())
            .put("method", "post")
            .put("header", JSONObject().put("X-Token", "t"))
            .put("data", JSONObject().put("a", 1)))
        val sent = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("POST", sent.method)
        assertEquals("t", sent.getHeader("X-Token"))
        // The data object is sent verbatim as the JSON body of the POST.
        assertEquals("""{"a":1}""", sent.body.readUtf8())
        assertTrue(ok)
        assertEquals(200, result!!.getInt("statusCode"))
        assertEquals(1, result.getJSONObject("data").getInt("ok"))
        assertEquals("r", result.getJSONObject("header").getString("X-Reply"))
    }

    @Test
    fun getQueryHttpErrorsAndBadUrls() {
        // No method is given, so the request goes out as GET and data becomes the query string.
        server.enqueue(MockResponse().setResponseCode(404).setBody("missing"))
        val (ok, result) = call(JSONObject()
            .put("url", server.url("/q").toString())
            .put("data", JSONObject().put("k", "v w")))
        // The space in "v w" is percent-encoded as %20, giving /q?k=v%20w.
        assertEquals("/q?k=v%20w", server.takeRequest(1, TimeUnit.SECONDS)!!.path)
        // A 404 still answers success; the status comes back as is, and the non-JSON body
        // "missing" comes back as a plain string.
        assertTrue(ok)
        assertEquals(404, result!!.getInt("statusCode"))
        assertEquals("missing", result.getString("data"))

        // An ftp URL is refused, and errMsg quotes the URL.
        val (badOk, bad) = call(JSONObject().put("url", "ftp://127.0.0.1/x"))
        assertEquals(false, badOk)
        assertEquals("request:fail Not a web url(ftp://127.0.0.1/x)", bad!!.getString("errMsg"))

        server.shutdown()
        // With the server shut down the call must fail; timeout 2000 keeps that failure inside
        // call's 5-second window.
        val (downOk, down) = call(JSONObject().put("url", server.url("/gone").toString()).put("timeout", 2000))
        assertEquals(false, downOk)
        assertTrue(down!!.getString("errMsg").startsWith("request:fail"))
    }

    @Test
    fun aConnectionDroppedWhileTheBodyIsReadFails() {
        // 64 KiB of body with the socket cut partway through it, so the headers arrive but reading
        // the body fails.
        server.enqueue(MockResponse().setBody("x".repeat(64 * 1024)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        val (ok, result) = call(JSONObject().put("url", server.url("/big").toString()))
        // A body that cannot be fully read is reported as a failure, not as a partial success.
        assertEquals(false, ok)
        assertTrue(result!!.getString("errMsg").startsWith("request:fail"))
    }
}
