/*
 * Plays decoded PCM frames through an AudioTrack on the player's own thread. accepts copies each
 * incoming frame into pooled memory and queues it. runLoopOnce takes frames off the queue and
 * either writes them or sends them back to the pool, so every queued frame ends in writeFrame,
 * releaseFrame or the drain in onThreadStop. createAudioTrack runs in onThreadStart and sets
 * writeBuffer, frameSize and the start-up sample budget that runLoopOnce reads, so it must run
 * before any frame is consumed.
 */
package tsch.new_.sq.stech.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;

import com.nbc.acsdk.adapter.AcsConfigEx;
import com.nbc.acsdk.core.FrameSample;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.remote.stream.media.FrameDropper;
import sdk.media.stream.pipeline.MemPool;
import sdk.media.stream.pipeline.ThreadedPlayer;
import sdk.media.stream.pipeline.ValueCallback;
import player.surface.Logger;

public final class AudioTrackPlayer extends ThreadedPlayer {

    public AudioTrack audioTrack;
    public final FrameDropper frameSync;
    public final BlockingQueue<FrameSample> frameQueue;
    /**
     * Counts down the samples to discard after the track is created. It starts at the sample rate,
     * so about one second of audio is skipped.
     */
    public int remainingSamples;
    public byte[] writeBuffer;
    /**
     * Bytes per PCM frame, used to count samples when a frame does not report them.
     */
    public int frameSize;

    public AudioTrackPlayer() {
        super("AudioTrackPlayer", 1, null);
        audioTrack = null;
        writeBuffer = null;
        frameSize = remainingSamples = 0;
        frameQueue = new LinkedBlockingQueue<>();
        frameSync = new FrameDropper();

        registerCallbacks();
    }

    @Override
    public void prepare(Bundle params) {
        super.prepare(params);

        AcsConfigEx.nativeSetRenderType(type, AudioTrack.class.getSimpleName());
    }

    @Override
    public boolean accepts(Object obj) {
        FrameSample incoming = (FrameSample) obj;
        // The incoming frame and its buffer are copied into pool-owned objects, so the caller may
        // reuse its own data once this returns.
        FrameSample sample = MemPool.obtainFrame(type);
        sample.copyFrom(incoming);
        ByteBuffer buffer = MemPool.obtainBuffer(sample.data.remaining());
        // mark and reset leave the caller's buffer position unchanged after the copy.
        sample.data.mark();
        buffer.put(sample.data).flip();
        sample.data.reset();

        sample.data = buffer;
        // The queue is unbounded, so offer only fails if the queue is full, which it never is;
        // each queued frame is owned by this player until it is written or released.
        return frameQueue.offer(sample);
    }

    public final void releaseFrame(FrameSample sample) {
        MemPool.recycleBuffer(sample.data);
        sample.data = null;
        MemPool.recycleFrame(sample);
    }

    /**
     * Static setter used by the "setMute" callback; it returns the value it stores.
     */
    public static boolean setMuted(AudioTrackPlayer p, boolean value) {
        p.muted = value;
        return value;
    }
    public boolean muted = false;

    public final void registerCallbacks() {
        callbacks.put("setMute", new ValueCallback() {
            @Override
            public void onValue(Object obj) {
                if (obj instanceof Boolean) {
                    setMuted(AudioTrackPlayer.this, (Boolean) obj);
                }
            }
        });
    }

    @Override
    public void onThreadStart() {
        // The track is created on the player thread; if it is null, runLoopOnce discards nothing
        // and returns early.
        audioTrack = createAudioTrack(config);
        if (audioTrack != null) {
            audioTrack.play();
        }
    }

    public final void writeFrame(FrameSample sample) {
        int writeSize = sample.data.remaining();

        // keep the buffer position so it can be recycled afterwards
        sample.data.mark();
        // While paused or muted, the frame is not written but is still recycled below.
        if (!paused && !muted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                audioTrack.write(sample.data, writeSize, AudioTrack.WRITE_BLOCKING);
            } else {
                // Before Lollipop, the data is copied through writeBuffer, which holds the minimum
                // buffer size, so any bytes past that length are not written.
                int remaining = writeSize > writeBuffer.length ? writeBuffer.length : writeSize;
                sample.data.get(writeBuffer, 0, remaining);
                audioTrack.write(writeBuffer, 0, remaining);
            }
        }

