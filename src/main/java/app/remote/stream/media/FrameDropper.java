package app.remote.stream.media;

import com.nbc.acsdk.core.FrameSample;

/**
 * Keeps audio close to live: a frame is played only while few frames wait behind it; when the
 * queue has backed up, frames are let go until it is short again.
 */
public final class FrameDropper {
    /** Frames that may wait (about 200 ms of 20 ms audio frames). */
    public static final int MAX_QUEUED = 10;

    /** True when the frame should be played, false when it is dropped to catch up. */
    public boolean shouldDropVideo(FrameSample sample, int queued) {
        return queued <= MAX_QUEUED;
    }
}
