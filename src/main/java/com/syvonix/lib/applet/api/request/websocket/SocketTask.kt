/*
 * Wraps one OkHttp WebSocket per applet socketId. connect checks the scheme, builds the handshake
 * request and a client whose connect timeout is taken from the param, then stores the socket.
 * send, sendBinary and close act on that stored socket and fail softly before connect. Every
 * OkHttp event is forwarded to the SocketListener tagged with socketId. A normal end reports close
 * then removed; a failure reports error, close and removed, in that order.
 */
package com.syvonix.lib.applet.api.request.websocket

import com.syvonix.lib.applet.external.io.BinaryData
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.log.FLog
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * One applet WebSocket (connectSocket) over OkHttp: it connects, sends text and binary frames,
 * closes, and tells its listener of each socket event by the applet's socketId.
 */
class SocketTask(
    private val appContext: FinAppContext,
    val socketId: String,
    private val listener: SocketListener
) {

    /**
     * Receives each socket's events tagged with its socketId. onSocketRemoved always comes last
     * for a socket.
     */
    interface SocketListener {
        fun onSocketOpen(socketId: String, headers: JSONObject)
        fun onSocketError(socketId: String, code: Int, msg: String)
        fun onSocketClose(socketId: String, code: Int, msg: String?)
        fun onSocketMessage(socketId: String, data: String)
        fun onSocketMessage(socketId: String, data: BinaryData)
        fun onSocketRemoved(socketId: String)
    }

    /**
     * Null until connect succeeds in starting the handshake.
     */
    private var webSocket: WebSocket? = null

    /**
     * Starts connecting; null when under way, else why it cannot (the URL is not ws:// or wss://).
     * timeout is in ms; headers become request headers and protocols the Sec-WebSocket-Protocol.
     */
    fun connect(url: String, headers: JSONObject?, protocols: List<String>?, timeout: Long?): String? {
        if (!url.startsWith("ws://", ignoreCase = true) && !url.startsWith("wss://", ignoreCase = true)) {
            return "invalid url \"$url\""
        }
        // OkHttp's url() throws IllegalArgumentException on a malformed URL. header() throws the
        // same on an invalid header name or value.
        val request = try {
            Request.Builder().url(url).apply {
                headers?.keys()?.forEach { name -> header(name, headers.optString(name)) }
                // Protocols are joined with commas: ["chat","v2"] becomes "chat,v2".
                if (!protocols.isNullOrEmpty()) header("Sec-WebSocket-Protocol", protocols.joinToString(","))
            }.build()
        } catch (e: IllegalArgumentException) {
            return "invalid url \"$url\""
        }
        // Null, zero or a negative timeout means 60000 ms. It bounds only the connect phase.
        val millis = timeout?.takeIf { it > 0 } ?: DEFAULT_TIMEOUT
        val client = OkHttpClient.Builder()
            .connectTimeout(millis, TimeUnit.MILLISECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build()
        FLog.d(TAG, "${appContext.appId} connect $socketId to $url")
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                val json = JSONObject()
                // These are the handshake response's headers.
                response.headers.forEach { (name, value) -> json.put(name, value) }
                listener.onSocketOpen(socketId, json)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                listener.onSocketMessage(socketId, text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                listener.onSocketMessage(socketId, BinaryData(bytes.toByteArray()))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answers the peer's close frame. 1005 only reports that no code was received and
                // cannot be sent, so 1000 is echoed instead.
                webSocket.close(if (code == CLOSE_NO_STATUS) CLOSE_NORMAL else code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                listener.onSocketClose(socketId, code, reason)
                listener.onSocketRemoved(socketId)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // Carries the handshake's HTTP status when a response exists, else -1. The message
                // falls back to the exception's class name.
                listener.onSocketError(socketId, response?.code ?: -1, t.message ?: t.javaClass.simpleName)
                // No close frame arrived, so 1006 is reported.
                listener.onSocketClose(socketId, CLOSE_ABNORMAL, t.message)
                listener.onSocketRemoved(socketId)
            }
        })
        return null
    }

    /**
     * False before connect. Also false when OkHttp refuses the message because the socket is
     * closing or closed, or its send queue is full.
     */
    fun send(data: String): Boolean = webSocket?.send(data) == true

    fun sendBinary(data: BinaryData): Boolean = webSocket?.send(data.bytes.toByteString()) == true

    /**
     * False when the socket was never opened or the close frame cannot be sent.
     */
    fun close(code: Int, reason: String?): Boolean = try {
        // OkHttp throws IllegalArgumentException for a close code it rejects or a reason longer
        // than 123 bytes in UTF-8.
        webSocket?.close(code, reason) == true
    } catch (e: IllegalArgumentException) {
        FLog.e(TAG, "close $socketId", e)
        false
    }

    companion object {
        private const val TAG = "SocketTask"
        private const val DEFAULT_TIMEOUT = 60_000L
        private const val CLOSE_ABNORMAL = 1006
        private const val CLOSE_NORMAL = 1000
        private const val CLOSE_NO_STATUS = 1005
    }
}
