/*
 * Tests the path a web page inside the applet uses to call applet APIs through ApisManager. call
 * wraps an API name and its argument JSON into an invokeMiniProgramAPI event. It passes that event
 * as a string and sleeps until the callback answers, for up to 5 seconds. The tests cover storage,
 * a download served by a MockWebServer, navigation sent to the service through ServiceEventBridge,
 * opening a document, and malformed or unknown calls.
 */
package com.syvonix.lib.applet.api.webmodule

import com.syvonix.lib.applet.api.ActivityApiListener
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.appletScreen
import com.syvonix.lib.applet.main.ServiceEventBridge
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WebModuleApiTest {

    /**
     * Lazy, so the screen and manager are built inside each test's Robolectric environment; apis
     * runs initialize once, when first used.
     */
    private val screen by lazy { appletScreen("""{"appId":"w1"}""") }
    private val apis by lazy { ApisManager(screen, ActivityApiListener(screen), AppConfig("w1")).apply { initialize() } }

    /** The web page's invokeMiniProgramAPI call of [name]: (ok, result). */
    private fun call(name: String, arg: String?, event: String = "invokeMiniProgramAPI"): Pair<Boolean, JSONObject?> {
        var answer: Pair<Boolean, JSONObject?>? = null
        // A null arg leaves the arg key out entirely.
        val param = JSONObject().put("name", name).apply { arg?.let { put("arg", JSONObject(it)) } }
        apis.invoke(event, param.toString(), object : ICallback {
            override fun onSuccess(result: JSONObject?) { answer = true to result }
            override fun onFail(result: JSONObject?) { answer = false to result }
        })
        val end = System.currentTimeMillis() + 5000
        // Only sleeps, without idling the main looper, so these answers must arrive without it.
        while (answer == null && System.currentTimeMillis() < end) Thread.sleep(5)
        return answer!!
    }

    @Test
    fun aWebPageStoresDownloadsAndRoutesThroughTheApplet() {
        assertTrue(call("setStorage", """{"key":"k","data":"v"}""").first)
        assertEquals("v", call("getStorage", """{"key":"k"}""").second!!.getString("data"))

        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("pdf"))
        // The header object is forwarded on the download request.
        val (ok, got) = call("downloadFile", """{"url":"${server.url("/doc.pdf")}","header":{"a":"1"}}""")
        assertTrue(ok)
        assertEquals("1", server.takeRequest().getHeader("a"))
        val path = got!!.getString("tempFilePath")
        // tempFilePath is an applet path; getLocalFileAbsolutePath turns it into the downloaded
        // file's real path.
        assertEquals("pdf", File(screen.mAppConfig.getLocalFileAbsolutePath(screen, path)).readText())
        server.shutdown()

        val routes = mutableListOf<String>()
        ServiceEventBridge.of(screen).receiver = { event, params -> routes += "$event $params" }
        assertTrue(call("navigateTo", """{"url":"/pages/b?x=1"}""").first)
        // The route is rewritten: the leading slash is dropped and .html is added before the
        // query, so /pages/b?x=1 becomes pages/b.html?x=1, with the slash escaped in the JSON
        // text.
        assertEquals("""navigateTo {"url":"pages\/b.html?x=1"}""", routes.single())
    }

    @Test
    fun openDocumentHandsTheViewerAContentUri() {
        File(screen.mAppConfig.getLocalFileAbsolutePath(screen, "finfile://a.pdf")).apply { parentFile!!.mkdirs() }.writeText("pdf")
        assertTrue(call("openDocument", """{"filePath":"finfile://a.pdf"}""").first)
        // The viewer is started with a content URI rather than a file path.
        assertEquals("content", shadowOf(screen).nextStartedActivity.data!!.scheme)
    }

    @Test
    fun callsWithoutANameOrArgOrAnUnknownNameFail() {
        // Fails for an empty name, a missing arg, a blank url and an unknown API name.
        assertEquals(false, call("", """{"key":"k"}""").first)
        assertEquals(false, call("getStorage", null).first)
        assertEquals(false, call("navigateTo", """{"url":" "}""").first)
        assertEquals(false, call("noSuchApi", "{}").first)
        // the main process's applet service is not served
        assertEquals(false, call("x", "{}", "jssdkConfig").first)
    }
}
