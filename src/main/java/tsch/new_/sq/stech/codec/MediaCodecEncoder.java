/*
 * Drives an Android MediaCodec encoder from the worker's message loop, in async callback mode or
 * in sync polling mode depending on a config flag read in prepare. Lifecycle requests are posted
 * as message codes and run in handleMessage: prepare queues a state reset, start queues a codec
 * start, and in sync mode startCodec caches the buffer arrays and begins a drain loop that reposts
 * itself. Encoded output from either path goes through onOutputData. It caches config data in
 * configBuffer and makes sure a config sample is accepted by the parent before any other frame is
 * forwarded. Subclasses handle input through onInputAvailable, fillInput and flush.
 */
package tsch.new_.sq.stech.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import com.nbc.acsdk.adapter.AcsConfigEx;
import com.nbc.acsdk.core.AcsStatistic;
import com.nbc.acsdk.core.Clock;
import com.nbc.acsdk.core.MediaInfo;
import com.nbc.acsdk.core.StreamSample;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import engine.internal.stream.pipeline.CodecConfig;
import engine.internal.stream.pipeline.CodecWorker;
import sdk.media.stream.pipeline.MediaController;
import engine.internal.stream.stats.PerfStats;
import engine.internal.util.FrameRecorder;
import player.surface.Logger;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class MediaCodecEncoder extends CodecWorker {
    /**
     * Set only from the parent's answer to a config sample. While false, each non-config output
     * resends the cached config and is not forwarded itself.
     */
    public boolean configSent;
    /**
     * Read in prepare. openCodec and openEncoder register the async callback only when this is
     * false.
     */
    public boolean syncMode;
    /**
     * Filled only in sync mode and nulled by stopCodec, which makes queueInput do nothing after a
     * stop.
     */
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;
    /**
     * Recreated on each startCodec. recordTicks uses it for positive timestamps, so it needs
     * startCodec to have run.
     */
    public Clock clock;
    /**
     * One sample is reused for every output and reset before each use. Its data points into the
     * codec's buffer, which is released right after parent.accepts returns, so the data is only
     * valid during that call.
     */
    public final StreamSample streamSample = new StreamSample();
    public final FrameRecorder frameRecorder = new FrameRecorder();
    /**
     * Indices of free input buffers used by queueInputFromPool. It is cleared on stop and reset
     * because indices from an earlier codec session are no longer valid.
     */
    public final BlockingQueue<Integer> freeInputIndices = new LinkedBlockingQueue<>();
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public MediaCodecEncoder(String name, int type, MediaController listener) {
        super(name, type, listener);
        streamSample.trackId = this.type;
    }

    @Override
    public boolean accepts(Object obj) {
        return false;
    }

    public static boolean isReleased(MediaCodecEncoder encoder) {
        return encoder.stopped;
    }

    public static MediaController getListener(MediaCodecEncoder encoder) {
        return encoder.parent;
    }

    public static boolean isStopped(MediaCodecEncoder encoder) {
        return encoder.stopped;
    }

    public abstract void flush();

    public abstract void onInputAvailable(MediaCodec codec, int index);

    public abstract void fillInput(int index, ByteBuffer dest, byte[] bytes, int size);

    /**
     * The codec is started before the sync-mode buffer arrays are fetched, as MediaCodec only
     * hands out its buffers after start.
     */
    public void startCodec() {
        running = true;
        sampleStats.reset();
        clock = Clock.create();
        startMediaCodec(name, mediaCodec);
        if (syncMode) {
            inputBuffers = mediaCodec.getInputBuffers();
            outputBuffers = mediaCodec.getOutputBuffers();
            postEvent(109);
            // 110 drains the output in sync mode
            postEvent(110);
        }
    }

    /**
     * Both stop flags are set first, so callbacks and the drain loop stop acting. The cached
     * config is emptied so a later session cannot resend it.
     */
    public void stopCodec() {
        running = false;
        stopRequested = true;
        stopped = true;
        configBuffer.position(0).limit(0);
        freeInputIndices.clear();
        stopMediaCodec(name, mediaCodec);
        outputBuffers = null;
        inputBuffers = null;
    }

    public final boolean openCodec(MediaInfo mediaInfo, Bundle bundle) {
        if (!syncMode) {
            // MediaCodec requires the async callback to be set before configure, hence this comes
            // ahead of the configure call.
            setCallback(this.name, mediaCodec, createCallback());
        }
        return CodecConfig.configureCodec(mediaCodec, mediaInfo, bundle);
    }

    public final boolean openEncoder(MediaInfo mediaInfo, Bundle bundle) {
        if (!syncMode) {
            setCallback(this.name, mediaCodec, createCallback());
        }
        return CodecConfig.configureEncoder(mediaCodec, mediaInfo, bundle);
    }

    public final boolean openFromBundle(Bundle bundle) {
        return openEncoder(new MediaInfo().fromBundle(type, bundle), bundle);
    }

    public final MediaCodec.Callback createCallback() {
        return new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                // Exceptions are logged rather than thrown back into the codec's callback.
                try {
                    if (!MediaCodecEncoder.isStopped(MediaCodecEncoder.this)) {
                        onInputAvailable(codec, index);
                    }
                } catch (Exception e) {
                    Logger.error(name, e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index,
                                                MediaCodec.BufferInfo info) {
                try {
                    // Once stopped, output buffers are skipped instead of forwarded.
                    if (!MediaCodecEncoder.isReleased(MediaCodecEncoder.this)) {
                        final ByteBuffer buffer = codec.getOutputBuffer(index);
                        onOutputData(info, buffer);
                        codec.releaseOutputBuffer(index, false);
                    }
                } catch (Exception e) {
                    Logger.error(name, e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                Logger.error(name, e.toString());
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec,
                                              MediaFormat format) {
                Logger.info(name, "onOutputFormatChanged() " + format);
                getListener(MediaCodecEncoder.this).dispatch("onOutputFormatChanged", format);
            }
        };
    }

    public void requestSync() {
        final Bundle syncFrame = new Bundle();
        // Asks the running encoder to emit a key frame soon.
        syncFrame.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
        setCodecParameters(name, mediaCodec, syncFrame);
    }

    public final void queueInput(final byte[] bytes, final int size) {
        if (inputBuffers != null && bytes.length > 0) {
            // Sync-mode input waits up to 2 s (2_000_000 µs) for a free buffer. A negative or
            // out-of-range index drops the frame without notice.
            final int index = mediaCodec.dequeueInputBuffer(2_000_000L);
            if (index >= 0 && index < inputBuffers.length) {
                fillInput(index, inputBuffers[index], bytes, size);
            }
        }
    }

    /**
     * Async-mode input takes the oldest free index. An empty pool or a non-positive size returns
     * without using an index, so the frame is dropped.
     */
    public final void queueInputFromPool(final byte[] bytes, final int size) {
        if (freeInputIndices.isEmpty() || size <= 0) {
            return;
        }
        final int index = freeInputIndices.poll();
        fillInput(index, mediaCodec.getInputBuffer(index), bytes, size);
    }

    public final void onOutputData(MediaCodec.BufferInfo info, ByteBuffer outputBuffer) {
        // Limits the buffer to its valid bytes, for example offset 0 and size 4096 give position 0
        // and limit 4096.
        outputBuffer.position(info.offset).limit(info.offset + info.size);
        if (frameRecorder.isEnabled()) {
            frameRecorder.write(outputBuffer);
        }
        final int subtype = toSubtype(info.flags);
        // subtype 3 is a config frame, 1 a key frame
        if (subtype == 3) {
            Logger.info(name, "CONFIG_FRAME=" + outputBuffer.remaining());
            configBuffer.clear();
            // The copy consumes outputBuffer. mark and reset restore its position, and the flip
            // leaves configBuffer readable from 0 to the copied length.
            outputBuffer.mark();
            configBuffer.put(outputBuffer).flip();
            outputBuffer.reset();
            sendConfigFrame(info);
        } else {
            if (subtype == 1) {
                Logger.info(name, "KEY_FRAME=" + outputBuffer.remaining());
            }
            if (configSent) {
                if (!stopRequested) {
                    streamSample.reset();
                    streamSample.data = outputBuffer;
                    streamSample.subtype = subtype;
                    recordTicks(streamSample.perf, info);
                    // Empty samples are still forwarded but are not counted in the stats.
                    if (!streamSample.isEmpty()) {
                        sampleStats.onSample(streamSample);
                    }
                    parent.accepts(streamSample);
                }
            } else {
                // Before the parent accepts a config, this frame triggers a resend of the cached
                // config and is itself dropped.
                sendConfigFrame(info);
            }
        }
    }

    public final void sendConfigFrame(MediaCodec.BufferInfo info) {
        streamSample.reset();
        streamSample.data = configBuffer;
        streamSample.subtype = 3;
        if (info.presentationTimeUs > 0) {
            recordTicks(streamSample.perf, info);
        } else {
            streamSample.perf.ticks[0] = Clock.now();
            PerfStats.getInstance().mark(streamSample.perf, 1);
            PerfStats.getInstance().mark(streamSample.perf, 2);
        }
        // On false, the next non-config output retries the config send.
        configSent = parent.accepts(streamSample);
        if (!configSent) {
            Logger.error(name, "AcsPlayer.send(CONFIG_FRAME) failed");
        }
    }

    public final void recordTicks(AcsStatistic.AcsPerf perf, MediaCodec.BufferInfo info) {
        // For example, a presentation time of 1_500_000 µs gives 1500 ms, which the session clock
        // maps to local time in ticks[1].
        final long ms = info.presentationTimeUs / 1000;
        if (info.presentationTimeUs > 0) {
            perf.ticks[0] = Clock.now();
            perf.ticks[1] = clock.toLocalTime(ms);
            PerfStats.getInstance().mark(perf, 2);
        } else {
            perf.ticks[0] = Clock.now();
            PerfStats.getInstance().mark(perf, 1);
            PerfStats.getInstance().mark(perf, 2);
        }
    }

    @Override
    public void release() {
        // Order matters: the codec is stopped before release, and the field is nulled so
        // createCodec must run again before reuse.
        stopCodec();
        releaseMediaCodec(name, mediaCodec);
        frameRecorder.close();
        mediaCodec = null;
    }

    @Override
    public void prepare(Bundle bundle) {
        super.prepare(bundle);
        syncMode = config.getBoolean("mediaCodecForceSyncMode");
        // The reset is queued ahead of any later start request, so flags are cleared before the
        // codec starts.
        postEvent(100);
        // Reports the encoder kind to the native layer, such as "MediaCodec-sync".
        AcsConfigEx.nativeSetEncodeType(type, MediaCodec.class.getSimpleName()
                + (syncMode ? "-sync" : "-async"));
    }

    @Override
    public void createCodec() {
        mediaCodec = createMediaCodec(codecMime());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each case logs its own exception so one failed action does not break the loop. Handled
        // codes return true and unknown codes return false.
        switch (msg.what) {
            default:
                return false;
            case 100: // reset state
                try {
                    resetState();
                } catch (Exception e) {
                    Logger.error(name, e.toString());
                    e.printStackTrace();
                }
                break;
            case 101: // stop
                try {
                    stopCodec();
                } catch (Exception e) {
                    Logger.error(name, e.toString());
                    e.printStackTrace();
                }
                break;
            case 102: // start
                try {
                    startCodec();
                } catch (Exception e) {
                    Logger.error(name, e.toString());
                    e.printStackTrace();
                }
                break;
            case 103: // flush
                try {
                    flush();
                } catch (Exception e) {
                    Logger.error(name, e.toString());
                    e.printStackTrace();
                }
                break;
            case 110: // drain output
                try {
                    drainOutput(mediaCodec);
                } catch (Exception e) {
                    Logger.error(name, e.toString());
                    e.printStackTrace();
                }
                break;
        }
        return true;
    }

    @Override
    public final void start() {
        postEvent(102);
    }

    @Override
    public final void stop() {
        // The flags are set before super.stop so callbacks and the drain loop see the stop at
        // once.
        stopRequested = true;
        stopped = true;
        super.stop();
    }

    /**
     * Clearing configSent makes the next session send its config again before any frame.
     */
    public boolean resetState() {
        freeInputIndices.clear();
        stopRequested = false;
        stopped = false;
        configSent = false;
        return true;
    }

    /**
     * Logs the supported formats, then returns the first semi-planar or planar YUV420 entry in
     * list order. It falls back to semi-planar when capabilities are missing or neither format is
     * listed.
     */
    public int selectColorFormat(String mime) {
        final MediaCodecInfo.CodecCapabilities capabilities = getCapabilities(mime, true);
        if (capabilities != null) {
            String tmp = "colorFormats = ";
            for (int i = 0; i < capabilities.colorFormats.length; i++) {
                tmp += capabilities.colorFormats[i] + ", ";
            }
            // Strips the trailing ", ". With an empty list this still leaves "colorFormats =".
            Logger.info(name, tmp.substring(0, tmp.length() - 2));

            for (int i = 0; i < capabilities.colorFormats.length; ++i) {
                if (capabilities.colorFormats[i]
                        == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                        || capabilities.colorFormats[i]
                        == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                    return capabilities.colorFormats[i];
                }
            }
        }
        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    }

    public final void drainOutput(final MediaCodec codec) {
        final MediaCodec.BufferInfo info = bufferInfo;
        // Each pass waits at most 100 ms and handles at most one output index.
        final int outputIndex = codec.dequeueOutputBuffer(info, 100_000L);
        if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
            // no output available yet
        } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            final MediaFormat newFormat = mediaCodec.getOutputFormat();
            Logger.info(name, tag + "INFO_OUTPUT_FORMAT_CHANGED: " + newFormat);
            parent.dispatch("onOutputFormatChanged", newFormat);
        } else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            // Refreshes the cached array used to look up output indices.
            outputBuffers = codec.getOutputBuffers();
        } else if (outputIndex >= 0) {
            final ByteBuffer buffer = outputBuffers[outputIndex];
            onOutputData(info, buffer);
            codec.releaseOutputBuffer(outputIndex, false);
        }
        // The loop reposts itself until a stop, so it only runs after startCodec posts the first
        // drain in sync mode.
        if (!stopRequested && !stopped) {
            postEvent(110);
        }
    }
}
