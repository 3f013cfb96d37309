/*
 * Checks runtime permissions against BTApp's context. hasStoragePermission is checkPermission for
 * WRITE_EXTERNAL_STORAGE, and it is true only for PERMISSION_GRANTED.
 */
package tsch.stech.qtech.case_.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp

object PermissionUtil {
    @JvmStatic
    fun hasStoragePermission(): Boolean {
        return checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(BTApp.getContext(), permission) == PackageManager.PERMISSION_GRANTED
    }
}
