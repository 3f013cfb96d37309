/*
 * All three checks give the same answer: each ends in isApkInstalled, which asks AppUtils with
 * BTApp's context, so callers pass no context.
 */
package com.dalsalor.yiyuan.utils

import com.dalsalor.yiyuan.app.BTApp
import tsch.stech.qtech.util.AppUtils

/** Whether a game's package is installed on this device. */
object PackageUtils {

    @JvmStatic
    fun isApkInstalled(packageName: String?): Boolean = AppUtils.isAppInstalled(BTApp.getContext(), packageName)

    @JvmStatic
    fun isInstalled(packageName: String?): Boolean = isApkInstalled(packageName)

    @JvmStatic
    fun hasPackage(packageName: String?): Boolean = isApkInstalled(packageName)
}
