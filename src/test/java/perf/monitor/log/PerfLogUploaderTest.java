/*
 * Tests the perf log upload against a local MockWebServer that answers both the sign requests and
 * the uploads. Each upload is two requests. The first goes to obsInfoUrl with the access token,
 * device id and object path. Its JSON data holds a signed URL and headers, which a PUT to that URL
 * then uses. Responses are served in the order they are queued, so each test queues them in the
 * order its requests are sent.
 */
package perf.monitor.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.TimeUnit;

import base.core.media.player.NativeConfig;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PerfLogUploaderTest {
    /**
     * A new server for each test instance, shut down after each test.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The sign answer {"data":{"signedUrl":"<server>/put","headers":{"x-sig":"abc"}}} sends the
     * following PUT back to this server, and the PUT must carry x-sig.
     */
    private MockResponse signed() throws Exception {
        JSONObject headers = new JSONObject().put("x-sig", "abc");
        JSONObject data = new JSONObject().put("signedUrl", server.url("/put").toString()).put("headers", headers);
        return new MockResponse().setBody(new JSONObject().put("data", data).toString());
    }

    /**
     * Every value here must show up again in the sign request's header or query, or in the info
     * body.
     */
    private Bundle launch() {
        Bundle b = new Bundle();
        b.putString("memberId", "m1");
        b.putString("accessToken", "at");
        b.putString("pkgs", "com.game");
        b.putString("token", "tk");
        b.putString("obsInfoUrl", server.url("/obs/sign").toString());
        b.putString("boxId", "box7");
        return b;
    }

    @Test
    public void newPerfLogIsZippedAndUploadedToTheSignedUrl() throws Exception {
        server.start();
        // Two uploads, two responses each: a sign answer and then a PUT for info.json, followed by
        // the same pair for the zip.
        server.enqueue(signed());
        server.enqueue(new MockResponse().setResponseCode(200));
        server.enqueue(signed());
        server.enqueue(new MockResponse().setResponseCode(200));
        // NativeConfig also gets the bundle. The second test shows that the deviceId query follows
        // the box id set there.
        NativeConfig.applyLaunchParams(launch());
        PerfLogUploader uploader = new PerfLogUploader(RuntimeEnvironment.getApplication(), launch());

        File log = new File(RuntimeEnvironment.getApplication().getCacheDir(), "perf1.txt");
        try (FileWriter w = new FileWriter(log)) {
            w.write("fps=60\n");
        }
        // The requests are awaited with a 10 s timeout rather than assumed to have arrived
        // already.
        uploader.onFileCreated(log);

        RecordedRequest sign = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("at", sign.getHeader("ACCESS_TOKEN"));
        assertEquals("box7", sign.getRequestUrl().queryParameter("deviceId"));
        String infoPath = sign.getRequestUrl().queryParameter("objectPath");
        // The object path has the form perf_log/m1/<any>/com.game/android/tk/info.json. The middle
        // segment is not checked.
        assertTrue(infoPath, infoPath.startsWith("perf_log/m1/"));
        assertTrue(infoPath, infoPath.endsWith("/com.game/android/tk/info.json"));
        RecordedRequest put = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", put.getMethod());
        assertEquals("abc", put.getHeader("x-sig"));
        assertTrue(put.getBody().readUtf8().contains("\"memberId\":\"m1\""));

        sign = server.takeRequest(10, TimeUnit.SECONDS);
        // The log's upload is named after the log file, perf1.txt becoming perf1.zip.
        assertTrue(sign.getRequestUrl().queryParameter("objectPath").endsWith("/perf1.zip"));
        put = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", put.getMethod());
        // A zip starts with "PK".
        assertEquals("PK", put.getBody().readUtf8(2));
    }

    /**
     * The queue holds a sign answer with no headers, then a good sign answer, a PUT that fails
     * with 500, and a PUT that succeeds with 200.
     */
    @Test
    public void uploadRetriesAndGivesUpOnBadAnswers() throws Exception {
        server.start();
        server.enqueue(new MockResponse().setBody("{\"data\":{\"signedUrl\":\"x\"}}"));
        server.enqueue(signed());
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(200));
        File f = File.createTempFile("perf", ".zip");
        String url = server.url("/obs/sign").toString();

        // Signed info without headers: no PUT is tried.
        assertFalse(ObsUploader.upload(url, "at", "p/a.zip", f));
        // A non-200 PUT is retried with the same signed URL.
        NativeConfig.applyLaunchParams(new Bundle());
        // This upload uses three responses: the sign answer, the 500 PUT and the 200 retry.
        assertTrue(ObsUploader.upload(url, "at", "p/a.zip", f));
        // One sign request from the refused upload plus three from this one gives 4.
        assertEquals(4, server.getRequestCount());
        // Requests come back in arrival order, so this is the sign request of the refused upload.
        RecordedRequest first = server.takeRequest();
        // Without a box id there is a random 6-character phone id and no deviceId.
        assertEquals(6, first.getHeader("phone_id").length());
        assertNull(first.getRequestUrl().queryParameter("deviceId"));

        // Config without an upload URL is incomplete: nothing is uploaded.
        Bundle b = launch();
        b.remove("obsInfoUrl");
        // Without obsInfoUrl the config is reported incomplete.
        assertFalse(new PerfLogUploader(RuntimeEnvironment.getApplication(), b).isConfigComplete());
    }
}
