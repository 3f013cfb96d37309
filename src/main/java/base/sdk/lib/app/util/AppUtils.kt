package base.sdk.lib.app.util

import android.content.Context

/**
 * The host app as the runtime's reports name it.
 */
object AppUtils {

    /** The host's application id (its package). */
    @JvmStatic
    fun getAppId(context: Context): String = context.packageName

    /** The host's version name, empty when the system names none. */
    @JvmStatic
    fun getAppVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (e: Exception) {
        ""
    }

    /** The app id the store's sdkKey is issued for: the host's package. */
    @JvmStatic
    fun getSdkAppId(context: Context): String = context.applicationInfo.packageName
}
