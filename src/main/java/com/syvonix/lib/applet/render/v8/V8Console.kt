package com.syvonix.lib.applet.render.v8

import com.syvonix.lib.applet.modules.log.FLog

/**
 * The console object of a canvas's script runtime: its messages go to the log.
 */
class V8Console {

    fun log(message: String) = FLog.d(TAG, message)

    fun info(message: String) = FLog.i(TAG, message)

    fun warn(message: String) = FLog.w(TAG, message)

    fun error(message: String) = FLog.e(TAG, message)

    private companion object {
        const val TAG = "V8Console"
    }
}
