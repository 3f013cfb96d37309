/*
 * Gives one Handler on the main looper, made on first use and then shared.
 */
package com.syvonix.lib.applet.utils

import android.os.Handler
import android.os.Looper

/**
 * The main thread's handler.
 */
object MainHandler {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun get(): Handler = handler
}
