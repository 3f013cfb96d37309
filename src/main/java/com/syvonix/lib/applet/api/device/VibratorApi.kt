/*
 * Implements the applet short and long vibration calls. Each call checks the VIBRATE permission
 * and answers unauthorized if it is not granted; otherwise it vibrates through the system Vibrator
 * and reports success. On API 26 and above a one-shot VibrationEffect is used, and older versions
 * fall back to the deprecated millisecond overload. A long vibration lasts 400 ms at the default
 * amplitude, and a short one lasts 150 ms with an amplitude chosen by its type.
 */
package com.syvonix.lib.applet.api.device

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import org.json.JSONObject

class VibratorApi(
        val mActivity: Activity
) : BaseApi(mActivity) {

    override fun apis(): Array<String> {
        return arrayOf(
                "vibrateShort",
                "vibrateLong"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "vibrateShort" -> vibrateShort(param, callback)
            "vibrateLong" -> vibrateLong(param, callback)
        }
    }

    /**
     * This is null if the service is absent, is not a Vibrator, or the lookup throws. In that case
     * the safe calls below skip the vibration, but success is still reported.
     */
    private val vibrator: Vibrator? by lazy {
        try {
            mActivity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    /**
     * The lint check is suppressed because the method checks VIBRATE itself before calling the
     * vibrator.
     */
    @SuppressLint("MissingPermission")
    private fun vibrateLong(param: JSONObject, callback: ICallback) {
        // The denied permission is passed along so the applet's failure names what was missing.
        if (!isPermissionGranted(context, Manifest.permission.VIBRATE)) {
            callback.unauthorized("vibrateLong", arrayOf(Manifest.permission.VIBRATE))
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(400)
        }
        callback.onSuccess(null)
    }

    @SuppressLint("MissingPermission")
    private fun vibrateShort(param: JSONObject, callback: ICallback) {
        if (!isPermissionGranted(context, Manifest.permission.VIBRATE)) {
            callback.unauthorized("vibrateShort", arrayOf(Manifest.permission.VIBRATE))
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val type = param.optString("type")
            FLog.d("InnerApi", "vibrateShort $type")
            // Amplitudes are on VibrationEffect's 1 to 255 scale: light is 85, medium 170 and
            // heavy 255, so "light" gives one third of full strength. A missing or unknown type
            // uses the device default. On versions below O the type is ignored.
            val amplitude = when (type) {
                "medium" -> 170
                "light" -> 85
                "heavy" -> 255
                else -> VibrationEffect.DEFAULT_AMPLITUDE
            }
            val effect = VibrationEffect.createOneShot(150, amplitude)
            vibrator?.vibrate(effect)
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(150)
        }
        callback.onSuccess(null)
    }
}
