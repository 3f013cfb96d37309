/*
 * Sends stream samples through the router and puts the latest codec config in front of each key
 * frame. Config samples are only cached, and the method returns true for them without sending. A
 * key frame is copied after the header into a reused direct scratch buffer. The sample points at
 * that buffer during the send and is restored in a finally block. Other samples are sent
 * unchanged, and each sent sample then goes to the parent, if there is one.
 */
package tsch.new_.sq.stech.filter;

import com.nbc.acsdk.core.StreamSample;

import java.nio.ByteBuffer;

import app.media.pipeline.router.SampleRouter;
import sdk.media.stream.pipeline.BasePlayer;

public class RtsaSenderFilter extends BasePlayer {
    public ByteBuffer headerBuffer = ByteBuffer.allocate(128);

    public ByteBuffer scratchBuffer;

    public RtsaSenderFilter() {
        super("RtsaSenderFilter", 0, null);
        // The header starts empty, so a key frame sent before any config carries no prefix.
        headerBuffer.limit(0);
    }

    @Override
    public boolean accepts(Object o) {
        StreamSample sample = (StreamSample) o;
        // Codec config is kept and later sent in front of every key frame.
        if (sample.isConfig()) {
            // Grows to the exact config size when the current buffer is too small; otherwise the
            // 128-byte buffer is reused.
            if (headerBuffer.capacity() < sample.data.remaining()) headerBuffer = ByteBuffer.allocate(sample.data.remaining());
            headerBuffer.clear();
            // mark and reset leave the sample's position where the caller had it.
            sample.data.mark();
            headerBuffer.put(sample.data).flip();
            sample.data.reset();
            return true;
        }

        if (sample.isKeyFrame()) {
            // Capacity is an upper bound on the frame's remaining bytes, so the copy always fits.
            int bytesNeeded = headerBuffer.remaining() + sample.data.capacity();
            if (scratchBuffer == null || scratchBuffer.capacity() < bytesNeeded) {
                // Grows the buffer by half again, so 1000 bytes of header and frame get a
                // 1500-byte direct buffer.
                scratchBuffer = ByteBuffer.allocateDirect(bytesNeeded + (bytesNeeded >> 1));
            }

            scratchBuffer.clear();
            headerBuffer.mark();
            sample.data.mark();
            scratchBuffer.put(headerBuffer).put(sample.data);
            headerBuffer.reset();
            sample.data.reset();

            scratchBuffer.flip();

            // The sample's own buffer is restored in finally, even if sending throws.
            ByteBuffer backup = sample.data;

            sample.data = scratchBuffer;

            boolean ok;
            try {
                ok = SampleRouter.getInstance().sendStream(sample.trackId, sample) > 0;
                if (parent != null) {
                    // The parent receives the sample while it still points at the header-prefixed
                    // scratch data.
                    parent.accepts(o);
                }
            } finally {
                sample.data = backup;
            }

            return ok;
        }

        boolean ok = SampleRouter.getInstance().sendStream(sample.trackId, sample) > 0;
        if (parent != null) {
            parent.accepts(o);
        }

        return ok;
    }
}
