// Stand-in for the remote-debugger library (devtools relay) the applet runtime's remote debug uses; not in the tree, not served.
package com.syvonix.lib.applet.debugger.socket

object DebugSocketNames {
    /** The name of this process's local debug socket with [suffix]. */
    @JvmStatic
    fun of(suffix: String): String = "debugger_" + android.os.Process.myPid() + suffix
}
