package engine.internal.stream.pipeline;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;

import java.nio.ByteBuffer;

import player.surface.Logger;
import sdk.media.stream.pipeline.FrameStats;
import sdk.media.stream.pipeline.FrameTimer;
import sdk.media.stream.pipeline.HandlerPlayer;
import sdk.media.stream.pipeline.MediaController;

/**
 * A MediaCodec encoder stage on its own thread: the codec is made at the first prepare
 * (createCodec) and freed when the thread ends (release). The MediaCodec calls are wrapped so a
 * failing codec is logged, not thrown.
 */
public abstract class CodecWorker extends HandlerPlayer {
    public MediaCodec mediaCodec;
    public volatile boolean running;
    public volatile boolean stopRequested;
    public boolean started;
    /** The last codec config output (SPS/PPS or AudioSpecificConfig). */
    public final ByteBuffer configBuffer = ByteBuffer.allocateDirect(1024);
    public final FrameStats sampleStats;
    public final FrameTimer frameTimer = new FrameTimer();

    public CodecWorker(String name, int type, MediaController parent) {
        super(name, type, parent);
        sampleStats = new FrameStats(name, type);
        configBuffer.limit(0);
    }

    public abstract void createCodec();

    public abstract void release();

    @Override
    public void prepare(Bundle params) {
        super.prepare(params);
        if (mediaCodec == null) {
            createCodec();
        }
    }

    public final void postEvent(int what) {
        sendWhat(what);
    }

    public String codecMime() {
        return config.getString("mime", type == 1 ? "audio/mp4a-latm" : "video/avc");
    }

    /** Output flags as a sample subtype: 3 codec config, 1 key frame, 0 other. */
    public static int toSubtype(int flags) {
        if ((flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            return 3;
        }
        return (flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 ? 1 : 0;
    }

    /** An encoder for the mime, or null when the device has none. */
    public final MediaCodec createMediaCodec(String mime) {
        try {
            return MediaCodec.createEncoderByType(mime);
        } catch (Exception e) {
            Logger.error(name, "createEncoderByType(" + mime + "): " + e);
            return null;
        }
    }

    /** The capabilities of the first encoder (or decoder) of the mime, null without one. */
    public static MediaCodecInfo.CodecCapabilities getCapabilities(String mime, boolean encoder) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder() != encoder) {
                continue;
            }
            for (String t : info.getSupportedTypes()) {
                if (t.equalsIgnoreCase(mime)) {
                    return info.getCapabilitiesForType(t);
                }
            }
        }
        return null;
    }

    public static void startMediaCodec(String name, MediaCodec codec) {
        try {
            codec.start();
        } catch (Exception e) {
            Logger.error(name, "start: " + e);
        }
    }

    public static void stopMediaCodec(String name, MediaCodec codec) {
        if (codec == null) {
            return;
        }
        try {
            codec.stop();
        } catch (Exception e) {
            Logger.debug(name, "stop: " + e);
        }
    }

    public static void releaseMediaCodec(String name, MediaCodec codec) {
        if (codec == null) {
            return;
        }
        try {
            codec.release();
        } catch (Exception e) {
            Logger.error(name, "release: " + e);
        }
    }

    public static void setCallback(String name, MediaCodec codec, MediaCodec.Callback cb) {
        try {
            codec.setCallback(cb);
        } catch (Exception e) {
            Logger.error(name, "setCallback: " + e);
        }
    }

    public static void setCodecParameters(String name, MediaCodec codec, Bundle params) {
        try {
            codec.setParameters(params);
        } catch (Exception e) {
            Logger.error(name, "setParameters: " + e);
        }
    }

    @Override
    public void onLooperReady() {
    }

    @Override
    public void onThreadExit() {
        release();
    }
}
