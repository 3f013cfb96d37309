/*
 * Finds the current process name and tests it against the package name or the FinApp suffix
 * pattern, and also checks whether a pid belongs to a running app process. On API 28 and above,
 * getProcessName and currentProcessName both use Application.getProcessName. Below that, the first
 * scans ActivityManager's running processes for this pid and may return null. The second reads the
 * name by reflection and returns an empty string if any step throws.
 */
@file:JvmName("ProcessUtils")

package app.async.this_

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

// Matches the process name suffixes ":FinApp0" to ":FinApp4"
private val appProcessPattern = Regex(":FinApp[0-4]")

/**
 * A process named exactly like the package, such as "com.example", gives true, while
 * "com.example:FinApp2" or a null name gives false.
 */
fun isMainProcess(context: Context): Boolean {
    return getProcessName(context) == context.packageName
}

private fun getProcessNameByReflection(context: Context): String {
    return try {
        val application = context.applicationContext as Application
        // Reads Application's mLoadedApk field, then its mActivityThread field, then calls
        // getProcessName on that object, making each member accessible first.
        val activityThread = application::class.java.getField("mLoadedApk")
                .also {
                    it.isAccessible = true
                }
                .get(application)
                .let { loadeApk ->
                    loadeApk::class.java.getDeclaredField("mActivityThread")
                            .also {
                                it.isAccessible = true
                            }
                            .get(loadeApk)

                }

        activityThread::class.java.getDeclaredMethod("getProcessName")
                .also {
                    it.isAccessible = true
                }
                .let {
                    it.invoke(activityThread) as String
                }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun getProcessName(context: Context): String? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()
    } else {
        getRunningProcessName(context, Process.myPid())
    }
}

fun isFinAppProcess(context: Context): Boolean {
    // contains searches anywhere in the name, so "com.example:FinApp3" matches while ":FinApp5"
    // does not, and a null name yields false.
    return getProcessName(context)?.contains(appProcessPattern) ?: false
}

fun getRunningProcessName(context: Context, pid: Int): String? {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // Returns null when the activity service is unavailable or when no listed process has this
    // pid.
    return am?.runningAppProcesses?.find {
        it.pid == pid
    }?.processName
}

fun currentProcessName(context: Context): String? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()
    }else {
        getProcessNameByReflection(context)
    }
}

fun hasRunningProcess(context: Context, pid: Int): Boolean {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // Returns false when the activity service is unavailable or the process list is null.
    return am?.runningAppProcesses?.any {
        it.pid == pid
    } ?: false
}
