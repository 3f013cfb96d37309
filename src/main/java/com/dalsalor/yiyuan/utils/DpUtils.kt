package com.dalsalor.yiyuan.utils

import android.content.Context
import lib.app.core.util.DensityUtils
import tsch.stech.qtech.util.DimenUtils

/** dp to pixels and the screen size, by the given context's display metrics (or the system's). */
object DpUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtils.dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float, context: Context): Int = DensityUtils.dp2px(context, dp)

    @JvmStatic
    fun dp2px(dp: Int, context: Context): Int = dp2px(dp.toFloat(), context)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = DimenUtils.getScreenWidth(context)

    @JvmStatic
    fun getScreenHeight(context: Context): Int = DimenUtils.getScreenHeight(context)

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)
}
