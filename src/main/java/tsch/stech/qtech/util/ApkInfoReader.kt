/*
 * Reads package metadata from an APK file on disk through the app's PackageManager and reports its
 * version code, using the long form on API 28 and later.
 */
package tsch.stech.qtech.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import com.dalsalor.yiyuan.app.BTApp

object ApkInfoReader {
    fun getArchiveInfo(apkPath: String?): PackageInfo? {
        val pm = BTApp.getContext().packageManager
        return pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES)
    }

    fun getVersionCode(path: String): Long {
        // A path that can't be parsed as an APK gives version code 0.
        val info = getArchiveInfo(path) ?: return 0
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            info.longVersionCode else info.versionCode.toLong()
    }
}