        // reset restores the marked position before the buffer goes back to the pool.
        sample.data.reset();
        MemPool.recycleBuffer(sample.data);
        sample.data = null;
        MemPool.recycleFrame(sample);
    }

    @Override
    public void runLoopOnce() {
        // Wait for the next queued frame
        FrameSample sample;
        try {
            // The 100 ms timeout lets the loop come back regularly even when no frames arrive.
            sample = frameQueue.poll(100, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ex) {
            throw sneakyThrow(ex);
        }
        // A null track returns early, and the frame just polled is not recycled.
        if (sample == null || audioTrack == null) {
            return;
        }

        boolean bypass = false;
        boolean synced = false;

        if (!paused && !muted) {
            // Only a true result from frameSync lets the frame be written. While paused or muted,
            // synced stays false, so frames are released.
            synced = frameSync.shouldDropVideo(sample, frameQueue.size());
        }

        // Frames are dropped until the initial sample budget is used up
        if(remainingSamples > 0) {
            // The budget drops by the reported sample count, or else by bytes per frame. For
            // example, at 48000 Hz stereo, frameSize is 4, so a 4096-byte frame with samples 0
            // uses 1024 of the 48000.
            if(sample.samples > 0)
                remainingSamples -= sample.samples;
            else
                remainingSamples -= (sample.data.remaining() / frameSize);

            // The frame that uses up the budget is the first one that may be written.
            if(remainingSamples <= 0) {
                bypass = synced;
            }
        } else {
            bypass = synced;
        }

        if (bypass) {
            writeFrame(sample);
        } else {
            releaseFrame(sample);
        }
    }

    @Override
    public void onThreadStop() {
        if (audioTrack != null) {
            Logger.log(name, "mAudioTrack.stop()");
            audioTrack.stop();
            Logger.log(name, "mAudioTrack.release()");
            audioTrack.release();
            audioTrack = null;
        }

        // Frames left in the queue at shutdown are drained and their buffers recycled, so pool
        // objects are not lost.
        if(!frameQueue.isEmpty()) {
            FrameSample frame;
            int count = 0;
            while((frame = frameQueue.poll()) != null) {
                count ++;
                if(frame.data != null) {
                    MemPool.recycleBuffer(frame.data);
                    frame.data = null;
                }
                MemPool.recycleFrame(frame);
            }
            Logger.logFormat(name, "there are still %d entries in queue that not presented.", count);
        }

        writeBuffer = null;
    }

    public final AudioTrack createAudioTrack(Bundle audioInfo) {
        AudioTrack audioTrack;
        int sampleRateInHz = audioInfo.getInt("sampleRate");
        int channels = audioInfo.getInt("channels");
        int channel_config;
        if (channels == 1) {
            channel_config = AudioFormat.CHANNEL_OUT_MONO;
        } else {
            channel_config = AudioFormat.CHANNEL_OUT_STEREO;
        }

        int audioFromat = AudioFormat.ENCODING_PCM_16BIT;
        // This minimum buffer size sets both the track's buffer and the pre-Lollipop copy buffer.
        int bufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channel_config, audioFromat);
        writeBuffer = new byte[bufferSize];
        // Resetting the budget here means that each new track skips about one second of audio
        // again.
        remainingSamples = sampleRateInHz;
        frameSize = channels * 2;// 1-channel per sample:2bytes, 2-channel per sample:4bytes
        Logger.logFormat(name, "createAudioTrack sampleRate:%d, channels:%d", sampleRateInHz, channels);

        audioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                sampleRateInHz, channel_config,
                audioFromat, bufferSize,
                AudioTrack.MODE_STREAM);
        return audioTrack;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception, such as InterruptedException from poll,
        // pass through runLoopOnce without a throws clause.
        throw (T) thrown;
    }
}
