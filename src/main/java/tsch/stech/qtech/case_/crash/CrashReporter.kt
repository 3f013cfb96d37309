package tsch.stech.qtech.case_.crash

import com.dalsalor.yiyuan.utils.bugly.DownloadException
import com.tencent.bugly.crashreport.CrashReport

/**
 * Each entry posts an already caught throwable to Bugly, so the app is not crashed by it.
 */
object CrashReporter {
    /** The callers' form CrashReporter.Instance.report(...). */
    @JvmField
    val Instance = this

    /** The name most callers use; the other entries do the same. */
    @JvmStatic
    fun report(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }

    @JvmStatic
    fun reportCrash(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }

    @JvmStatic
    fun reportThrowable(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }

    @JvmStatic
    fun reportDownloadError(errorMsg: String) {
        // The message gets DownloadException's storage-info suffix before it is reported.
        CrashReport.postCatchedException(DownloadException(errorMsg + DownloadException.getStorageInfo()))
    }

    @JvmStatic
    fun reportException(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }

    @JvmStatic
    fun reportError(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }

    @JvmStatic
    fun reportCatchedThrowable(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }
}
