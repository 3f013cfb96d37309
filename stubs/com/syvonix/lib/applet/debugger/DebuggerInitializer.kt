// Stand-in for the remote-debugger library (devtools relay) the applet runtime's remote debug uses; not in the tree, not served.
package com.syvonix.lib.applet.debugger

import android.content.Context

object DebuggerInitializer {
    /** The library's set-up for this process; the stand-in has nothing to set up. */
    @JvmStatic
    fun initialize(context: Context) {
    }
}
