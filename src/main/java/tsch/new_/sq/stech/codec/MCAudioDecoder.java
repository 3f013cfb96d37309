/*
 * Decodes audio with MediaCodec (track type 1) and passes each decoded output buffer to the parent
 * as a FrameSample. One frame object is reused for every buffer and carries the perf ticks of the
 * entry at the head of perfQueue. startCodec resets state and re-creates the MediaCodec only when
 * CodecUtil reports that the current one can't be reused, with resetting raised while this runs.
 */
package tsch.new_.sq.stech.codec;

import android.media.MediaCodec;
import android.os.Bundle;

import com.nbc.acsdk.core.AcsStatistic;
import com.nbc.acsdk.core.FrameSample;

import java.nio.ByteBuffer;

import player.surface.Logger;
import app.media.pipeline.stage.CodecUtil;
import sdk.media.stream.pipeline.MediaController;

public final class MCAudioDecoder extends Codec {
    public MCAudioDecoder(MediaController parent) {
        super("MCAudioDecoder", 1, parent);
    }

    /** The frame handed on for each decoded buffer: the stage after this one (the AudioTrack player) copies it at once. */
    private final FrameSample outFrame = new FrameSample();

    /** Decoded audio goes on as a frame to the stage after this one, with the buffer's perf ticks. */
    @Override
    public void onBuffer(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if (parent != null && buffer != null) {
            outFrame.trackId = type;
            // The limit is set before the position, so position(offset) can't exceed an older,
            // smaller limit. With offset 0 and size 4096 the readable window is [0, 4096).
            buffer.limit(info.offset + info.size).position(info.offset);
            outFrame.data = buffer;
            // peek leaves the entry in the queue. perf.ticks.length entries are copied, so
            // outFrame's tick array must be at least that long.
            AcsStatistic.AcsPerf perf = perfQueue.peek();
            if (perf != null) {
                System.arraycopy(perf.ticks, 0, outFrame.perf.ticks, 0, perf.ticks.length);
            }
            parent.accepts(outFrame);
        }
        // The base handling runs after forwarding, even when there is no parent or no buffer.
        super.onBuffer(buffer, info);
    }

    @Override
    public void startCodec() {
        Logger.debug(name, "[handleResetCodec] enter.");
        resetting = true;
        resetState();

        // Releasing and re-creating happens only when reuse is refused; otherwise the existing
        // codec is kept.
        if (!CodecUtil.canReuse(name, mediaCodec)) {
            Logger.debug(name, "re-create MediaCodec");
            CodecUtil.releaseCodec(name, mediaCodec);
            mediaCodec = CodecUtil.createMediaCodec(getCodecMime());
        }

        checkRotation();
        resetting = false;
        Logger.debug(name, "[handleResetCodec] leave.");
    }

    @Override
    public boolean configure(Bundle bundle) {
        return configureWithBundle(bundle);
    }

    @Override
    public void setPaused(boolean paused) {
        super.setPaused(paused);

        // MSG_RESUME is posted only on unpause, and only if a resume was left pending.
        if (!paused && pendingResume) {
            postEvent(MSG_RESUME);
        }
    }
}
