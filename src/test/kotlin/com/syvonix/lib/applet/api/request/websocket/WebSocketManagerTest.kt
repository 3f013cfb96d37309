/*
 * Runs one WebSocketManager socket through its whole life against a MockWebServer that upgrades to
 * WebSocket and echoes frames back. The AIDL server is first registered for binding. Then a home
 * activity is built, and its ServiceEventBridge receiver records every event along with its
 * params. Each manager call returns null on success or an error string on failure. waitFor then
 * idles the main looper until the next event arrives, so the events are checked strictly in order:
 * open, two messages, close.
 */
package com.syvonix.lib.applet.api.request.websocket

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.core.ipc.aidl.server.AppAidlServerImpl
import app.core.ipc.aidl.server.AppAidlServerService
import com.syvonix.lib.applet.external.io.BinaryData
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.ServiceEventBridge
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.runtime.core.service.api.socket.state.SocketState
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class WebSocketManagerTest {

    /**
     * The server is started only after its upgrade reply is enqueued in the test.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun socketOpensEchoesTextAndBinaryAndClosesWithTheAppletsState() {
        // The server side echoes text with an echo: prefix, sends bytes back unchanged, and
        // answers a close with the same code and reason.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { webSocket.send("echo:$text") }
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) { webSocket.send(bytes) }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, reason) }
            override fun onOpen(webSocket: WebSocket, response: Response) {}
        }))
        server.start()
        val app = RuntimeEnvironment.getApplication()
        // Registered before the activity is created, so a bind to the app's AIDL server action
        // reaches an in-process AppAidlServerImpl.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setPackage(app.packageName).setAction("${app.packageName}.action.APP_AIDL_SERVER"),
            ComponentName(app, AppAidlServerService::class.java), AppAidlServerImpl()
        )
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java).create().get()
        val events = CopyOnWriteArrayList<Pair<String, JSONObject>>()
        ServiceEventBridge.of(activity).receiver = { event, params -> events += event to JSONObject(params) }
        val manager = WebSocketManager(activity)
        // Waits until at least count events have been recorded, up to 5 seconds per call. A
        // timeout does not fail here; the assertions below catch it.
        fun waitFor(count: Int) {
            val end = System.currentTimeMillis() + 5000
            while (events.size < count && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        // An http URL is refused at once, with a message that quotes the URL.
        assertEquals("invalid url \"http://127.0.0.1/\"", manager.createSocketTask("s0", "http://127.0.0.1/", null, null, null))
        // null means the task was accepted. The socket opens asynchronously, so the test waits for
        // onSocketOpen, and header X-A is checked on the upgrade request at the end.
        assertNull(manager.createSocketTask("s1", "ws://127.0.0.1:${server.port}/", JSONObject().put("X-A", "1"), null, 2000))
        waitFor(1)
        assertNull(manager.sendMessage("s1", "hi"))
        waitFor(2)
        // Binary data goes out as a binary frame, and its echo is reported as Base64 text with
        // isBase64 set to true.
        assertNull(manager.sendBinaryMessage("s1", BinaryData(byteArrayOf(1, 2))))
        waitFor(3)
        // The stored state and the close call both use 4000 and "bye", and the close event reports
        // code 4000.
        manager.putSocketState("s1", SocketState(4000, "bye"))
        assertNull(manager.closeSocket("s1", 4000, "bye"))
        waitFor(4)

        assertEquals(listOf("onSocketOpen", "onSocketMessage", "onSocketMessage", "onSocketClose"), events.map { it.first })
        assertEquals("echo:hi", events[1].second.getString("data"))
        assertEquals("AQI=", events[2].second.getString("data"))
        assertEquals(true, events[2].second.getBoolean("isBase64"))
        assertEquals(4000, events[3].second.getInt("code"))
        assertEquals("1", server.takeRequest().getHeader("X-A"))
        // After the close, s1 is no longer known, so a later send returns a does-not-exist message
        // instead of null.
        assertEquals("WebSocket with socketId s1 does not exist", manager.sendMessage("s1", "late"))
    }
}
