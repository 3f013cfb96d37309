// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.core;

import java.nio.ByteBuffer;

public class FrameSample {
    public int trackId;
    public int width;
    public int height;
    public int planeWidth;
    public int planeHeight;
    public int samples;
    public int colorFormat;
    public ByteBuffer data;
    public final AcsStatistic.AcsPerf perf = new AcsStatistic.AcsPerf();

    public void reset() {
        width = height = planeWidth = planeHeight = samples = colorFormat = 0;
        data = null;
        perf.reset();
    }

    public void copyFrom(FrameSample other) {
        trackId = other.trackId;
        width = other.width;
        height = other.height;
        planeWidth = other.planeWidth;
        planeHeight = other.planeHeight;
        samples = other.samples;
        colorFormat = other.colorFormat;
        data = other.data;
        System.arraycopy(other.perf.ticks, 0, perf.ticks, 0, perf.ticks.length);
    }

    /** Takes the frame geometry from a codec's info. */
    public void qtech(MediaInfo info) {
        width = info.width;
        height = info.height;
        planeWidth = info.width;
        planeHeight = info.height;
    }

    public void nativeTexAdaptColorFormat(int format) {
        colorFormat = format;
    }
}
