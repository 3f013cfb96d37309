/*
 * Writes error-level log lines through android.util.Log with the given tag.
 */
package com.norteria.webgame.util

import android.util.Log

object WebLogUtils {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
