package tsch.stech.qtech.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.dalsalor.yiyuan.app.BTApp
import java.io.File

/**
 * What the app asks of the system: its own package, other installed apps (opening them), and
 * the notification and permission settings pages; reading a file's text.
 */
object AppUtils {

    const val WECHAT_PACKAGE = "com.tencent.mm"

    @JvmStatic
    fun getAppPackageName(): String = BTApp.getContext().packageName

    /** True when [packageName] is installed; false for an empty name. */
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isWeChatInstalled(context: Context): Boolean = isAppInstalled(context, WECHAT_PACKAGE)

    /**
     * Starts the app's launch screen in a new task. False when there is no such app or it has no
     * launch entry.
     */
    @JvmStatic
    fun openApp(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        val context = BTApp.getContext()
        val intent = AppLauncher.getLaunchIntent(packageName) ?: return false
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** The system page of this app's notifications. */
    @JvmStatic
    fun openNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }

    /** The system details page of this app, where its permissions are granted. */
    @JvmStatic
    fun openPermissionSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        context.startActivity(intent)
    }

    /** The file's text, empty when it cannot be read. */
    @JvmStatic
    fun readFileContent(path: String): String {
        return try {
            File(path).readText()
        } catch (e: Exception) {
            ""
        }
    }
}
