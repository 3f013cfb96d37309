// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.media;

import android.os.Bundle;

import com.nbc.acsdk.core.MediaInfo;

import org.json.JSONObject;

import java.util.Iterator;

public final class MediaHelper {
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    /** AAC sampling-frequency index, 15 when the rate has none. */
    public static int sampleRateIndex(int rate) {
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == rate) {
                return i;
            }
        }
        return 15;
    }

    /** Writes a 7-byte ADTS header (no CRC) for a frame of frameLength bytes, header included. */
    public static void fillAdtsHeader(byte[] h, int profile, int freqIdx, int channels, int frameLength) {
        h[0] = (byte) 0xFF;
        h[1] = (byte) 0xF1;
        h[2] = (byte) (((profile & 0x3) << 6) | ((freqIdx & 0xF) << 2) | ((channels >> 2) & 0x1));
        h[3] = (byte) (((channels & 0x3) << 6) | ((frameLength >> 11) & 0x3));
        h[4] = (byte) ((frameLength >> 3) & 0xFF);
        h[5] = (byte) (((frameLength & 0x7) << 5) | 0x1F);
        h[6] = (byte) 0xFC;
    }

    /** Texture rotation in quarter turns between the frame and the display orientation. */
    public static int nativeGetTexRotation(MediaInfo info, int scaleMode, int orientation) {
        return ((orientation & 0xFF) - (info.frameOrientation & 0xFF) + 4) % 4;
    }

    public static String ixdevia(int orientation) {
        return "o" + orientation;
    }

    public static String qtech(int scaleMode) {
        return "s" + scaleMode;
    }

    public static String sq(int rotation) {
        return "r" + rotation;
    }

    /** Copies the JSON's numbers, booleans and strings into the bundle. */
    public static Bundle tsch(JSONObject json, Bundle bundle) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object v = json.opt(key);
            if (v instanceof Integer) {
                bundle.putInt(key, (Integer) v);
            } else if (v instanceof Long) {
                bundle.putLong(key, (Long) v);
            } else if (v instanceof Number) {
                bundle.putDouble(key, ((Number) v).doubleValue());
            } else if (v instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) v);
            } else if (v instanceof String) {
                bundle.putString(key, (String) v);
            }
        }
        return bundle;
    }
}
