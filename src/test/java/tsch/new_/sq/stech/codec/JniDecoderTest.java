/*
 * Runs JniDecoder in front of a sink stage that collects frames and checks which input it accepts.
 * A sample in a direct buffer is passed on as a frame with the configured width, its bytes and a
 * stamp at perf tick 7. A heap buffer, or anything sent after interrupt(), is refused and nothing
 * reaches the sink. The decoder is prepared with a 1280x720 config before any sample.
 */
package tsch.new_.sq.stech.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.nbc.acsdk.core.FrameSample;
import com.nbc.acsdk.core.StreamSample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import sdk.media.stream.pipeline.BasePlayer;

@RunWith(RobolectricTestRunner.class)
public class JniDecoderTest {
    /** The next stage: keeps the frames it gets. */
    static class Sink extends BasePlayer {
        final List<FrameSample> got = new ArrayList<>();

        Sink() {
            // Null takes the place where the decoder was given its next stage, so the chain ends
            // here.
            super("Sink", 2, null);
        }

        @Override
        public boolean accepts(Object data) {
            // The cast makes any output other than a FrameSample fail the test.
            got.add((FrameSample) data);
            return true;
        }
    }

    /**
     * Track 2, subtype 1. direct picks allocateDirect or a heap buffer, and flip leaves the bytes
     * ready to read.
     */
    private static StreamSample sample(boolean direct, int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        StreamSample s = new StreamSample();
        s.trackId = 2;
        s.subtype = 1;
        s.data = direct ? ByteBuffer.allocateDirect(bytes.length) : ByteBuffer.allocate(bytes.length);
        s.data.put(bytes).flip();
        return s;
    }

    @Test
    public void decoderTakesDirectInputOnlyAndHandsFramesOn() {
        Sink sink = new Sink();
        JniDecoder decoder = new JniDecoder(2, sink);
        Bundle cfg = new Bundle();
        cfg.putInt("width", 1280);
        cfg.putInt("height", 720);
        decoder.prepare(cfg);

        assertTrue(decoder.accepts(sample(true, 9, 8)));
        FrameSample frame = sink.got.get(0);
        assertEquals(1280, frame.width);
        byte[] bytes = new byte[2];
        frame.data.get(bytes);
        // The frame's data holds the input bytes 9 and 8 unchanged.
        assertArrayEquals(new byte[]{9, 8}, bytes);
        // The output stage time is stamped.
        assertTrue(frame.perf.ticks[7] > 0);

        // Heap buffers and input after stop are refused without decoding.
        assertFalse(decoder.accepts(sample(false, 1)));
        decoder.interrupt();
        assertFalse(decoder.accepts(sample(true, 1)));
        // Only the first sample reached the sink.
        assertEquals(1, sink.got.size());
    }
}
