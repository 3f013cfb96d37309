package tsch.new_.sq.stech.codec;

import android.os.Bundle;

import player.surface.Logger;
import app.media.pipeline.stage.CodecUtil;
import sdk.media.stream.pipeline.MediaController;

public final class MCAudioDecoder extends Codec {
    public MCAudioDecoder(MediaController parent) {
        super("MCAudioDecoder", 1, parent);
    }

    @Override
    public void startCodec() {
        Logger.debug(name, "[handleResetCodec] enter.");
        resetting = true;
        resetState();

        // Keeps the existing MediaCodec when CodecUtil allows reuse. Otherwise it is released and
        // replaced by one for the current mime.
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

        // Resuming posts event 104 only if a resume was left pending while paused.
        if (!paused && pendingResume) {
            postEvent(104);
        }
    }
}
