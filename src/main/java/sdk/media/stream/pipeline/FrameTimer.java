/*
 * Keeps a target frame rate with a small tolerance band and times each frame's work on the
 * elapsed-realtime clock; start must come before stop.
 */
package sdk.media.stream.pipeline;

import android.os.SystemClock;

public final class FrameTimer {

    public long fps;
    public long minFps;
    public long maxFps;
    public long frameIntervalMs;
    public long startTimeMs;

    public void setFps(int fps) {
        this.fps = fps < 1 ? 1 : fps;
        this.minFps = this.fps - 3;
        this.maxFps = this.fps + 1;
        // Integer division: 30 fps gives 33 ms. Values below 1 are clamped to 1 first, so this
        // never divides by zero.
        this.frameIntervalMs = 1000 / this.fps;
        this.startTimeMs = SystemClock.elapsedRealtime();
    }


    /** Starts timing one frame's work. */
    public void start() {
        startTimeMs = SystemClock.elapsedRealtime();
    }

    /** The milliseconds since start. */
    public long stop() {
        return SystemClock.elapsedRealtime() - startTimeMs;
    }
}
