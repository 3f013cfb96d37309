/*
 * Builds a MediaFormat from a stage's MediaInfo and config Bundle and configures a MediaCodec with
 * it, either as an encoder or with no flags. Both public entry points go through configure, which
 * turns a null codec or any configure exception into false.
 */
package engine.internal.stream.pipeline;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;

import com.nbc.acsdk.core.MediaInfo;

import player.surface.Logger;

/** MediaFormat from a stage's config, and the codec configured with it; false when it fails. */
public final class CodecConfig {
    public static boolean configureEncoder(MediaCodec codec, MediaInfo info, Bundle bundle) {
        return configure(codec, info, bundle, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    public static boolean configureCodec(MediaCodec codec, MediaInfo info, Bundle bundle) {
        return configure(codec, info, bundle, 0);
    }

    public static MediaFormat formatOf(MediaInfo info, Bundle bundle) {
        // The Bundle's "mime" overrides the default, which is AAC for type 1 and AVC otherwise.
        String mime = bundle.getString("mime", info.type == 1 ? "audio/mp4a-latm" : "video/avc");
        MediaFormat format;
        if (info.type == 1) {
            // A channel count of 0 or less becomes 1.
            format = MediaFormat.createAudioFormat(mime, info.sampleRate, Math.max(1, info.channels));
        } else {
            format = MediaFormat.createVideoFormat(mime, info.width, info.height);
            // Without "colorFormat" in the Bundle, getInt gives 0. A frame rate of 0 or less
            // becomes 1, and the key-frame interval defaults to 2 seconds.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, bundle.getInt("colorFormat"));
            format.setInteger(MediaFormat.KEY_FRAME_RATE, Math.max(1, info.fps));
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, bundle.getInt("iframeInterval", 2));
        }
        // A bitrate of 0 or less leaves KEY_BIT_RATE unset.
        if (info.bitrate > 0) {
            format.setInteger(MediaFormat.KEY_BIT_RATE, info.bitrate);
        }
        return format;
    }

    private static boolean configure(MediaCodec codec, MediaInfo info, Bundle bundle, int flags) {
        if (codec == null) {
            return false;
        }
        try {
            // No output surface and no crypto are given.
            codec.configure(formatOf(info, bundle), null, null, flags);
            return true;
        } catch (Exception e) {
            Logger.error("CodecConfig", "configure: " + e);
            return false;
        }
    }
}
