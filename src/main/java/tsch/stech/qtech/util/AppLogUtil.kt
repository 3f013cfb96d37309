package tsch.stech.qtech.util

import android.util.Log

/**
 * The app's log. Debug, info and plain logs are written only while [enabled] (off in release
 * runs); errors are always written. Long texts are split into 3000-char pieces.
 */
object AppLogUtil {

    private const val MAX_PIECE = 3000

    @JvmStatic
    var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        if (enabled) Log.d(tag ?: "", msg ?: "")
    }

    @JvmStatic
    fun logDebug(tag: String?, msg: Any?) {
        if (enabled) Log.d(tag ?: "", msg.toString())
    }

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) {
        if (enabled) Log.i(tag ?: "", msg ?: "")
    }

    @JvmStatic
    fun logError(tag: String?, msg: String?) {
        Log.e(tag ?: "", msg ?: "")
    }

    /** The short names some callers use: [logInfo], [logDebug], [logError]. */
    @JvmStatic
    fun i(tag: String?, msg: String?) = logInfo(tag, msg)

    @JvmStatic
    fun d(tag: String?, msg: Any?) = logDebug(tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) = logError(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) = logError(tag, msg)

    @JvmStatic
    fun logLong(tag: String?, msg: String?) {
        if (!enabled || msg == null) return
        var start = 0
        while (start < msg.length) {
            val end = minOf(start + MAX_PIECE, msg.length)
            Log.d(tag ?: "", msg.substring(start, end))
            start = end
        }
    }
}
