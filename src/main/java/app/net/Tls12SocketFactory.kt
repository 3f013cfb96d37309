package app.net

import android.os.Build
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Enables TLS v1.2 when using Android versions < 21.
 */
class Tls12SocketFactory : SSLSocketFactory() {
    private val enabledProtocols: Array<String> = arrayOf("TLSv1.2")

    /**
     * Null arguments give the default key managers, trust managers and random source.
     */
    private val sslSocketFactory: SSLSocketFactory = SSLContext.getInstance("TLS").apply {
        init(null, null, null)
    }.socketFactory

    /**
     * Cipher suites are delegated unchanged; only the protocol list is changed.
     */
    override fun getDefaultCipherSuites(): Array<String> = sslSocketFactory.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = sslSocketFactory.supportedCipherSuites

    /**
     * Every createSocket overload delegates to the wrapped factory and passes the result through
     * enableProtocols.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        enableProtocols(sslSocketFactory.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket =
        enableProtocols(sslSocketFactory.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        enableProtocols(sslSocketFactory.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket =
        enableProtocols(sslSocketFactory.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        enableProtocols(sslSocketFactory.createSocket(address, port, localAddress, localPort))

    /**
     * Sockets on API 21 and above, and sockets that are not SSLSocket, are returned untouched.
     */
    fun enableProtocols(socket: Socket): Socket {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
            && socket is SSLSocket
        ) {
            // Only TLSv1.2 is enabled, so older protocols are switched off on these sockets.
            socket.enabledProtocols = enabledProtocols
        }
        return socket
    }
}
