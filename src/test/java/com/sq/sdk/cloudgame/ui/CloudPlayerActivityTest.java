/*
 * Robolectric tests launch the cloud-play screen through the SDK entry points and check the
 * session the client starts, the screen's views and the media path. open builds a host activity
 * and has the SDK start the player screen, then builds that screen from the started intent. It
 * then triggers the first layout, waits for the player thread and runs the main looper for one
 * second. The client, its daemon and the game manager are static singletons, so tearDown stops and
 * releases them between tests. Changed device flags and the static audio listener are put back in
 * finally.
 */
package com.sq.sdk.cloudgame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nbc.acsdk.adapter.AcsPlayer;
import com.nbc.acsdk.core.MediaInfo;
import com.nbc.acsdk.core.StreamSample;
import com.sq.sdk.cloudgame.CloudSdk;
import com.sq.sdk.cloudgame.ICloudSdkListener;
import com.sq.sdk.cloudgame.LoadingUIConfig;
import com.sq.sdk.cloudgame.StartConfig;
import com.sq.sdk.cloudgame.widget.CloudPlayLoadingView;
import com.sq.sdk.cloudgame.R;
import com.zallevan.client.api.CloudAppClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;

import java.nio.ByteBuffer;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.cloud.game.config.GameManager;
import app.goto_.game.config.GameConfig;
import base.core.media.player.NativePlayer;
import perf.monitor.log.PerfConfig;
import sdk.media.stream.pipeline.BasePlayer;
import tsch.new_.sq.stech.codec.MCAudioDecoder;
import tsch.new_.sq.stech.player.AudioTrackPlayer;
import tsch.new_.sq.stech.player.SurfaceViewInput;
import tsch.new_.sq.stech.player.SurfaceViewPlayer;

@RunWith(RobolectricTestRunner.class)
public class CloudPlayerActivityTest {

    @After
    public void tearDown() throws Exception {
        // The order is stop, then wait for the player thread to handle the stop, then release the
        // game manager, so the next test begins with no running session.
        CloudAppClient.stop();
        playerThreadDone();
        GameManager.getInstance().release();
    }

    /** Waits until the session's player thread has handled everything posted so far. */
    private static void playerThreadDone() throws InterruptedException {
        // A null handler leaves nothing to wait for.
        if (CloudAppClient.daemon.playerHandler != null) {
            CountDownLatch latch = new CountDownLatch(1);
            CloudAppClient.daemon.playerHandler.post(latch::countDown);
            assertTrue(latch.await(5, TimeUnit.SECONDS));
        }
    }

