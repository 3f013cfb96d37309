package com.syvonix.lib.applet.utils.display

import android.content.Context

/**
 * The screen as the applet's overlays lay themselves out on it.
 */
object DisplayUtil {

    /** The screen's orientation (Configuration.ORIENTATION_PORTRAIT is 1). */
    @JvmStatic
    fun getScreenOrientation(context: Context): Int = context.resources.configuration.orientation

    /** The system status bar's height in pixels, 0 where the system names none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
