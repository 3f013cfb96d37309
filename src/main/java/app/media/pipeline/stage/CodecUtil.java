package app.media.pipeline.stage;

import android.media.MediaCodec;

import base.core.media.filter.CodecMime;
import player.surface.Logger;

/** MediaCodec creation and teardown for the pipeline's codecs; failures are logged, not thrown. */
public final class CodecUtil {
    public static String getMimeType(int codec) {
        return CodecMime.mimeOf(codec);
    }

    /** A decoder for the mime, or null when the device has none. */
    public static MediaCodec createMediaCodec(String mime) {
        try {
            return MediaCodec.createDecoderByType(mime);
        } catch (Exception e) {
            Logger.error("CodecUtil", "createDecoderByType(" + mime + "): " + e);
            return null;
        }
    }

    /** A codec can be configured again after a stop, so any existing one is kept. */
    public static boolean canReuse(String name, MediaCodec codec) {
        return codec != null;
    }

    public static void releaseCodec(String name, MediaCodec codec) {
        if (codec == null) {
            return;
        }
        try {
            codec.stop();
        } catch (Exception e) {
            Logger.debug(name, "stop: " + e);
        }
        try {
            codec.release();
        } catch (Exception e) {
            Logger.error(name, "release: " + e);
        }
    }

    /**
     * Starts a configured codec in the mode chosen at configure (async when a callback was set
     * before it, sync otherwise).
     */
    public static void setSyncMode(String name, MediaCodec codec) {
        try {
            codec.start();
        } catch (Exception e) {
            Logger.error(name, "start: " + e);
        }
    }
}
