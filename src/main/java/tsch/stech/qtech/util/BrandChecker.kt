/*
 * Checks the device manufacturer against one fixed name, ignoring letter case.
 */
package tsch.stech.qtech.util

import android.os.Build

class BrandChecker {
    companion object {
        fun isHuawei() = "HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)
    }
}
