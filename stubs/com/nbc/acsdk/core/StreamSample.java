// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.core;

import java.nio.ByteBuffer;

public class StreamSample {
    public int id;
    public int trackId;
    /** 0 frame, 1 key frame, 3 codec config. */
    public int subtype;
    public ByteBuffer data;
    public final AcsStatistic.AcsPerf perf = new AcsStatistic.AcsPerf();

    public void reset() {
        subtype = 0;
        data = null;
        perf.reset();
    }

    public boolean isConfig() {
        return subtype == 3;
    }

    public boolean isKeyFrame() {
        return subtype == 1;
    }

    public boolean isEmpty() {
        return data == null || !data.hasRemaining();
    }

    @Override
    public String toString() {
        return "StreamSample{track=" + trackId + ", subtype=" + subtype + ", size=" + (data == null ? 0 : data.remaining()) + "}";
    }
}
