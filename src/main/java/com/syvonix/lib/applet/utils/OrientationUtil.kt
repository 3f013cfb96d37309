/*
 * Applies the configured common UI orientation to an activity, reading it from the app environment
 * once that is initialized and otherwise from the client config.
 */
package com.syvonix.lib.applet.utils

import android.annotation.SuppressLint
import android.app.Activity
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppEnv

object OrientationUtil {

    @SuppressLint("WrongConstant")
    fun configOrientation(activity: Activity) {
        // -3 means no orientation is configured
        val supportOrientation = if (FinAppEnv.isInitialized()) {
            FinAppEnv.finAppConfig.uiConfig?.commonUISupportOrientation ?: -3
        } else {
            FinAppClient.finAppConfig?.uiConfig?.commonUISupportOrientation
                ?: -3
        }

        // Leaves the activity's orientation untouched when neither config gives a value.
        if (supportOrientation != -3) {
            activity.requestedOrientation = supportOrientation
        }
    }
}
