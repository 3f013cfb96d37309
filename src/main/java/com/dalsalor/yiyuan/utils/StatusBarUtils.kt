package com.dalsalor.yiyuan.utils

import android.app.Activity
import android.graphics.Color
import tsch.stech.qtech.util.StatusBarUtil

/** Status bar colour and icon tone for full-screen pages, over StatusBarUtil. */
object StatusBarUtils {

    /** Transparent bar with dark icons, the page drawing under it. */
    @JvmStatic
    fun setStatusBar(activity: Activity) {
        StatusBarUtil.setStatusBarColor(activity, Color.TRANSPARENT)
        StatusBarUtil.setLightStatusBar(activity, true)
    }

    @JvmStatic
    fun setColor(activity: Activity, color: Int) = StatusBarUtil.setStatusBarColor(activity, color)

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int) {
        activity?.let { StatusBarUtil.setStatusBarColor(it, color) }
    }

    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) = StatusBarUtil.setLightStatusBar(activity, light)

    /** True gives white icons on a dark bar. */
    @JvmStatic
    fun setStatusBarDark(activity: Activity?, dark: Boolean) {
        activity?.let { StatusBarUtil.setLightStatusBar(it, !dark) }
    }
}
