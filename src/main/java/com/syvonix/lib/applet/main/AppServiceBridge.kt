package com.syvonix.lib.applet.main

import android.content.pm.ActivityInfo
import com.syvonix.lib.applet.page.AppletPage
import com.syvonix.lib.applet.utils.FinAppHomeActivityScope

/**
 * What the game modules ask of the applet's screen and service: publish an event to the service
 * and set the screen orientation. One per running applet.
 */
class AppServiceBridge private constructor(private val activity: FinAppHomeActivity) {

    /**
     * Sends an event with its JSON data to the applet's service.
     */
    fun publish(event: String, data: String) {
        ServiceEventBridge.of(activity).send(event, data)
    }

    /**
     * "portrait", "landscape", "landscapeReverse" or "auto"; any other value throws
     * IllegalArgumentException.
     */
    fun setOrientation(value: String) {
        activity.requestedOrientation = when (value) {
            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            "landscapeReverse" -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            "auto" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
            else -> throw IllegalArgumentException("invalid orientation: $value")
        }
    }

    /**
     * The page on top of the applet's page stack, if its pages are set up.
     */
    fun currentPage(): AppletPage? = activity.finAppletContainer.pageManager()?.currentPage()

    private val keyboardVisibilityListeners = mutableListOf<(Boolean) -> Unit>()

    /**
     * Listeners hear whether the page's own soft keyboard came up (true) or went away.
     */
    fun addKeyboardVisibilityListener(listener: (Boolean) -> Unit) {
        keyboardVisibilityListeners += listener
    }

    fun removeKeyboardVisibilityListener(listener: (Boolean) -> Unit) {
        keyboardVisibilityListeners -= listener
    }

    companion object {
        private val scope by lazy { FinAppHomeActivityScope<AppServiceBridge>() }

        @JvmStatic
        fun getInstance(activity: FinAppHomeActivity): AppServiceBridge =
            scope.getOrCreate(activity) { AppServiceBridge(it) }
    }
}
