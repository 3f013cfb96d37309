package com.syvonix.lib.applet.extensions.context

import android.app.Activity
import android.view.Surface

object ContextExtensions {

    /**
     * How far the screen is turned from its natural orientation, in degrees (0, 90, 180, 270).
     */
    @JvmStatic
    fun getDeviceOrientation(activity: Activity): Int =
        when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
}
