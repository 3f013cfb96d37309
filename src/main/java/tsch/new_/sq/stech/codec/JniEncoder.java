/*
 * Wraps a native codec opened in encode mode. Frames passed to accepts are encoded natively, and
 * each resulting stream sample comes back through onStream, where it is tagged with this worker's
 * type as track id and forwarded to the parent controller. prepare has to run before frames
 * arrive, because it opens the codec from the config set up by the superclass.
 */
package tsch.new_.sq.stech.codec;

import android.os.Bundle;

import com.nbc.acsdk.codec.JniCodec;
import com.nbc.acsdk.core.FrameSample;
import com.nbc.acsdk.core.MediaInfo;
import com.nbc.acsdk.core.StreamSample;

import sdk.media.stream.pipeline.MediaController;
import engine.internal.stream.pipeline.MediaWorker;
import engine.internal.stream.stats.PerfStats;
import player.surface.Logger;

public final class JniEncoder extends MediaWorker {
    public final JniCodec codec;

    public JniEncoder(int type, MediaController listener) {
        super("JniEncoder", type, listener);
        // The anonymous subclass turns native output callbacks into pipeline samples.
        codec = new JniCodec(type, true) {
            @Override
            public void onStream(final StreamSample streamSample) {
                // config frames (subtype 3) are not forwarded
                if (streamSample.subtype != 3) {
                    // The static accessors let this inner class read the outer worker's inherited
                    // type and parent fields.
                    streamSample.trackId = typeOf(JniEncoder.this);
                    listenerOf(JniEncoder.this).accepts(streamSample);
                }
            }
        };
    }

    public static int typeOf(JniEncoder encoder) {
        return encoder.type;
    }

    public static MediaController listenerOf(JniEncoder encoder) {
        return encoder.parent;
    }

    @Override
    public boolean accepts(Object input) {
        // Input is refused with false once a stop was requested or done. Otherwise the result is
        // the native encode's success, and input must be a FrameSample or the cast throws.
        if (stopRequested || stopped) {
            return false;
        }
        return codec.encode((FrameSample) input);
    }

    @Override
    public void stop() {
        codec.close(true);
    }

    @Override
    public void prepare(final Bundle bundle) {
        super.prepare(bundle);
        // The output description comes from the worker type and the config loaded by
        // super.prepare. The input description is copied from it, then given its own codec id and
        // 16 bits per sample.
        final MediaInfo output = new MediaInfo().fromBundle(type, config);
        final MediaInfo input = new MediaInfo().fromInfo(type, output);
        input.codec = 101;
        input.bitsPerSample = 16;
        output.codec = 62;
        final boolean result = codec.open(input, output, 6);
        Logger.info(name, "nativeEncOpen" + "=" + result);
        if (result) {
            // Stats only learn the output format when the native open succeeded.
            PerfStats.getInstance().updateMediaInfo(output);
        }
    }
}
