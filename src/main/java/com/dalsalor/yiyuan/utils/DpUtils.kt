package com.dalsalor.yiyuan.utils

import android.content.Context
import kotlin.math.roundToInt

/** dp to pixels and the screen size, by the given context's display metrics (or the system's). */
object DpUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dp2px(dp: Float, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun dp2px(dp: Int, context: Context): Int = dp2px(dp.toFloat(), context)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)
}
