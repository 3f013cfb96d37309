/*
 * RemoteDebugManager.init is run against an in-process home activity. Without a channel id it only
 * shows the illegal-argument dialog. With channel ch1 and a local WebSocket server, the session
 * first sends a message naming the channel. The server answers with a peerSocketClosed event for
 * ch1, which ends the session with the disconnected dialog and clears the manager's appContext.
 */
package com.syvonix.lib.applet.remotedebug

import android.content.ComponentName
import android.content.Intent
import app.core.ipc.aidl.server.AppAidlServerImpl
import app.core.ipc.aidl.server.AppAidlServerService
import android.os.Looper
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RemoteDebugManagerTest {

    /**
     * Polls for up to ten seconds, idling the main looper on each turn, because the dialog can be
     * posted from socket threads. It returns the title of the newest alert dialog that is showing,
     * or null on timeout.
     */
    private fun dialogTitle(): String? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { return shadowOf(it).title.toString() }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun debugSessionJoinsItsChannelAndEndsWhenThePeerLeaves() {
        val app = RuntimeEnvironment.getApplication()
        // The app's AIDL server action is bound to an in-process server before the activity is
        // built.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setPackage(app.packageName).setAction("${app.packageName}.action.APP_AIDL_SERVER"),
            ComponentName(app, AppAidlServerService::class.java), AppAidlServerImpl()
        )
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"app1\"}")).create().get()

        RemoteDebugManager.init(activity, null, listOf("ws://127.0.0.1:1/"))
        assertEquals(activity.getString(R.string.fin_applet_remote_debug_illegal_argument), dialogTitle())
        // The first dialog is dismissed so dialogTitle cannot return it again while the second
        // session runs.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        val received = LinkedBlockingQueue<String>()
        val server = MockWebServer()
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            // Echoes the close code and reason so the client's close handshake can finish.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, reason) }
            // Every message from the client is queued, and each one is answered with the peer-left
            // event for ch1.
            override fun onMessage(webSocket: WebSocket, text: String) {
                received += text
                // The peer of channel ch1 leaves: the session ends with the disconnected dialog.
                webSocket.send("{\"type\":2,\"data\":{\"event\":\"peerSocketClosed\",\"data\":{\"channelId\":\"ch1\"}}}")
            }
        }))
        server.start()
        try {
            // The mock server's http URL has its scheme rewritten to ws so the socket client
            // connects to it.
            RemoteDebugManager.init(activity, "ch1", listOf(server.url("/").toString().replace("http", "ws")))
            assertEquals(activity.getString(R.string.fin_applet_remote_debug_disconnected), dialogTitle())
            val first = received.poll(1, TimeUnit.SECONDS)
            // The first message the server got must contain ch1, which shows the join carried the
            // channel id.
            assertTrue(first, first!!.contains("ch1"))
            // The session was reset: its applet context is gone.
            assertEquals(null, RemoteDebugManager.appContext)
        } finally {
            server.shutdown()
        }
    }
}
