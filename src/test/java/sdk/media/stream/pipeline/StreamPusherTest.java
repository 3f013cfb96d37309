/*
 * Checks when the stream pusher starts and which stages it builds. The size, bitrate and push URL
 * come from the shared RecordConfig. startPush(width, height, format, rotation) stays inactive
 * unless the record size is landscape and the format is nonzero. With a push URL it builds an
 * encoder followed by a publisher. Teardown stops the pusher and resets the record fields, because
 * that config outlives each test.
 */
package sdk.media.stream.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.settings.store.SettingsManager;
import app.settings.store.model.RecordConfig;
import tsch.new_.sq.stech.codec.MCVideoEncoder;

@RunWith(RobolectricTestRunner.class)
public class StreamPusherTest {
    private final StreamPusher pusher = new StreamPusher();
    /**
     * This is the same object the pusher reads, so setting fields here changes what startPush
     * sees.
     */
    private final RecordConfig rec = SettingsManager.getInstance().getRecordInfo();

    @After
    public void tearDown() {
        pusher.stop();
        rec.width = rec.height = 0;
        rec.pathText = null;
    }

    @Test
    public void pushStartsOnlyWithALandscapeSizeAndAFormat() {
        pusher.startPush(1280, 720, 1, 0);
        // Width 0 and height 0 are rejected even though the source size and format are valid.
        assertFalse(pusher.active);                 // nothing set: height 0

        rec.width = 720;
        rec.height = 1280;
        pusher.startPush(1280, 720, 1, 0);
        assertFalse(pusher.active);                 // width must be the long side

        rec.width = 1280;
        rec.height = 720;
        pusher.startPush(1280, 720, 0, 0);
        assertFalse(pusher.active);                 // no source format
    }

    @Test
    public void aPushUrlBuildsTheEncoderWithThePortraitSize() {
        rec.width = 1280;
        rec.height = 720;
        rec.enabled = true;
        rec.bitrate = 2_000_000;
        rec.pathText = "rtmp://127.0.0.1:1/live/test";
        // The 1920x1080 source with rotation 90 and the record size 1280x720 give an encoder of
        // 720x1280, the record width and height swapped.
        pusher.startPush(1920, 1080, 1, 90);
        assertTrue(pusher.active);

        // The list under 2 holds the encoder first and the publisher second.
        BasePlayer encoder = pusher.encoder.stagesOf(2).get(0);
        assertTrue(encoder instanceof MCVideoEncoder);
        assertEquals(720, encoder.config.getInt("width"));
        assertEquals(1280, encoder.config.getInt("height"));
        assertEquals("rtmp://127.0.0.1:1/live/test", encoder.config.getString("rtmp_push_url"));
        assertEquals(90, encoder.config.getInt("rotation"));
        // The publisher after it got the same config and tried the (closed) local port.
        assertEquals("rtmp://127.0.0.1:1/live/test", pusher.encoder.stagesOf(2).get(1).config.getString("rtmp_push_url"));

        pusher.stop();
        assertFalse(pusher.active);
        // stop empties that list, so the next start builds its stages again.
        assertTrue(pusher.encoder.stagesOf(2).isEmpty());
    }
}
