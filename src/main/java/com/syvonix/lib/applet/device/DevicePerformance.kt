package com.syvonix.lib.applet.device

import android.app.ActivityManager
import android.content.Context

/**
 * How capable the device is: a low-RAM device, or one with less than 2 GB of memory, counts as
 * low-performance.
 */
class DevicePerformance {

    fun isLowPerformance(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        if (am.isLowRamDevice) return true
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        return info.totalMem in 1 until LOW_MEMORY_BYTES
    }

    private companion object {
        const val LOW_MEMORY_BYTES = 2L * 1024 * 1024 * 1024
    }
}
