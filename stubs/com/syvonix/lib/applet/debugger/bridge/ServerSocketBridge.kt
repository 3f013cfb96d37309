// Stand-in for the remote-debugger library (devtools relay) the applet runtime's remote debug uses; not in the tree, not served.
package com.syvonix.lib.applet.debugger.bridge

import okhttp3.WebSocket

object ServerSocketBridge {
    @Volatile
    var socket: WebSocket? = null
        private set

    /** The server connection the library's own messages go out on. */
    @JvmStatic
    fun attach(webSocket: WebSocket) {
        socket = webSocket
    }
}
