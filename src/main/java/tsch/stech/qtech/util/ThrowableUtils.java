package tsch.stech.qtech.util;

import android.util.Log;

/**
 * Text of a throwable for reports.
 */
public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    /** The throwable's stack trace as Log prints it; empty for null. */
    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
