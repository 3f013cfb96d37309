// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.codec;

import com.nbc.acsdk.core.FrameSample;
import com.nbc.acsdk.core.MediaInfo;
import com.nbc.acsdk.core.StreamSample;

/**
 * Native codec with no codec behind it: open records the formats, decode accepts direct input and
 * hands each sample on as a frame of the output format, encode hands each frame on as a stream
 * sample.
 */
public class JniCodec {
    public final int type;
    public final boolean encoder;
    public MediaInfo input;
    public MediaInfo output;
    public boolean opened;

    public JniCodec(int type, boolean encoder) {
        this.type = type;
        this.encoder = encoder;
    }

    public boolean open(MediaInfo input, MediaInfo output, int flags) {
        this.input = input;
        this.output = output;
        opened = true;
        return true;
    }

    public void close(boolean wait) {
        opened = false;
    }

    public boolean decode(StreamSample sample) {
        if (!opened || encoder) {
            return false;
        }
        FrameSample frame = new FrameSample();
        frame.trackId = type;
        frame.width = output.width;
        frame.height = output.height;
        frame.data = sample.data;
        System.arraycopy(sample.perf.ticks, 0, frame.perf.ticks, 0, frame.perf.ticks.length);
        onFrame(frame);
        return true;
    }

    public boolean encode(FrameSample frame) {
        if (!opened || !encoder) {
            return false;
        }
        StreamSample sample = new StreamSample();
        sample.trackId = type;
        sample.data = frame.data;
        onStream(sample);
        return true;
    }

    public void onFrame(FrameSample sample) {
    }

    public void onStream(StreamSample sample) {
    }
}
