package com.syvonix.lib.applet.main

import android.view.WindowManager

/**
 * The game mode of one host screen: a mini-game keeps the screen on while it runs.
 */
class GameManager private constructor(private val activity: FinAppHomeActivity) {

    var initialized = false
        private set

    fun initialize() {
        if (initialized) return
        initialized = true
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        private val managers = java.util.WeakHashMap<FinAppHomeActivity, java.lang.ref.WeakReference<GameManager>>()

        /** One manager per screen. */
        @JvmStatic
        fun getInstance(activity: FinAppHomeActivity): GameManager =
            synchronized(managers) {
                managers[activity]?.get()
                    ?: GameManager(activity).also { managers[activity] = java.lang.ref.WeakReference(it) }
            }
    }
}
