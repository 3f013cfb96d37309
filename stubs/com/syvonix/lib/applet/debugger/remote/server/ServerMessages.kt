// Stand-in for the remote-debugger library (devtools relay) the applet runtime's remote debug uses; not in the tree, not served.
package com.syvonix.lib.applet.debugger.remote.server

import org.json.JSONObject

object ServerMessages {
    /** The first message on a server connection: the debug channel it joins. */
    @JvmStatic
    fun buildChannelMessage(channelId: String): String =
        JSONObject().put("type", 1).put("data", JSONObject().put("channelId", channelId)).toString()
}
