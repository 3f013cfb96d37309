package com.syvonix.lib.applet.api.request.websocket

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.external.io.BinaryData
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import sdk.runtime.core.service.api.socket.state.SocketState

/**
 * The applet's WebSockets over [WebSocketManager], each named by the applet's socketId: connect,
 * send (text, or binary as Base64 with isBase64) and close; the sockets' events reach the service
 * as the manager sends them.
 */
internal class WebSocketApi(activity: FinAppHomeActivity) : BaseApi(activity) {

    private val manager = WebSocketManager(activity)

    override fun apis(): Array<String> = arrayOf("connectSocket", "sendSocketMessage", "closeSocket")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val socketId = param.optString("socketId")
        val error = when (event) {
            "connectSocket" -> manager.createSocketTask(
                socketId,
                param.optString("url"),
                param.optJSONObject("header"),
                param.optJSONArray("protocols")?.let { list -> List(list.length()) { list.optString(it) } },
                param.optLong("timeout").takeIf { it > 0 }
            )
            "sendSocketMessage" -> if (param.optBoolean("isBase64")) {
                manager.sendBinaryMessage(socketId, BinaryData.fromBase64(param.optString("data")))
            } else {
                manager.sendMessage(socketId, param.optString("data"))
            }
            else -> {
                // the close event reports the code and reason the applet closed with
                val code = param.optInt("code", 1000)
                val reason = param.optString("reason")
                manager.putSocketState(socketId, SocketState(code, reason))
                manager.closeSocket(socketId, code, reason)?.also { manager.removeSocketState(socketId) }
            }
        }
        if (error == null) callback.onSuccess(null) else callback.onFail(apiFail(event, error))
    }

    override fun onDestroy() = manager.destroy()
}
