// Stand-in for the remote-debugger library (devtools relay) the applet runtime's remote debug uses; not in the tree, not served.
package com.syvonix.lib.applet.debugger.inspector.jsonrpc.protocol

import org.json.JSONObject

class JsonRpcRequest(val id: Long?, val method: String, val params: JSONObject?)
