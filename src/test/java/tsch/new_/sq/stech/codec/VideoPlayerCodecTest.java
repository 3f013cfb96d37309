/*
 * Drives a SurfaceViewPlayer through its string-keyed dispatch commands and checks how each one
 * rewrites the player's config Bundle. Orientation commands swap width and height, codec commands
 * set the mime type and codec number, and a buffering command reaches the listener installed
 * through setPlayCallback. The player is prepared with a 720 by 1280 config before any dispatch.
 * stop runs in finally, so the player is torn down even when an assertion fails part way.
 */
package tsch.new_.sq.stech.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.Bundle;

import com.nbc.acsdk.core.StreamSample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cloud.brironor.sdk.player.PlayerListener;
import cloud.brironor.sdk.player.SessionInfo;
import tsch.new_.sq.callback.TextResultListener;
import tsch.new_.sq.stech.player.SurfaceViewPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerCodecTest {

    @Test
    public void orientationAndCodecChangesRewriteTheDecoderConfig() {
        SurfaceViewPlayer player = new SurfaceViewPlayer(null);
        Bundle cfg = new Bundle();
        cfg.putInt("width", 720);
        cfg.putInt("height", 1280);
        cfg.putInt("codec", 31);
        player.prepare(cfg);
        try {
            // Primary orientation 2 (low byte) puts the long side in width.
            player.dispatch("changeOrientation", new Point(1, 0x0102));
            // Worked case: Point(1, 0x0102) has low byte 2, so orientation becomes 2 and the
            // prepared 720 by 1280 pair turns into width 1280, height 720.
            assertEquals(2, player.config.getInt("orientation"));
            assertEquals(1280, player.config.getInt("width"));
            assertEquals(720, player.config.getInt("height"));
            // The decoder is set up again with the new config, which keeps the primary only.
            assertEquals(2, player.orientation);
            // Primary 1 puts it in height.
            player.dispatch("changeOrientation", new Point(1, 0x0201));
            // 0x0201 has low byte 1, so the pair flips back to 720 by 1280 from the state the
            // previous step left.
            assertEquals(720, player.config.getInt("width"));
            assertEquals(1280, player.config.getInt("height"));
            // Zero is no orientation and changes nothing.
            player.dispatch("changeOrientation", new Point(1, 0));
            // Still 1 from the 0x0201 call, because a y of 0 leaves the last orientation in place.
            assertEquals(1, player.orientation);

            // changeCodecId takes an Int here and a String below; the test expects 32 to select
            // the HEVC mime type, and the string "32" to be stored as the int codec.
            player.dispatch("changeCodecId", 32);
            assertEquals("video/hevc", player.config.getString("mime"));
            player.dispatch("changeCodecId", "32");
            assertEquals(32, player.config.getInt("codec"));

            final List<Boolean> buffering = new ArrayList<>();
            // Only onBuffering records anything, so the list holds nothing but the buffering
            // signals.
            player.dispatch("setPlayCallback", new PlayerListener() {
                public void onInitialized() { }
                public void onRenderStart() { }
                public void onFirstFrame() { }
                public void onTerminated() { }
                public void onError(int code, String message) { }
                public void onDisplayChanged(int orientation) { }
                public void onStreamSample(int type, StreamSample sample) { }
                public void onBuffering(boolean b) { buffering.add(b); }
                public void onTextMessage(SessionInfo info) { }
                public void requestPermission(TextResultListener l, String... permissions) { }
            });
            // A null argument is expected to reach the listener as exactly one false.
            player.dispatch("buffering", null);
            assertEquals("[false]", buffering.toString());
            // Not ready to render until the decoder runs.
            assertTrue(!player.isReady() || player.started);
        } finally {
            // Runs even after a failed assertion, so the player is always stopped.
            player.stop();
        }
    }
}
