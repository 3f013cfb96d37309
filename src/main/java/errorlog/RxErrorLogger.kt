package errorlog

import tsch.stech.qtech.util.AppLogUtil

/** Logs the error an Rx request ended with. */
object RxErrorLogger {
    private const val TAG = "RxError"

    @JvmStatic
    fun logError(throwable: Throwable?) {
        AppLogUtil.logError(TAG, throwable?.stackTraceToString() ?: "null")
    }
}
