// Stand-in for the remote-debugger library (devtools relay) the applet runtime's remote debug uses; not in the tree, not served.
package com.syvonix.lib.applet.debugger.bridge

object RuntimeCommand {
    /** The devtools method a debugger sends when it selects a runtime context. */
    @JvmStatic
    fun methodName(): String = "Runtime.enable"
}
