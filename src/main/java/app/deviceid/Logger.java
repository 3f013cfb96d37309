package app.deviceid;

import android.util.Log;

public class Logger {
    public static boolean DEBUG = false;
    private static final String TAG = "deviceid";

    public static void log(String msg, Throwable t) {
        if (DEBUG) {
            Log.d(TAG, msg, t);
        }
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
