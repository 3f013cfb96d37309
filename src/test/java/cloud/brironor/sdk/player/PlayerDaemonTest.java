/*
 * Robolectric tests drive a PlayerDaemon through its public calls and check the states, listener
 * events and native-player records that result. Before each check, drain waits for the work the
 * daemon posted to its player thread. The listener turns the callbacks under test into strings in
 * events, and the assertions read their order and count. Device flags are shared, so they are
 * reset in finally, and each test's player thread is stopped afterwards.
 */
package cloud.brironor.sdk.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.nbc.acsdk.adapter.AcsPlayer;
import com.nbc.acsdk.core.StreamSample;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import base.core.media.player.NativePlayer;
import perf.monitor.log.PerfConfig;
import perf.monitor.log.PerfRuntime;
import tsch.new_.sq.callback.TextResultListener;
import tsch.new_.sq.stech.filter.RtsaSenderFilter;

@RunWith(RobolectricTestRunner.class)
public class PlayerDaemonTest {
    private final PlayerDaemon daemon = new PlayerDaemon();
    private final List<String> events = new ArrayList<>();

    private final PlayerListener listener = new PlayerListener() {
        public void onInitialized() { events.add("init"); }
        public void onRenderStart() { events.add("render"); }
        public void onFirstFrame() { events.add("firstFrame"); }
        public void onTerminated() { events.add("terminated"); }
        public void onError(int code, String message) { events.add("error " + code + " " + message); }
        public void onDisplayChanged(int orientation) { }
        public void onStreamSample(int type, StreamSample sample) { }
        public void onBuffering(boolean buffering) { }
        public void onTextMessage(SessionInfo info) { events.add("text " + info.uid + " " + info.text); }
        public void requestPermission(TextResultListener l, String... permissions) { }
    };

    @After
    public void tearDown() {
        // quitSafely lets messages that are already due finish and drops later delayed ones, so
        // the player thread does not outlive the test.
        daemon.playerThread.quitSafely();
    }

