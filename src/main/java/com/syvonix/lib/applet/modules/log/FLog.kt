/*
 * Forwards each level to the matching android.util.Log call. A null message is logged as empty
 * text, and a throwable, when one is given, is logged with its stack trace.
 */
package com.syvonix.lib.applet.modules.log

import android.util.Log

/**
 * The runtime's log: every level goes to android.util.Log under the caller's tag.
 */
object FLog {

    /**
     * JvmOverloads lets Java callers leave out the throwable.
     */
    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, msg: String?, t: Throwable? = null) {
        Log.d(tag, msg.orEmpty(), t)
    }

    @JvmStatic
    @JvmOverloads
    fun i(tag: String?, msg: String?, t: Throwable? = null) {
        Log.i(tag, msg.orEmpty(), t)
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, msg: String?, t: Throwable? = null) {
        Log.w(tag, msg.orEmpty(), t)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, t: Throwable? = null) {
        Log.e(tag, msg.orEmpty(), t)
    }
}
