/*
 * Reports device capacity in bytes. Storage is the total size of the data partition, taken from
 * StatFs, and memory is total RAM, taken from ActivityManager.MemoryInfo through the application
 * context.
 */
package tsch.stech.qtech.util

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs

import com.dalsalor.yiyuan.app.BTApp

object DeviceCapacity {
    /**
     * 获取手机内置存储全部容量
     */
    @JvmStatic
    fun getTotalStorage(): Long {
        val stat = StatFs(Environment.getDataDirectory().getAbsolutePath())
        LogUtils.logInfo("SystemUtils", "SystemUtils " + stat.getTotalBytes())
        return stat.getTotalBytes()
    }

    /**
     * 获取Android的实际内存容量
     */
    @JvmStatic
    fun getTotalMemory(): Long {
        val am =
            BTApp.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        // getMemoryInfo fills mi in place, so totalMem is read only after this call.
        am.getMemoryInfo(mi)
        return mi.totalMem
    }
}
