/*
 * Static helpers that send debug, info, warning and error messages to android.util.Log under the
 * caller's tag, with printf-style forms for debug output; only the untagged log form drops its
 * message.
 */
package player.surface;

public class Logger {
    // Logging is disabled; messages are discarded.
    public static void log(String log) {}

    // The tagged forms below go to android.util.Log.
    public static void log(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void logFormat(String tag, String format, Object... args) {
        // String.format throws when the arguments do not match the format, so a bad format fails
        // in the caller instead of logging.
        android.util.Log.d(tag, String.format(format, args));
    }

    /**
     * Same error level as error below.
     */
    public static void logError(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void debug(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void debugFormat(String tag, String format, Object... args) {
        android.util.Log.d(tag, String.format(format, args));
    }

    public static void info(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
