// Stand-in for the remote-debugger library (devtools relay) the applet runtime's remote debug uses; not in the tree, not served.
package com.syvonix.lib.applet.debugger.remote.message

/** A devtools message of one target ("network", "dom", "runtime"). */
class WeInspectorRemoteDebugJson(val target: String, val data: Any?)
