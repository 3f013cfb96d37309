package tsch.new_.sq.stech.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Message;
import android.view.Surface;

import com.nbc.acsdk.core.AcsStatistic;
import com.nbc.acsdk.core.MediaInfo;
import com.nbc.acsdk.core.StreamSample;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.media.pipeline.stage.CodecUtil;
import cloud.brironor.sdk.player.PlayerListener;
import player.surface.Logger;
import sdk.media.stream.pipeline.HandlerPlayer;
import sdk.media.stream.pipeline.MediaController;
import sdk.media.stream.pipeline.MemPool;

/**
 * A MediaCodec decoder stage on its own thread. Message 100 resets the codec (startCodec), 104
 * resumes after a pause. Each accepted stream sample is queued as codec input and the output
 * drained at once: rendered to the surface when there is one. Subclasses pick the codec and the
 * surface (configure) and say when they are ready to render.
 */
public abstract class Codec extends HandlerPlayer {
    public static final int MSG_RESET = 100;
    public static final int MSG_RESUME = 104;

    public MediaCodec mediaCodec;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public PlayerListener frameRecorder;
    public boolean resetting;
    public boolean syncMode;
    public boolean pendingResume;
    public boolean configSent;
    public boolean started;
    public boolean surfaceReady;
    public boolean ready;
    public long framesOut;
    public boolean initialized;
    /** The codec's output format (type is the output kind, e.g. a texture format). */
    public final MediaInfo codecInfo = new MediaInfo();
    /** One perf record per sample in the codec, in input order. */
    public final Queue<AcsStatistic.AcsPerf> perfQueue = new ConcurrentLinkedQueue<>();

    public Codec(String name, int type, MediaController parent) {
        super(name, type, parent);
    }

    /** Creates (or keeps) the codec for the current config, configures and starts it. */
    public abstract void startCodec();

    /** Configures mediaCodec for the bundle; true on success. */
    public abstract boolean configure(Bundle bundle);

    /** Told of each stream sample before it is decoded. */
    public void dispatchStream(String desc, StreamSample sample) {
    }

    @Override
    public void prepare(Bundle params) {
        super.prepare(params);
        if (!initialized) {
            initialized = true;
            initialize();
        }
        initCodec();
        sendWhat(MSG_RESET);
    }

    /** Once, before the first codec is made. */
    public void initialize() {
    }

    /** Per-session state back to its start. */
    public void initCodec() {
        configSent = false;
        started = false;
        pendingResume = false;
    }

    public String getCodecMime() {
        String mime = config.getString("mime");
        return mime != null ? mime : CodecUtil.getMimeType(config.getInt("codec"));
    }

    /** Stops the running codec so it can be configured again. */
    public boolean resetState() {
        if (started && mediaCodec != null) {
            try {
                mediaCodec.stop();
            } catch (Exception e) {
                Logger.debug(name, "stop: " + e);
            }
        }
        started = false;
        configSent = false;
        return true;
    }

    /** Configures and starts the codec for the current config; true when it runs. */
    public boolean checkRotation() {
        if (mediaCodec == null || config == null) {
            return false;
        }
        if (!configure(config)) {
            return false;
        }
        try {
            mediaCodec.start();
            started = true;
        } catch (Exception e) {
            Logger.error(name, "start: " + e);
            started = false;
        }
        return started;
    }

    public boolean configureWithBundle(Bundle bundle) {
        return openWithSurface(null, bundle);
    }

    public boolean openWithSurface(Surface surface, Bundle bundle) {
        if (mediaCodec == null) {
            return false;
        }
        try {
            MediaFormat format;
            if (type == 1) {
                format = MediaFormat.createAudioFormat(getCodecMime(), bundle.getInt("sampleRate", 48000), bundle.getInt("channels", 2));
            } else {
                format = MediaFormat.createVideoFormat(getCodecMime(), bundle.getInt("width", 1280), bundle.getInt("height", 720));
            }
            mediaCodec.configure(format, surface, null, 0);
            return true;
        } catch (Exception e) {
            Logger.error(name, "configure: " + e);
            return false;
        }
    }

