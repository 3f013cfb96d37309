package com.syvonix.lib.applet.utils

import android.os.Handler
import android.os.Looper

/**
 * The main thread's handler.
 */
object s0 {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun sq(): Handler = handler
}
