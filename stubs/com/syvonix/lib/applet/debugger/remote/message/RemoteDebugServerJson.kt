// Stand-in for the remote-debugger library (devtools relay) the applet runtime's remote debug uses; not in the tree, not served.
package com.syvonix.lib.applet.debugger.remote.message

/** A message to the debug server: type 0 wraps a target's message. */
class RemoteDebugServerJson(val data: WeInspectorRemoteDebugJson, val type: Int = 0)
