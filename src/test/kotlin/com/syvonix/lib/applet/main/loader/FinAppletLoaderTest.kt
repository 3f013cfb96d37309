/*
 * Exercises FinAppletLoader on Robolectric applet screens. It covers local and store applet loads,
 * load failures on the error page, an offline web archive that is downloaded and unzipped, and the
 * service web view's calls into API modules and its timers. Servers come from MockWebServer bound
 * to 127.0.0.1. Downloads and bridge work finish on other threads, so idleUntil polls the main
 * looper instead of calling idle() once. reset() restores a default FinAppClient.appletHandler
 * after every test, because one test replaces that handler on the shared client object.
 */
package com.syvonix.lib.applet.main.loader

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.appletScreen
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletLoadingPage
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class FinAppletLoaderTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (work runs on other threads too), at most 5 s. */
    private fun idleUntil(done: () -> Boolean) {
        // The 5 s limit stops a condition that never holds from hanging the test. A timeout shows
        // up at the caller's next check instead.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            // The 20 ms sleep between passes gives other threads time to post their results to the
            // looper.
            Thread.sleep(20)
        }
    }

    /** A local applet's loader, launched, with the service page loaded in its service's web view. */
    private fun launchedService(activity: FinAppHomeActivity): Pair<FinAppletLoader, WebView> {
        val loader = FinAppletLoader(activity)
        // The loader gets a local request with one main package at "/", and its appId matches the
        // screen's own.
        loader.onCreate(FinAppInfo(appId = activity.getAppId(), requestType = "local").apply { packages = listOf(Package("main", "/")) })
        idle()
        // launchApplet is called only after the work from onCreate has run on the looper.
        loader.launchApplet()
        idle()
        // The service web view is the service view's first child. Robolectric loads no pages, so
        // the test calls the client's onPageFinished itself to report service.html as loaded.
        val web = loader.appService.serviceView!!.getChildAt(0) as WebView
        shadowOf(web).webViewClient.onPageFinished(web, "service.html")
        return loader to web
    }

    @After
    fun reset() {
        FinAppClient.appletHandler = object : IAppletHandler {}
    }

    @Test
    fun loaderOpensLocalAppletAndShowsLoadFailures() {
        // No store key: the screen's own launch stops at the licence check; its loader runs behind it.
        val activity = appletScreen("{\"appId\":\"ld1\"}")
        // This loader is separate from the screen's own launch but works on the screen's
        // finAppletContainer, so the assertions read that container.
        val loader = FinAppletLoader(activity)
        val container = activity.finAppletContainer
        loader.onCreate(FinAppInfo(appId = "ld1", requestType = "local").apply {
            isOfflineWeb = true
            packages = listOf(Package("main", "/"))
        })
        idle()
        // A local applet loads from the caller's info and, ready, is launched.
        assertEquals("0.0.0", container.finAppInfo.frameworkVersion)
        assertEquals(listOf("hot_start"), container.stateManager.events)

        // Info and download failures show on the error page; a blank message gets the download text.
        val page = container.loadingPage as FinAppletLoadingPage
        // The last argument is the message shown, with the code appended in brackets.
        loader.onGetAppletInfoFailure(false, 12023, "", "No info")
        idle()
        assertEquals("No info(12023)", page.failureMessage.text)
        // A single space counts as a blank message here.
        loader.onDownloadAppletFinished(false, 500, "", " ")
        idle()
        assertEquals(activity.getString(R.string.fin_applet_service_exception_download_failed) + "(500)", page.failureMessage.text)

        // A store applet of an unknown type is refused.
        assertThrows(IllegalArgumentException::class.java) { loader.onCreate(FinAppInfo(appId = "ld1", appType = "beta")) }
    }

    /** Opens a release applet of the store at a local server that answers 404, and loads it; gives the screen and the store's request. */
    private fun storeAppletLoaded(ids: String): Pair<FinAppHomeActivity, RecordedRequest> {
        // Port 0 lets the system pick a free port. The one queued 404 answers the store's applet
        // request.
        val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        server.enqueue(MockResponse().setResponseCode(404))
        // The trailing slash is trimmed so the apiServer in the store config ends without one.
        val store = server.url("/").toString().trimEnd('/')
        // No store key: the screen's own launch stops at the licence check; the load runs behind it.
        val activity = appletScreen("{$ids,\"appType\":\"release\"," +
            "\"finStoreConfig\":{\"storeName\":\"s9\",\"apiServer\":\"$store\"}}", shown = true)
        activity.loadApplet()
        idle()
        // takeRequest waits up to 5 s for the store request, and the !! fails the test if no
        // request came.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        server.shutdown()
        return activity to request
    }

    @Test
    fun aStoreAppletIsAskedForWithItsGrayConditionsUnderTheLoadingDot() {
        val (activity, request) = storeAppletLoaded("\"appId\":\"gr1\",\"codeId\":\"gr1\"")
        // The loading layout's second child is the loading dot, expected to be 84 dp high. Its
        // pixel height is 84 times the density, cut to an Int: 84 at density 1.0 and 168 at 2.0.
        val dot = (activity.finAppletContainer.loadingPage.loadingLayout as ViewGroup).getChildAt(1)
        assertEquals("FinAppletLoadingSurfaceView", dot.javaClass.simpleName)
        assertEquals((84 * activity.resources.displayMetrics.density).toInt(), dot.height)
        assertTrue(request.path, request.requestUrl!!.encodedPath.endsWith("/runtime/applet/gr1"))
        // grayAppletVersionConfigs arrives as a JSON array in the query string. Its first three
        // entries carry the keys phoneModels, aSysVer and aRunTimeVer, in that order.
        val gray = JSONArray(request.requestUrl!!.queryParameter("grayAppletVersionConfigs"))
        assertEquals(listOf("phoneModels", "aSysVer", "aRunTimeVer"), (0 until 3).map { gray.getJSONObject(it).getString("key") })
    }

    @Test
    fun aStoreAppletOpenedByItsAppIdAloneIsAskedForByThatId() {
        val request = storeAppletLoaded("\"appId\":\"gr2\"").second
        // With no codeId given, the request path ends in the appId.
        assertTrue(request.path, request.requestUrl!!.encodedPath.endsWith("/runtime/applet/gr2"))
    }

    @Test
    fun anOfflineWebAppletShowsItsEntryPage() {
        // The archive is built in memory. packageExtConfig.json names web as miniprogramRoot and
        // index.html as entryFile, and web/index.html holds the page.
        val archive = okio.Buffer()
        ZipOutputStream(archive.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("packageExtConfig.json"))
            zip.write("""{"miniprogramRoot":"web","entryFile":"index.html"}""".toByteArray())
            zip.putNextEntry(ZipEntry("web/index.html"))
            zip.write("<p>ow1</p>".toByteArray())
        }
        val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        server.enqueue(MockResponse().setBody(archive))
        val activity = appletScreen("{\"appId\":\"ow1\"}")
        val loader = FinAppletLoader(activity)
        val container = activity.finAppletContainer
        // a local offline applet: its archive is downloaded, then launched and synced (unzipped)
        loader.onCreate(FinAppInfo(appId = "ow1", requestType = "local").apply {
            isOfflineWeb = true
            url = server.url("/ow1.zip").toString().replace("localhost", "127.0.0.1")
        })
        // The download finishes off the main thread, so the test waits for finAppInfo.appPath to
        // be set before launching.
        idleUntil { container.finAppInfo.appPath != null }
        loader.launchApplet()
        // The entry page's WebView sits two levels down inside webContainer.
        val web = (activity.findViewById<ViewGroup>(R.id.webContainer).getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        idleUntil { shadowOf(web).lastLoadedUrl != null }
        // The entry is opened from the unzipped file under the container's root path, at
        // miniprogramRoot plus entryFile, which gives web/index.html.
        assertEquals("file://" + File(container.getRootPath(), "web/index.html").absolutePath, shadowOf(web).lastLoadedUrl)
        server.shutdown()
    }

    @Test
    fun anAppletsServiceReachesEachApiModule() {
        val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        // The queue holds two responses in order: the body "stored" for the upload, then a
        // WebSocket upgrade. The test must make the upload before connectSocket.
        server.enqueue(MockResponse().setBody("stored"))
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {}
        }))
        // The host's launchApp accepts only "room=7", which is the parameter buttonOpenTypeEvent
        // passes below.
        FinAppClient.appletHandler = object : IAppletHandler {
            override fun launchApp(appParameter: String?) = appParameter == "room=7"
        }
        val activity = appletScreen("{\"appId\":\"ap1\"}")
        val (loader, web) = launchedService(activity)
        val service = loader.appService.serviceView!!
        var id = 0
        // the service's invoke, and what its callback hears
        fun ask(event: String, params: JSONObject, after: () -> Unit = {}): JSONObject {
            val prefix = "javascript:ServiceJSBridge.invokeCallbackHandler(${++id},"
            service.invokeHandler(event, params.toString(), id)
            after()
            idleUntil { shadowOf(web).lastEvaluatedJavascript.orEmpty().startsWith(prefix) }
            return JSONObject(shadowOf(web).lastEvaluatedJavascript.removePrefix(prefix).removeSuffix(")"))
        }
        fun errMsg(event: String, params: JSONObject) = ask(event, params).getString("errMsg")

        // On success, errMsg is the event name followed by ":ok".
        assertEquals("stopLocationUpdate:ok", errMsg("stopLocationUpdate", JSONObject()))
        assertEquals("setDeviceOrientation:ok", errMsg("setDeviceOrientation", JSONObject().put("value", "landscape")))
        // The "landscape" value shows up as the screen's requested orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertEquals("hideGameKeyboard:ok", errMsg("hideGameKeyboard", JSONObject()))
        // VIBRATE, a normal permission, is the manifest's: an install grants it
        val asked = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        assertTrue(Manifest.permission.VIBRATE in asked.orEmpty())
        shadowOf(activity.application).grantPermissions(Manifest.permission.VIBRATE)
        assertEquals("vibrateShort:ok", errMsg("vibrateShort", JSONObject().put("type", "light")))
        assertEquals("buttonOpenTypeEvent:ok", errMsg("buttonOpenTypeEvent", JSONObject("{\"method\":\"launchApp\",\"params\":{\"appParameter\":\"room=7\"}}")))
        assertEquals("createInnerAudioContext:ok", errMsg("createInnerAudioContext", JSONObject().put("innerAudioContextId", "a1").put("src", "")))
        // An innerAudioContextId of "a1" was created just before, but "rewind" is not an accepted
        // operationType, so the call returns this fail message.
        assertEquals("operateInnerAudioContext:fail operationType invalid",
            errMsg("operateInnerAudioContext", JSONObject().put("innerAudioContextId", "a1").put("operationType", "rewind")))

        // an album image chosen: the picker's result answers the invoke
        val picked = File(activity.cacheDir, "photo.png").apply {
            // A 4 by 4 PNG written to the cache serves as the image picked from the album.
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val chosen = ask("chooseMedia", JSONObject("{\"sourceType\":[\"album\"],\"mediaType\":[\"image\"]}")) {
            // The picker's request code is read from the activity started for a result, so
            // onActivityResult reaches the invoke still waiting for it.
            val picker = shadowOf(activity).nextStartedActivityForResult
            loader.onActivityResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)), null)
        }
        assertEquals("image", chosen.getString("type"))

        val temp = File(activity.finAppletContainer.appConfig.getMiniAppTempPathWithUserId(activity)).apply { mkdirs() }
        File(temp, "pic.jpg").writeText("JPEG-BYTES")
        val url = server.url("/upload").toString().replace("localhost", "127.0.0.1")
        val uploaded = ask("uploadFile", JSONObject().put("url", url).put("filePath", "finfile://pic.jpg").put("name", "file"))
        // The upload's data field carries the first queued response body.
        assertEquals("stored", uploaded.getString("data"))
        // The socket connects through the second queued response, the WebSocket upgrade, on the
        // server's own port.
        assertEquals("connectSocket:ok", errMsg("connectSocket", JSONObject().put("socketId", "s1").put("url", "ws://127.0.0.1:${server.port}/")))
        server.shutdown()
    }

    @Test
    fun theServicesTimersCallItsScriptBackOnceAndEveryInterval() {
        val web = launchedService(appletScreen("{\"appId\":\"tm1\"}")).second
        // The service's script sets its timers on its bridge, by id.
        val bridge = shadowOf(web).getJavascriptInterface("NativeBridge")
        fun call(name: String, vararg args: Any) =
            bridge.javaClass.declaredMethods.single { it.name == name }.apply { isAccessible = true }.invoke(bridge, *args)
        fun hears(js: String): Boolean {
            idleUntil { shadowOf(web).lastEvaluatedJavascript == js }
            return shadowOf(web).lastEvaluatedJavascript == js
        }
        // Timer 1 fires once after 10 ms, while timer 2 repeats every 300 ms.
        call("setTimeout", 1, 10L)
        call("setInterval", 2, 300L)
        assertTrue(hears("javascript:ServiceJSBridge.timerCallback(1)"))
        // the interval calls back again and again until it is cleared
        repeat(2) {
            // Evaluating "mark" first makes sure that the next timerCallback(2) seen comes from a
            // new firing, not an earlier one.
            web.evaluateJavascript("mark", null)
            assertTrue(hears("javascript:ServiceJSBridge.timerCallback(2)"))
        }
        call("clearInterval", 2)
        idle()
        web.evaluateJavascript("mark", null)
        // After clearInterval, 700 ms spans two more 300 ms intervals. The last script is still
        // "mark", which shows that no callback fired.
        Thread.sleep(700)
        idle()
        assertEquals("mark", shadowOf(web).lastEvaluatedJavascript)
    }
}
