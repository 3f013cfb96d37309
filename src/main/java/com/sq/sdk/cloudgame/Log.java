/*
 * Thin logging facade that forwards each level to android.util.Log under the caller's tag.
 */
package com.sq.sdk.cloudgame;

/** Log of the cloud-game SDK, on android.util.Log. */
public final class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    /**
     * Writes at debug level, exactly like d.
     */
    public static void log(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
