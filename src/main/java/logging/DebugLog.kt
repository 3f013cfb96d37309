package logging

import android.util.Log

/**
 * Debug log lines for the player views, under one tag.
 */
object DebugLog {
    private const val TAG = "DebugLog"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