    public void flush(boolean all) {
        if (started && mediaCodec != null) {
            try {
                mediaCodec.flush();
                MemPool.recycleAll(perfQueue);
            } catch (Exception e) {
                Logger.error(name, "flush: " + e);
            }
        }
    }

    public boolean isReady() {
        return started;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
        if (ready) {
            restart();
        }
    }

    public void setSurfaceValid(boolean valid) {
        surfaceReady = valid;
        if (valid) {
            restart();
        }
    }

    /** Resets the codec on its thread. */
    public void restart() {
        sendWhat(MSG_RESET);
    }

    public void reinitialize() {
        initCodec();
        restart();
    }

    public void refreshSurface() {
        restart();
    }

    public void postEvent(int what) {
        sendWhat(what);
    }

    /** Reported to the stage before this one; 101 means the surface went away. */
    public void reportError(int code) {
        Logger.error(name, "error " + code);
        if (parent != null) {
            parent.dispatch("onError", code);
        }
    }

    @Override
    public void setPaused(boolean paused) {
        super.setPaused(paused);
        if (paused && started) {
            pendingResume = true;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_RESET:
                startCodec();
                break;
            case MSG_RESUME:
                pendingResume = false;
                flush(true);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean accepts(Object o) {
        StreamSample sample = (StreamSample) o;
        if (stopped || paused || resetting || !started || mediaCodec == null) {
            return false;
        }
        dispatchStream("[stream] ", sample);
        try {
            int index = mediaCodec.dequeueInputBuffer(10_000L);
            if (index < 0) {
                return false;
            }
            ByteBuffer input = mediaCodec.getInputBuffer(index);
            input.clear();
            int size = sample.data.remaining();
            sample.data.mark();
            input.put(sample.data);
            sample.data.reset();
            int flags = sample.isConfig() ? MediaCodec.BUFFER_FLAG_CODEC_CONFIG : sample.isKeyFrame() ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            AcsStatistic.AcsPerf perf = MemPool.obtainPerf();
            System.arraycopy(sample.perf.ticks, 0, perf.ticks, 0, perf.ticks.length);
            perfQueue.offer(perf);
            mediaCodec.queueInputBuffer(index, 0, size, sample.perf.ticks[0] * 1000L, flags);
            drainOutput();
            return true;
        } catch (Exception e) {
            Logger.error(name, "decode: " + e);
            return false;
        }
    }

    /**
     * Hands every output buffer ready now to onOutputData; a video frame goes to the codec's
     * surface when the stage can render. A format change reaches onFormatChanged.
     */
    public final void drainOutput() {
        while (true) {
            int index = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                onFormatChanged(mediaCodec.getOutputFormat());
            } else if (index >= 0) {
                onOutputData(mediaCodec.getOutputBuffer(index), bufferInfo);
                mediaCodec.releaseOutputBuffer(index, type == 2 && canRender());
            } else {
                break;
            }
        }
    }

    public void onFormatChanged(MediaFormat format) {
        codecInfo.width = format.containsKey(MediaFormat.KEY_WIDTH) ? format.getInteger(MediaFormat.KEY_WIDTH) : codecInfo.width;
        codecInfo.height = format.containsKey(MediaFormat.KEY_HEIGHT) ? format.getInteger(MediaFormat.KEY_HEIGHT) : codecInfo.height;
    }

    public void onOutputData(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        framesOut++;
        onBuffer(buffer, info);
    }

    /** One decoded buffer; its perf record is taken here unless a subclass takes it. */
    public void onBuffer(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        AcsStatistic.AcsPerf perf = perfQueue.poll();
        if (perf != null) {
            MemPool.recyclePerf(perf);
        }
    }

    public boolean canRender() {
        return isReady();
    }

    @Override
    public void onLooperReady() {
    }

    @Override
    public void onThreadExit() {
        release();
    }

    /** Stops and frees the codec and what it still holds. */
    public void release() {
        resetState();
        CodecUtil.releaseCodec(name, mediaCodec);
        mediaCodec = null;
        MemPool.recycleAll(perfQueue);
    }
}
