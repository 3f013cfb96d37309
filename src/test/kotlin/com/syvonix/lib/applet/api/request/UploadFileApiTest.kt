package com.syvonix.lib.applet.api.request

import android.os.Looper
import com.syvonix.lib.applet.api.ActivityApiListener
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.appletScreen
import com.syvonix.lib.applet.main.ServiceEventBridge
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UploadFileApiTest {

    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    /**
     * Successes are logged as the result's JSON text, failures as "fail " plus errMsg, so an empty
     * errMsg leaves just "fail ".
     */
    private val results = mutableListOf<String>()
    private val callback = object : ICallback {
        override fun onSuccess(result: JSONObject?) { results += result.toString() }
        override fun onFail(result: JSONObject?) { results += "fail ${result?.optString("errMsg").orEmpty()}" }
    }
    /**
     * The screen is built from the applet-info JSON; its appId up1 shows up later in the Referer
     * header.
     */
    private val activity = appletScreen("{\"appId\":\"up1\"}")
    private val api = UploadFileApi(activity, ActivityApiListener(activity))

    @After
    fun stop() = server.shutdown()

    private fun upload(filePath: String, name: String = "file", url: String = server.url("/upload").toString().replace("localhost", "127.0.0.1")) =
        api.invoke("uploadFile", JSONObject().put("url", url).put("filePath", filePath).put("name", name)
            .put("formData", JSONObject().put("kind", "avatar")).put("header", JSONObject().put("X-Token", "t9"))
            .put("taskId", "task1"), callback)

    @Test
    fun uploadPostsTheFileBytesAsMultipartAndAnswersWithTheServerReply() {
        val temp = File(ActivityApiListener(activity).appConfig.getMiniAppTempPathWithUserId(activity)).apply { mkdirs() }
        File(temp, "pic.jpg").writeText("JPEG-BYTES")
        server.enqueue(MockResponse().setBody("stored:1"))
        val events = mutableListOf<String>()
        // Collects the names of events sent to the service side, to check that a task header event
        // fires.
        ServiceEventBridge.of(activity).receiver = { event, _ -> events += event }

        upload("finfile://pic.jpg")
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        val body = request.body.readUtf8()
        assertEquals("POST", request.method)
        assertEquals("t9", request.getHeader("X-Token"))
        assertTrue(request.getHeader("Referer")!!.startsWith("https://up1.applet/"))
        // The formData entry kind=avatar becomes its own multipart part.
        assertTrue(body.contains("name=\"kind\"") && body.contains("avatar"))
        assertTrue(body.contains("name=\"file\"; filename=\"pic.jpg\"") && body.contains("JPEG-BYTES"))
        // The reply is handed back through the main looper, so the loop idles it while waiting,
        // for up to 5 seconds.
        val deadline = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The server's plain-text body comes back unparsed under data, together with status 200.
        assertEquals(listOf("{\"statusCode\":200,\"data\":\"stored:1\"}"), results)
        assertTrue(events.contains("onTaskHeadersReceived"))
    }

    @Test
    fun uploadRefusesBadUrlsMissingNamesAndPathsOutsideTheAppletSource() {
        // Three refusals: a URL that is not a web URL, an empty field name, and a relative path
        // that climbs out of the applet folders; only the first one carries an errMsg.
        upload("finfile://pic.jpg", url = "not a url")
        upload("finfile://pic.jpg", name = "")
        upload("../../shared_prefs/secret.xml")
        assertEquals(listOf("fail uploadFile:fail Not a web url(not a url)", "fail ", "fail "), results)
        // None of the three refusals sent anything to the server.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun uploadRefusesAFilePathOutsideTheAppletFolders() {
        // A real file in the app's own files folder lies outside the applet's folders, so it is
        // still refused when passed as a file: path.
        val notes = File(activity.filesDir, "notes.txt").apply { writeText("PRIVATE") }
        upload("file:" + notes.absolutePath)
        assertEquals(listOf("fail "), results)
        assertEquals(0, server.requestCount)
    }
}
