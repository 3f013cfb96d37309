/*
 * Lets a game page request a device orientation and tells it when the display rotation changes.
 * Rotation comes from two sources, and both are used only when isGameMode() is true. One is a
 * configuration listener on ActivityHooker, live from onCreate to onDestroy. The other is an
 * OrientationEventListener, enabled from onResume to onPause. Both compare the display rotation
 * with the shared lastRotation and notify only when it differs, so a change seen by one source is
 * not reported again by the other.
 */
package com.syvonix.lib.applet.api.game

import android.content.res.Configuration
import android.view.OrientationEventListener
import android.view.Surface
import com.syvonix.lib.applet.adaptive.ActivityHooker
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import app.jsapi.handler.JsHandler
import app.jsapi.handler.JsonApiHandler

internal class GameConfigModule(activity: FinAppHomeActivity) : GameModuleBase(activity) {

    /**
     * Last display rotation already handled; seeded in init and written by both listeners, which
     * is what suppresses duplicate notifications between them.
     */
    private var lastRotation = 0

    private val hooker: ActivityHooker by lazy {
        ActivityHooker.getInstance(activity)
    }

    private val hookerCallback: ActivityHooker.ConfigurationListener by lazy {
        object : ActivityHooker.ConfigurationListener {
            /**
             * Kept per listener so configuration changes that leave orientation unchanged are
             * ignored before the display rotation is even read.
             */
            private var lastOrientation = activity.resources.configuration.orientation
            override fun onConfigurationChanged(newConfig: Configuration) {
                if (newConfig.orientation != lastOrientation) {
                    val rotation = activity.windowManager.defaultDisplay.rotation
                    // lastRotation is updated even when notifyOrientationChange publishes nothing,
                    // e.g. going from ROTATION_0 to ROTATION_180 stores 180 silently.
                    if (rotation != lastRotation) {
                        notifyOrientationChange(rotation)
                        lastRotation = rotation
                    }
                    lastOrientation = newConfig.orientation
                }
            }
        }
    }

    private val orientationEventListener: OrientationEventListener by lazy {
        object : OrientationEventListener(activity) {
            override fun onOrientationChanged(orientation: Int) {
                // ORIENTATION_UNKNOWN is reported when the device lies close to flat; no rotation
                // can be derived then.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return
                }
                // The sensor angle is used only as a trigger; what gets compared and reported is
                // the display rotation, so nothing fires until the display itself turns.
                val rotation = activity.windowManager.defaultDisplay.rotation
                if (rotation != lastRotation) {
                    notifyOrientationChange(rotation)
                    lastRotation = rotation
                }
            }
        }
    }

    private val supportedActions: Map<String, JsHandler> by lazy {
        mapOf(
            "setDeviceOrientation" to object : JsonApiHandler() {
                override fun onInvokeAsync(event: String, data: JSONObject, callback: ICallback) {
                    try {
                        // A missing value is not rejected here; whatever optString yields is
                        // handed to setOrientation.
                        val value = data.optString("value")
                        gameManager.setOrientation(value)
                        callback.onSuccess(apiOk(event))
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        callback.onFail(apiFail(event, t))
                    }
                }
            }

        )
    }

    init {
        activity.windowManager.defaultDisplay.rotation.let {
            lastRotation = it
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registration and removal in onDestroy are guarded by the same check, keeping add and
        // remove paired.
        if (isGameMode()) hooker.addListener(hookerCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isGameMode()) hooker.removeListener(hookerCallback)
    }

    override fun onPause() {
        super.onPause()
        if (isGameMode()) orientationEventListener.disable()
    }

    override fun onResume() {
        super.onResume()
        // Paired with disable in onPause so the sensor listener does not run while the activity is
        // in the background.
        if (isGameMode()) orientationEventListener.enable()
    }

    override val apis: Map<String, JsHandler>
        get() = supportedActions

    private fun notifyOrientationChange(rotation: Int) {
        // E.g. ROTATION_270 publishes {"value":"landscapeReverse"}; ROTATION_180 has no mapping
        // and returns without publishing.
        val orientation = when (rotation) {
            Surface.ROTATION_0 -> "portrait"
            Surface.ROTATION_90 -> "landscape"
            Surface.ROTATION_270 -> "landscapeReverse"
            else -> return
        }
        val data = JSONObject().put("value", orientation).toString()
        gameManager.publish("onDeviceOrientationChange", data)
    }
}
