/*
 * Checks whether the pay apps are present by asking the package manager for their package info.
 */
package app.core.base.utils

import android.content.Context
import android.content.pm.PackageManager

/** Whether the pay apps are installed. */
object AppInstallUtils {
    /**
     * These are the package names the two checks below look up.
     */
    const val WECHAT_PACKAGE = "com.tencent.mm"
    const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

    @JvmStatic
    fun isWechatInstalled(context: Context): Boolean = isInstalled(context, WECHAT_PACKAGE)

    @JvmStatic
    fun isAlipayInstalled(context: Context): Boolean = isInstalled(context, ALIPAY_PACKAGE)

    /**
     * A package counts as installed when its info lookup succeeds; a NameNotFoundException means
     * it is absent.
     */
    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
