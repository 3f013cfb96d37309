package tsch.stech.qtech.util

import android.content.Context

/**
 * Screen sizes in pixels, as the request parameters send them ("width*height").
 */
object DisplayUtil {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getDisplaySize(context: Context): String = "${getScreenWidth(context)}*${getScreenHeight(context)}"

    @JvmStatic
    fun getWidthHeight(context: Context): String = getDisplaySize(context)
}
