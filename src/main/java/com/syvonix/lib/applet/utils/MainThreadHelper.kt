package com.syvonix.lib.applet.utils

import android.os.Handler
import android.os.Looper

/**
 * The main thread and a handler posting to it.
 */
object MainThreadHelper {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getHandler(): Handler = mainHandler

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /** Whether the main looper exists, so work can be posted to and drawn on the main thread. */
    @JvmStatic
    fun isReady(): Boolean = Looper.getMainLooper() != null
}