    private CloudPlayerActivity open(String token) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CloudSdk.getInstance().launch(host, new GameConfig("key-1", token, "com.game.one"));
        // Robolectric records the intent the host started instead of starting it, so the test
        // builds the screen from that intent.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CloudPlayerActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<CloudPlayerActivity> c = Robolectric.buildActivity(CloudPlayerActivity.class, started).setup();
        // The session connects after the first layout; its start is posted back to the screen.
        c.get().getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        playerThreadDone();
        // Runs the main looper with its clock moved one second on, so the work posted back to the
        // screen is handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return c.get();
    }

    @Test
    public void launchOpensThePlayerScreenAndStartsTheSession() throws Exception {
        CloudPlayerActivity screen = open("tok-1");

        assertTrue(CloudAppClient.isPlaying());
        assertTrue(CloudAppClient.daemon.isPlaying());
        assertEquals("tok-1", NativePlayer.get().getSlot().token);
        assertNotNull(screen.playerFragment);
        // Loading has finished once the session has started.
        assertFalse(screen.loadingView.isLoading());
        // Started: the phone-style control panel with its float button comes up.
        assertEquals(View.VISIBLE, screen.controlPanel.getVisibility());
        assertTrue(screen.controlPanel.getFloatButton().isEnabled());

        // The float button opens the panel; a panel button closes it again and reaches the screen.
        screen.controlPanel.getFloatButton().performClick();
        View menu = screen.findViewById(R.id.sq_cloudplay_ctrl_panel_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        screen.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_sys_nav_bar).performClick();
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.VISIBLE, screen.navigatorBar.getVisibility());
    }

    @Test
    public void aSessionStartedRightAfterAnotherEndedIsReportedStartedOnceItsLaunchHasWaited() throws Exception {
        // The device keeps a 3 s gap between a session's end and the next launch.
        PerfConfig.PerfStatus flags = CloudSdk.getInstance().getDeviceFlags();
        // 3000 ms is the gap; the finally block sets it back to 0 for the other tests.
        flags.timestamp = 3000;
        try {
            open("tok-4");
            CloudAppClient.stop();
            playerThreadDone();
            // The session ended just now (the engine's terminate event).
            CloudAppClient.daemon.terminateTime = android.os.SystemClock.elapsedRealtime();

            CloudPlayerActivity screen = open("tok-5");
            // Right after the screen opens, the launch is still waiting out the gap.
            assertFalse(CloudAppClient.daemon.isPlaying());
            // Moving the clock 3 s on passes the gap. The player thread is then drained and the
            // main looper idled, so the started report posted back to the screen gets handled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            playerThreadDone();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(CloudAppClient.daemon.isPlaying());
            assertTrue("the session is reported started", CloudAppClient.isPlaying());
            assertTrue(screen.isLaunched);
        } finally {
            flags.timestamp = 0;
        }
    }

    /**
     * Builds a zero-filled direct buffer of size bytes tagged with track and subtype; the tests
     * vary only these three values.
     */
    private static StreamSample sample(int track, int subtype, int size) {
        StreamSample s = new StreamSample();
        s.trackId = track;
        s.subtype = subtype;
        s.data = ByteBuffer.allocateDirect(size);
        return s;
    }

    /** The codecs and the AudioTrack run on their own threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 500 tries, about 5 s, then asserts so that a timeout fails
        // the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theStreamPlaysThroughTheVideoPlayerOnTheScreenAndTheAudioTrack() throws Exception {
        List<Integer> heard = new CopyOnWriteArrayList<>();
        // Records the length of each AudioTrack write. The list is copy-on-write because the
        // writes arrive from the audio thread.
        ShadowAudioTrack.OnAudioDataWrittenListener ear = (track, data, format) -> heard.add(data.length);
        ShadowAudioTrack.addAudioDataListener(ear);
        try {
            CloudPlayerActivity screen = open("tok-3");
            // Stages are listed per track id: 2 holds the video player then its input stage, and 1
            // holds the decoder then the speaker, as the casts below expect.
            List<BasePlayer> video = CloudAppClient.daemon.playSink.stagesOf(2);
            List<BasePlayer> audio = CloudAppClient.daemon.playSink.stagesOf(1);
            // The video player draws into the screen's player view; its input stage takes the view's touches.
            SurfaceViewPlayer player = (SurfaceViewPlayer) video.get(0);
            assertSame(screen.playerFragment.getView(), player.surfaceView);
            assertSame(player.surfaceView, ((SurfaceViewInput) video.get(1)).view);
            MCAudioDecoder decoder = (MCAudioDecoder) audio.get(0);
            AudioTrackPlayer speaker = (AudioTrackPlayer) audio.get(1);

            // The engine opens both streams, then hands on their samples.
            AcsPlayer.PlayCallback engine = NativePlayer.get().playCallback;
            MediaInfo v = new MediaInfo();
            v.codec = 31;
            v.width = 1280;
            v.height = 720;
            // Each stream gets its media info through do__3 before any sample goes through stch.
            engine.do__3(2, v);
            MediaInfo a = new MediaInfo();
            a.codec = 61;
            a.sampleRate = 8000;
            a.channels = 1;
            engine.do__3(1, a);
            // Samples are sent only after both players have started and the AudioTrack exists,
            // because these run on their own threads.
            waitFor(() -> player.started && decoder.started && speaker.audioTrack != null);
            engine.stch(2, sample(2, 1, 400));
            // The frame count is checked at once, with no wait, after the single video sample.
            assertEquals(1, player.framesOut);
            // The AudioTrack plays once the first second (8000 samples of 2 bytes) has gone by.
            for (int i = 0; i < 40; i++) {
                // 40 samples of 500 bytes make 20000 bytes, past the 16000 bytes of the first
                // second (32 samples), so playback starts.
                engine.stch(1, sample(1, 0, 500));
            }
            waitFor(() -> !heard.isEmpty());
            // The first write heard is one whole 500-byte sample.
            assertEquals(500, (int) heard.get(0));
        } finally {
            // The audio listener is static, so it is removed even when the test fails.
            ShadowAudioTrack.removeAudioDataListener(ear);
        }
    }

    @Test
    public void aSessionWithoutTokenShowsTheErrorDialog() throws Exception {
        // With a null token the session does not start; the error appears as the screen's dialog
        // and the screen is never marked launched.
        CloudPlayerActivity screen = open(null);
        assertFalse(CloudAppClient.isPlaying());
        assertTrue(screen.currentDialog.isShowing());
        assertFalse(screen.isLaunched);
    }

    @Test
    public void startWithAHostConfigUsesItsLoadingViewAndListener() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingUIConfig loading = new LoadingUIConfig();
        loading.startLoadingView = new CloudPlayLoadingView(host);
        List<String> messages = new ArrayList<>();
        ICloudSdkListener listener = new ICloudSdkListener() {
            public boolean onMessage(int code, String json) { messages.add(code + " " + json); return true; }
            public boolean onPayment(android.content.Context c, String json) { return false; }
        };
        CloudSdk.getInstance().start(host, new StartConfig.Builder("tok-2", "key-2", "com.game.two")
                .setUserPhoneId("p9").setLoadingUIConfig(loading).setListener(listener).create());
        Intent started = shadowOf(host).getNextStartedActivity();
        // The builder's phone id reaches the screen as an intent extra.
        assertEquals("p9", started.getStringExtra("userPhoneId"));
        CloudPlayerActivity screen = Robolectric.buildActivity(CloudPlayerActivity.class, started).setup().get();
        // The screen shows the loading view given in the host's config, the same object.
        assertSame(loading.startLoadingView, screen.loadingView);

        // The upload button reports through the host listener: one message with code 200 whose
        // JSON names onUploadLocalApps.
        screen.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_upload).performClick();
        assertEquals(1, messages.size());
        assertTrue(messages.get(0), messages.get(0).startsWith("200 ") && messages.get(0).contains("onUploadLocalApps"));
    }
}
