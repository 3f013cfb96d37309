/*
 * Keeps running totals of samples and payload bytes for one named stage and logs them, with the
 * count for the current window, whenever at least 1000 ms of elapsed realtime has passed.
 */
package sdk.media.stream.pipeline;

import android.os.SystemClock;

import com.nbc.acsdk.core.StreamSample;

import player.surface.Logger;

/** Counts a stage's samples and bytes and logs the rate once a second. */
public final class FrameStats {
    public final String name;
    public final int type;
    public long frames;
    public long bytes;
    public long windowStartMs;
    public int windowFrames;

    public FrameStats(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public synchronized void reset() {
        frames = bytes = 0;
        windowFrames = 0;
        // The window starts at reset; before any reset windowStartMs is 0, so the first sample
        // logs at once.
        windowStartMs = SystemClock.elapsedRealtime();
    }

    public synchronized void onSample(StreamSample sample) {
        frames++;
        windowFrames++;
        // A sample with null data counts as zero bytes; remaining() counts only the bytes between
        // position and limit.
        bytes += sample.data == null ? 0 : sample.data.remaining();
        long now = SystemClock.elapsedRealtime();
        if (now - windowStartMs >= 1000) {
            Logger.debug(name, "fps=" + windowFrames + " frames=" + frames + " bytes=" + bytes);
            windowFrames = 0;
            windowStartMs = now;
        }
    }
}
