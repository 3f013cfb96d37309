/*
 * Converts byte arrays to and from Base64 text with Android's codec, encoding on one line through
 * the NO_WRAP flag.
 */
package app.shared.core.util.codec;

import android.util.Base64;

/**
 *  Base64工具类封装
 */
public final class Base64Utils {

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }
}
