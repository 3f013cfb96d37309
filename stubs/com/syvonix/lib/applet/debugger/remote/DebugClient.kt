// Stand-in for the remote-debugger library (devtools relay) the applet runtime's remote debug uses; not in the tree, not served.
package com.syvonix.lib.applet.debugger.remote

import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory
import okhttp3.Dns

/**
 * Reaches the process's local devtools sockets by name. The stand-in opens plain sockets to the
 * loopback address, where no devtools listen, so its connections fail.
 */
class DebugClient : SocketFactory(), Dns {

    /** The address of [socketName]'s [target], with the page [type] and [id] when given. */
    fun buildUrl(socketName: String, target: String, type: String?, id: String?): String =
        listOfNotNull(target, type, id).joinToString("/", prefix = "http://" + socketName.replace('_', '-') + "/")

    override fun lookup(hostname: String): List<InetAddress> = listOf(InetAddress.getLoopbackAddress())

    override fun createSocket(): Socket = Socket()

    override fun createSocket(host: String?, port: Int): Socket = Socket(host, port)

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        Socket(host, port, localHost, localPort)

    override fun createSocket(host: InetAddress?, port: Int): Socket = Socket(host, port)

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        Socket(address, port, localAddress, localPort)
}
