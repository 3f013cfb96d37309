/*
 * Gives applets control over screen brightness, the keep-screen-on flag and screenshot
 * notifications. invoke routes each event name listed in apis() to a private handler, and each
 * handler answers through the ICallback. Brightness and keep-on act on the hosting activity's
 * window attributes, so they affect only that window and not the system setting. Screenshot
 * listening first passes the applet scope pre-check and then the runtime request for image-read
 * permission. After that it registers a listener on the ScreenShotListenManager, which forwards
 * each capture to the applet as an onUserCaptureScreen event. onDestroy stops that listener so it
 * does not outlive the activity.
 */
package com.syvonix.lib.applet.api.device

import android.Manifest
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.common.ScreenShotListenManager
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.runtime.permission.requestPermissions
import com.syvonix.lib.applet.utils.json.JsonUtils
import org.json.JSONObject

class ScreenBrightnessApi(
        private val activity: FinAppHomeActivity
) : BaseApi(activity) {

    companion object {
        private const val TAG = "ScreenModule"
    }

    override fun apis(): Array<String> = arrayOf(
            "setScreenBrightness",
            "getScreenBrightness",
            "setKeepScreenOn",
            "enableUserCaptureScreenListener"
    )

    override fun onDestroy() {
        super.onDestroy()
        // No callback is passed here, so teardown stops the listener without reporting anything to
        // the applet.
        stopListening(null)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Event names not matched below fall through without any callback being answered.
        when (event) {
            "setScreenBrightness" -> setScreenBrightness(param, callback)
            "getScreenBrightness" -> getScreenBrightness(callback)
            "setKeepScreenOn" -> setKeepScreenOn(param, callback)
            "enableUserCaptureScreenListener" -> enableUserCaptureScreenListener(event, param, callback)
        }
    }

    /**
     * Looks up the platform integer resource config_screenBrightnessSettingMaximum by name in the
     * system Resources. If the lookup returns ID_NULL or throws, it falls back to 255.
     */
    private fun getMaxBrightness(): Int {
        try {
            val res = Resources.getSystem()
            val id = res.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android")
            if (id != Resources.ID_NULL) {
                return res.getInteger(id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 255
    }

    private fun setScreenBrightness(param: JSONObject, callback: ICallback) {
        if (JsonUtils.isNullOrEmpty(param)) {
            callback.onFail()
            return
        }

        val window = activity.window
        if (window == null) {
            callback.onFail()
            return
        }

        // A missing "value" gives -1.0, which is kept as is because a window brightness of -1
        // means the window follows the user's system brightness. Other negative values clamp to 0
        // and values above 1 clamp to 1. For example, -0.5 becomes 0.0, 1.7 becomes 1.0 and 0.4
        // passes through unchanged.
        var screenBrightness = param.optDouble("value", -1.0)
        if (screenBrightness < 0 && screenBrightness != -1.0) {
            screenBrightness = .0;
        } else if (screenBrightness > 1) {
            screenBrightness = 1.0
        }

        val attributes = window.attributes
        attributes?.screenBrightness = screenBrightness.toFloat()
        // Assigning the attributes back to the window is what applies them; changing the returned
        // object alone does not update the window.
        window.attributes = attributes
        callback.onSuccess(null)
    }

    private fun getScreenBrightness(callback: ICallback) {
        val window = activity.window
        val attributes = window.attributes
        if (attributes == null) {
            callback.onFail()
            return
        }
        var brightness: Float = attributes.screenBrightness
        // -1 means no per-window override, so the current system brightness is read and scaled
        // into the 0..1 range. The divisor is at least 255. A system value of 128 with a maximum
        // of 255 gives about 0.502, and with a device maximum of 4095 the same 128 gives about
        // 0.031.
        if (brightness == -1.0f) {
            val maxBrightness = Math.max(getMaxBrightness(), 255)
            brightness = Settings.System.getFloat(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / maxBrightness
        }
        try {
            callback.onSuccess(JSONObject().put("value", brightness))
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    private fun setKeepScreenOn(param: JSONObject, callback: ICallback) {
        if (JsonUtils.isNullOrEmpty(param)) {
            callback.onFail()
            return
        }

        val window = activity.window
        if (window == null) {
            callback.onFail()
            return
        }

        // A missing "keepScreenOn" reads as false, which clears the flag.
        val keepScreenOn = param.optBoolean("keepScreenOn")
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        callback.onSuccess(null)
    }

    private fun enableUserCaptureScreenListener(event: String, param: JSONObject, callback: ICallback) {
        // A missing "enable" reads as false, so the request stops listening and reports success.
        if (param.optBoolean("enable")) {
            FLog.i(TAG, "start to listen screen shot")
            requestPermission(event, callback)
        } else {
            FLog.i(TAG, "stop to listen screen shot")
            stopListening(callback)
        }
    }

    private fun requestPermission(event: String, callback: ICallback) {
        // The permission is chosen by API level: from 33 on, image access is requested as
        // READ_MEDIA_IMAGES, and on earlier versions as READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= 33) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        val appletScopeManager = AppletScopeManager(activity, activity.appContext.appId ?: "")
        // The applet scope check runs first, and the system permission is requested only when that
        // check approves. Every outcome is reported to authResultCallback before the applet is
        // answered, so the scope manager learns each result.
        appletScopeManager.preRequestAuth(arrayOf(permission)) {
            if (it) {
                requestPermissions(activity, 2, {
                    FLog.i(TAG, "listen screen shot, granted permission")
                    appletScopeManager.authResultCallback(permission, true)
                    startScreenShotListen()
                    callback.onSuccess(null)
                }, {
                    FLog.i(TAG, "listen screen shot, denied permission")
                    appletScopeManager.authResultCallback(permission, false)
                    callback.unauthorized(event, it)
                }, {
                    FLog.i(TAG, "listen screen shot, disable request permission")
                    appletScopeManager.authResultCallback(permission, false)
                    callback.disableAuthorized(event)
                })
            } else {
                appletScopeManager.authResultCallback(permission, false)
                callback.disableAuthorized(event)
            }
        }
    }

    private fun startScreenShotListen() {
        // The manager is stopped before the listener is replaced and started, so a repeated enable
        // goes through a stop and start instead of calling startListening twice in a row.
        stopListening(null)
        screenShotListenManager.setOnShotListener(ScreenShotListenManager.OnShotListener {
            FLog.i(TAG, "onShot")
            // The applet receives an empty JSON object as the event payload; the capture itself is
            // not passed on.
            activity.subscribeHandler("onUserCaptureScreen", "{}", 0, null)
        })
        screenShotListenManager.startListening()
    }

    private fun stopListening(callback: ICallback?) {
        screenShotListenManager.stopListening()
        callback?.onSuccess(null)
    }

    /**
     * Created on first use from the application context, not the activity.
     */
    private val screenShotListenManager: ScreenShotListenManager by lazy {
        ScreenShotListenManager.getInstance(activity.applicationContext)
    }
}