    /** Waits until the player thread has handled everything posted so far. */
    private void drain() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        // The handler runs messages in order, so the countdown runs only after everything posted
        // before it. Delayed messages that are not yet due are not waited for.
        daemon.playerHandler.post(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    private static Bundle launchArgs(String token) {
        Bundle b = new Bundle();
        b.putString("token", token);
        return b;
    }

    /**
     * Feeds an engine event with the given code, value and text through sydator, then waits for
     * the player thread to handle it.
     */
    private void event(int code, int value, String msg) throws InterruptedException {
        AcsPlayer.AcsArgs args = new AcsPlayer.AcsArgs();
        args.code = code;
        args.value = value;
        args.msg = msg;
        daemon.sydator(2, 2, args);
        drain();
    }

    @Test
    public void setupLaunchPauseAndCloseRunTheStateMachine() throws Exception {
        assertTrue(daemon.setup(listener, null));
        drain();
        assertEquals("SETUP", daemon.stateName());
        daemon.bindView(new View(RuntimeEnvironment.getApplication()));

        assertTrue(daemon.launch(launchArgs("t-1")));
        drain();
        assertTrue(daemon.isPlaying());
        assertEquals("t-1", NativePlayer.get().getSlot().token);

        daemon.pause(true);
        drain();
        assertTrue(daemon.isPaused());
        daemon.pause(false);
        drain();
        assertFalse(daemon.isPaused());

        // A text message from the cloud arrives Base64-encoded.
        event(2102, 0, "{\"data\":{\"id\":7,\"uid\":\"u9\",\"text\":\"aGk=\"}}");
        assertTrue(events.contains("text u9 hi"));

        daemon.close();
        drain();
        assertEquals("RELEASE", daemon.stateName());
        assertEquals(17, NativePlayer.get().lastEvent);
        // Only NONE or RELEASE allow a new setup.
        assertTrue(daemon.setup(listener, null));
        // There is no drain between the two calls, so this refusal does not depend on the player
        // thread having handled the first setup.
        assertFalse(daemon.setup(listener, null));
    }

    @Test
    public void errorsEndTheSessionAndOnlyTheFirstIsReported() throws Exception {
        // launch is refused before setup.
        assertFalse(daemon.launch(launchArgs("t")));

        daemon.setup(listener, null);
        drain();
        // Without a session token the native launch fails: -1000, and the session is torn down.
        daemon.launch(launchArgs(null));
        drain();
        // Work that the first batch of messages posts in turn runs after the first latch, so a
        // second drain waits for that too.
        drain();
        assertEquals("RELEASE", daemon.stateName());
        // The error is the first recorded event, so nothing else reached the listener before it
        // during setup and the failed launch.
        assertEquals("error -1000 参数无效", events.get(0));

        // A kick with no server text takes the local message; a later error is not reported.
        daemon.setup(listener, null);
        drain();
        daemon.launch(launchArgs("t-2"));
        drain();
        event(6, 1011, "");
        event(2, 0, null);
        assertEquals("error 1011 账号在其他设备登录", events.get(1));
        // There are exactly two entries, the launch error and the kick, so the later event added
        // no error, termination or other recorded callback.
        assertEquals(2, events.size());
        drain();
        assertFalse(daemon.isPlaying());
    }

    @Test
    public void decoderSettingsAndTheRelaunchGapFollowTheDeviceFlags() throws Exception {
        // The flags come from a shared runtime object, so the finally block restores every field
        // changed here for the other tests.
        PerfConfig.PerfStatus flags = PerfRuntime.get().getDeviceFlags();
        flags.isLegacyOs = true;
        flags.disableRotation = true;
        flags.timestamp = 3000;
        try {
            Bundle video = new Bundle();
            video.putInt("codec", 32);
            PlayerDaemon.putPlayMime(2, video);
            assertTrue(video.getBoolean("mediaCodecForceSyncMode"));
            assertTrue(video.getBoolean("mediaCodecDisableRotation"));
            assertEquals("video/hevc", video.getString("mime"));
            Bundle audio = PlayerDaemon.putPlayMime(1, new Bundle());
            assertFalse(audio.containsKey("mediaCodecDisableRotation"));

            // A launch right after a termination waits out the rest of the 3 s gap.
            daemon.setup(listener, null);
            drain();
            // This makes the session look as if it ended at this instant, so the whole 3000 ms gap
            // from the flags still lies ahead.
            daemon.terminateTime = android.os.SystemClock.elapsedRealtime();
            Bundle args = launchArgs("t-3");
            assertTrue(daemon.launch(args));
            long delayed = args.getLong("launchDelayed");
            // The delay is the rest of the gap after the time since termination. A few
            // milliseconds pass before launch runs, for example 5 ms gives 2995, so the check uses
            // a range rather than exactly 3000.
            assertTrue(String.valueOf(delayed), delayed > 2000 && delayed <= 3000);
            drain();
            // The state is still LAUNCH after the drain because the launch waits as a delayed
            // message, which drain does not wait for.
            assertEquals("LAUNCH", daemon.stateName());
            // Terminating drops the waiting launch.
            daemon.close();
            drain();
            assertEquals("RELEASE", daemon.stateName());
        } finally {
            flags.isLegacyOs = false;
            flags.disableRotation = false;
            flags.timestamp = 0;
        }
    }

    @Test
    public void theCameraRecordKeepsACodecConfigOfMoreThan128Bytes() {
        RtsaSenderFilter filter = new RtsaSenderFilter();
        StreamSample config = new StreamSample();
        config.subtype = 3;
        config.data = ByteBuffer.allocate(200);
        // After this call headerBuffer holds all 200 bytes while the sample's own buffer stays at
        // position 0, so taking the config did not consume the sample.
        assertTrue(filter.accepts(config));
        assertEquals(0, config.data.position());
        assertEquals(200, filter.headerBuffer.remaining());
    }
}
