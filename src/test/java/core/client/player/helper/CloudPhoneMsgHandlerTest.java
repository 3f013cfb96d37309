/*
 * Runs CloudPhoneMsgHandler against a MockWebServer WebSocket and catches the notices it sends
 * through ErrorNotifier in a blocking queue. setupAsync takes a JSON of user, token, compress
 * ratio and devices, connects each usable device, asks it for a screenshot and saves the image it
 * gets back. The handler does its work on its own handler thread, so the tests wait by posting a
 * latch to that thread. The server side is scripted per test by the WebSocket listener handed to
 * withWebSocketUpgrade.
 */
package core.client.player.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zallevan.client.player.ErrorNotifier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class CloudPhoneMsgHandlerTest {
    private final MockWebServer server = new MockWebServer();
    private final CloudPhoneMsgHandler handler = new CloudPhoneMsgHandler();
    private final BlockingQueue<String> fromClient = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> notices = new LinkedBlockingQueue<>();

    @After
    public void tearDown() throws Exception {
        // stopAndClearAsync queues its work on the handler thread, and the posted latch counts
        // down only after that work has run. quitSafely then lets the thread end within the join's
        // five seconds, before the listener is cleared and the server shut down.
        handler.stopAndClearAsync();
        CountDownLatch stopped = new CountDownLatch(1);
        handler.handler.post(stopped::countDown);
        stopped.await(5, TimeUnit.SECONDS);
        handler.handlerThread.quitSafely();
        handler.handlerThread.join(5000);
        ErrorNotifier.setListener(null);
        server.shutdown();
    }

    @Test
    public void devicesAreConnectedAskedForScreenshotsAndTheImageIsSaved() throws Exception {
        final byte[] image = {1, 2, 3, 4, 5};
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket ws, String text) {
                fromClient.add(text);
                // Answers each request with command 203 and the image bytes.
                ByteBuffer frame = ByteBuffer.allocate(4 + image.length).putInt(203).put(image);
                ws.send(ByteString.of(frame.array()));
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(code, null);
            }
        }));
        server.start();
        ErrorNotifier.setListener((type, json) -> notices.add(type + " " + json));
        File shot = new File(File.createTempFile("dir", "").getParentFile(), "cloud-shot/p1.png");
        // The file is deleted first, so the final byte count shows a new save rather than an old
        // file.
        shot.delete();

        JSONObject device = new JSONObject().put("userPhoneId", "p1").put("screenshotPath", shot.getPath())
                .put("address", "127.0.0.1").put("aport", server.getPort() - 1).put("deviceId", "d1");
        JSONObject data = new JSONObject().put("userId", "u1").put("token", "tok").put("compressRatio", 50)
                .put("devices", new JSONArray().put(device).put(new JSONObject().put("userPhoneId", "bad")));
        handler.setupAsync(data, 5);

        RecordedRequest handshake = server.takeRequest(10, TimeUnit.SECONDS);
        // The handshake carries a keyset header alongside the token and user id headers.
        assertNotNull(handshake.getHeader("keyset"));
        // Header values go out encrypted, never as given.
        assertNotEquals("tok", handshake.getHeader("token"));
        assertNotEquals("u1", handshake.getHeader("userid"));

        JSONObject request = new JSONObject(fromClient.poll(10, TimeUnit.SECONDS));
        assertEquals("screenshot", request.getString("action"));
        assertEquals(1, request.getInt("force"));
        assertEquals("u1", request.getString("userId"));

        // The saved notice names onScreenShotSaved and the phone id followed by a comma. The file
        // then holds exactly the five image bytes the server sent.
        String saved = notices.poll(10, TimeUnit.SECONDS);
        assertTrue(saved, saved.contains("onScreenShotSaved") && saved.contains("p1,"));
        assertEquals(1, handler.deviceMap.size());
        assertTrue(handler.isSpecifyDevConnected("p1"));
        assertEquals(5, Files.readAllBytes(shot.toPath()).length);
    }

    @Test
    public void screenshotForAnUnknownDeviceReportsADeviceError() throws Exception {
        ErrorNotifier.setListener((type, json) -> notices.add(type + " " + json));
        // An id with no connected device needs no server: the notice is type 1, names
        // onDeviceError and carries the id.
        handler.sendScreenShot(1, 1, "nope");
        String notice = notices.poll(5, TimeUnit.SECONDS);
        assertTrue(notice, notice.startsWith("1 ") && notice.contains("onDeviceError") && notice.contains("nope"));
    }

    @Test
    public void maintenanceIsPassedOnAndAServerCloseStopsTheLoops() throws Exception {
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            // Waits for the first screenshot request, so the socket is still open when it goes out.
            @Override
            public void onMessage(WebSocket ws, String text) {
                ws.send("{\"action\":\"maintenance\",\"until\":\"02:00\"}");
                ws.close(4000, "closed by server");
            }
        }));
        server.start();
        ErrorNotifier.setListener((type, json) -> notices.add(type + " " + json));
        JSONObject device = new JSONObject().put("userPhoneId", "p2").put("screenshotPath", "/tmp/p2.png")
                .put("address", "127.0.0.1").put("aport", server.getPort() - 1);
        // This setup has no userId, token or deviceId, yet the device still connects and sends its
        // request.
        handler.setupAsync(new JSONObject().put("devices", new JSONArray().put(device)), 5);

        // Notices arrive in order: the maintenance message passed on with its until field, then,
        // after the 4000 close, a type 1 onDeviceDisconnected for p2.
        String maintenance = notices.poll(10, TimeUnit.SECONDS);
        assertTrue(maintenance, maintenance.contains("maintenance") && maintenance.contains("02:00"));
        String closed = notices.poll(10, TimeUnit.SECONDS);
        assertTrue(closed, closed.startsWith("1 ") && closed.contains("onDeviceDisconnected") && closed.contains("p2"));
        assertTrue(handler.closedByServer);
        // A latch posted after the close runs behind the handler's stop work, so isRunning is
        // false once it opens.
        CountDownLatch handled = new CountDownLatch(1);
        handler.handler.post(handled::countDown);
        handled.await(5, TimeUnit.SECONDS);
        assertFalse(handler.isRunning());
    }
}
