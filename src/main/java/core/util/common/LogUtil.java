/*
 * Thin wrappers over android.util.Log under the caller's tag: log and debug write at debug level,
 * info, infof and i at info level, and error and e at error level.
 */
package core.util.common;

import android.util.Log;

/** Log helper of the cloud SDK. */
public final class LogUtil {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * String.format runs first, so a bad format or a missing argument throws here.
     */
    public static void infof(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
