// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.core;

import android.os.Bundle;

public class MediaInfo {
    public int type;
    public int codec;
    public int width;
    public int height;
    public int fps;
    public int bitrate;
    public int sampleRate;
    public int channels;
    public int bitsPerSample;
    public int orientation;
    public int frameOrientation;
    public int qmax;

    public MediaInfo fromBundle(int type, Bundle b) {
        qtech();
        this.type = type;
        if (b != null) {
            codec = b.getInt("codec");
            width = b.getInt("width");
            height = b.getInt("height");
            fps = b.getInt("fps");
            bitrate = b.getInt("bitrate");
            sampleRate = b.getInt("sampleRate");
            channels = b.getInt("channels");
            bitsPerSample = b.getInt("bitsPerSample");
            orientation = b.getInt("orientation");
            frameOrientation = b.getInt("frameOrientation");
        }
        return this;
    }

    public MediaInfo load(int type, Bundle b) {
        return fromBundle(type, b);
    }

    public MediaInfo copyFrom(int type, MediaInfo o) {
        tsch(type, o);
        return this;
    }

    public MediaInfo fromInfo(int type, MediaInfo o) {
        return copyFrom(type, o);
    }

    /** Copies every field of o. */
    public void tsch(int type, MediaInfo o) {
        this.type = type;
        codec = o.codec;
        width = o.width;
        height = o.height;
        fps = o.fps;
        bitrate = o.bitrate;
        sampleRate = o.sampleRate;
        channels = o.channels;
        bitsPerSample = o.bitsPerSample;
        orientation = o.orientation;
        frameOrientation = o.frameOrientation;
        qmax = o.qmax;
    }

    /** True when the video geometry differs from o. */
    public boolean ste(int type, MediaInfo o) {
        return codec != o.codec || width != o.width || height != o.height || orientation != o.orientation || qmax != o.qmax;
    }

    /** Resets every field. */
    public void qtech() {
        type = codec = width = height = fps = bitrate = sampleRate = channels = bitsPerSample = 0;
        orientation = frameOrientation = qmax = 0;
    }

    public Bundle ech(int type, Bundle b) {
        b.putInt("codec", codec);
        b.putInt("width", width);
        b.putInt("height", height);
        b.putInt("fps", fps);
        b.putInt("bitrate", bitrate);
        b.putInt("sampleRate", sampleRate);
        b.putInt("channels", channels);
        b.putInt("bitsPerSample", bitsPerSample);
        b.putInt("orientation", orientation);
        b.putInt("frameOrientation", frameOrientation);
        return b;
    }

    public String tch(int type) {
        return type == 2 ? (width + "x" + height + "@" + fps) : (sampleRate + "/" + channels);
    }
}
