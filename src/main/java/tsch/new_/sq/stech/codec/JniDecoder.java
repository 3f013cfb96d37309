/*
 * Decodes incoming stream samples with a native codec and hands each decoded frame to the parent
 * controller. prepare builds the input and output media descriptions from the config and opens the
 * codec. accepts feeds samples into the codec, and stop closes it. The codec's onFrame callback
 * forwards frames to the parent and records perf stages before and after that hand-off.
 */
package tsch.new_.sq.stech.codec;

import android.os.Bundle;

import com.nbc.acsdk.codec.JniCodec;
import com.nbc.acsdk.core.FrameSample;
import com.nbc.acsdk.core.MediaInfo;
import com.nbc.acsdk.core.StreamSample;

import player.surface.Logger;
import app.media.pipeline.router.SampleRouter;
import sdk.media.stream.pipeline.BasePlayer;
import sdk.media.stream.pipeline.MediaController;

public final class JniDecoder extends BasePlayer {
    /**
     * Field initializers run after the BasePlayer constructor returns, so type already holds the
     * value passed to this constructor.
     */
    public final JniCodec codec = new JniCodec(type, false) {
        @Override
        public void onFrame(FrameSample sample) {
            // Stage 7 is stamped before the parent handles the frame and stage 8 after it, so the
            // gap between them spans the parent's work.
            SampleRouter.getInstance().recordStage(sample.perf, 7);
            parent.accepts(sample);
            SampleRouter.getInstance().recordCodecStage(type, sample.perf, 8);
        }
    };

    public JniDecoder(int type, MediaController parent) {
        super("JniDecoder", type, parent);
    }

    @Override
    public void prepare(Bundle bundle) {
        super.prepare(bundle);
        MediaInfo info = new MediaInfo().fromBundle(type, config);
        // The output description is a copy of the input one with only its codec field changed.
        MediaInfo format = new MediaInfo().copyFrom(type, info);
        format.codec = 101;
        boolean result = codec.open(info, format, 7);
        Logger.debug(name, "nativeDecOpen=" + result);
    }

    @Override
    public boolean accepts(Object o) {
        StreamSample sample = (StreamSample) o;
        // Only direct buffers reach the native decoder; a heap-backed sample, or any sample after
        // stop, is rejected with false.
        boolean ok = !stopped && sample.data.isDirect();
        if (ok) {
            ok = codec.decode(sample);
        }
        return ok;
    }

    @Override
    public void stop() {
        super.stop();

        // The native codec is closed only after the base stop has run.
        codec.close(true);
    }
}
