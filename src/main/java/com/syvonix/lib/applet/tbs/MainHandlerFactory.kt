/*
 * Supplies a Handler bound to the main looper for lazy initialisation.
 */
package com.syvonix.lib.applet.tbs

import android.os.Handler
import android.os.Looper

internal object MainHandlerFactory : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
