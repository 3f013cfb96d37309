package com.syvonix.lib.applet.media.video.server

import android.os.Handler
import android.os.Looper
import app.media.video.if_.OnPrepared

/** A prepare callback that hands the news on to the main thread. */
abstract class OnPreparedImpl : OnPrepared.Stub() {

    private val main = Handler(Looper.getMainLooper())

    final override fun onPrepared() {
        if (Looper.myLooper() == Looper.getMainLooper()) onPreparedAtMainThread() else main.post { onPreparedAtMainThread() }
    }

    abstract fun onPreparedAtMainThread()
}
