/*
 * Keeps the socket tasks of one applet by socketId and turns their listener callbacks into events
 * published through EventSender on the UI thread. The create, close and send methods look up a
 * task by id and return null on success or an error message otherwise. A separate state map,
 * filled by putSocketState, holds a close code and reason recorded for a socket. While an entry
 * exists, errors for that socket are not published, and close events carry the recorded values
 * instead of the task's own. onSocketRemoved drops the entry, and destroy closes every task and
 * clears both collections.
 */
package com.syvonix.lib.applet.api.request.websocket

import com.syvonix.lib.applet.external.io.BinaryData
import com.syvonix.lib.applet.main.EventSender
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import sdk.runtime.core.service.api.socket.state.SocketState

class WebSocketManager(private val activity: FinAppHomeActivity) : SocketTask.SocketListener {
    /**
     * Lookups scan this list by socketId. createSocketTask removes any old entry before adding, so
     * each id is listed at most once.
     */
    private val webSocketClients: MutableList<SocketTask> by lazy { mutableListOf<SocketTask>() }
    private val eventSender: EventSender by lazy { EventSender.getInstance(activity) }
    /**
     * socketId to the close code and reason that onSocketClose reports in place of the task's own
     * values.
     */
    private val socketStates: ConcurrentHashMap<String, SocketState> = ConcurrentHashMap()

    fun createSocketTask(
        socketId: String,
        url: String,
        headers: JSONObject?,
        protocols: List<String>?,
        timeout: Long?
    ): String? {
        // An existing task with the same id is closed and then connected again
        val socketTask: SocketTask =
            webSocketClients.find { it.socketId == socketId }
                ?: SocketTask(
                    activity.appContext,
                    socketId,
                    this
                )
        // The task is taken off the list and closed with code 1000 before it reconnects. If
        // connect then fails, it is not added back, so the id is no longer listed.
        webSocketClients.find { it.socketId == socketId }?.let {
            webSocketClients.remove(it)
            it.close(1000, "close last webSocket(socketId=$socketId) when createSocketTask")
        }
        // connect returns null on success, or error text that is handed back to the caller
        // unchanged.
        val error = socketTask.connect(url, headers, protocols, timeout)
        if (null == error) webSocketClients.add(socketTask)
        return error
    }

    fun closeSocket(socketId: String, code: Int, reason: String?): String? {
        val socketTask = webSocketClients.find { it.socketId == socketId }
        return if (null != socketTask) {
            // The task is removed before closing, so the id is gone even when close returns false
            // and "failed to close" is reported.
            webSocketClients.remove(socketTask)
            if (socketTask.close(code, reason)) null else "failed to close"
        } else {
            "WebSocket with socketId $socketId does not exist"
        }
    }

    fun sendMessage(socketId: String, data: String): String? {
        val socketTask = webSocketClients.find { it.socketId == socketId }
        return if (null != socketTask) {
            if (socketTask.send(data)) null else "failed to send"
        } else {
            "WebSocket with socketId $socketId does not exist"
        }
    }

    /**
     * Recording a state before closing makes the later close event report this code and reason and
     * suppresses error events for the id.
     */
    fun putSocketState(socketId: String, bean: SocketState) {
        socketStates[socketId] = bean
    }

    fun sendBinaryMessage(socketId: String, data: BinaryData): String? {
        val socketTask = webSocketClients.find { it.socketId == socketId }
        return if (null != socketTask) {
            if (socketTask.sendBinary(data)) null else "failed to send"
        } else {
            "WebSocket with socketId $socketId does not exist"
        }
    }

    fun destroy() {
        webSocketClients.forEach { it.close(1000, "applet destroy") }
        webSocketClients.clear()
        socketStates.clear()
    }

    fun hasSocketState(socketId: String): Boolean = socketStates.containsKey(socketId)

    /**
     * When no state is recorded, the result is code 1000 with an empty reason.
     */
    fun getStateOrDefault(socketId: String): SocketState {
        return socketStates[socketId] ?: SocketState(
            1000,
            ""
        )
    }

    fun removeSocketState(socketId: String) {
        socketStates.remove(socketId)
    }

    override fun onSocketOpen(socketId: String, headers: JSONObject) {
        activity.runOnUiThread {
            val json = JSONObject().apply {
                put("socketId", socketId)
                put("header", headers)
            }.toString()
            eventSender.publish("onSocketOpen", json)
        }
    }

    override fun onSocketError(socketId: String, code: Int, msg: String) {
        activity.runOnUiThread {
            val json = JSONObject()
                .put("socketId", socketId)
                .put("errCode", code)
                .put("errMsg", msg)
            // Errors are only reported for sockets without a recorded close state
            if (!hasSocketState(socketId)) {
                eventSender.publish("onSocketError", json.toString())
            }
        }
    }

    override fun onSocketClose(socketId: String, code: Int, msg: String?) {
        activity.runOnUiThread {
            val json = JSONObject().apply {
                put("socketId", socketId)
                // Example: after putSocketState("a", SocketState(4000, "bye")), a close reported
                // by the task with code 1006 is published with code 4000 and reason "bye".
                if (hasSocketState(socketId)) {
                    val state = getStateOrDefault(socketId)
                    put("code", state.code)
                    put("reason", state.reason)
                } else {
                    put("code", code)
                    put("reason", msg)
                }
            }.toString()
            eventSender.publish("onSocketClose", json)
        }
    }

    override fun onSocketMessage(socketId: String, data: String) {
        activity.runOnUiThread {
            val json = JSONObject().apply {
                put("socketId", socketId)
                put("data", data)
            }.toString()
            eventSender.publish("onSocketMessage", json)
        }
    }

    override fun onSocketMessage(socketId: String, data: BinaryData) {
        activity.runOnUiThread {
            val json = JSONObject().apply {
                put("socketId", socketId)
                // Binary frames share the text event name, so the payload is Base64 text and
                // isBase64 marks it for the receiver.
                put("data", data.getBase64())
                put("isBase64", true)
            }.toString()
            eventSender.publish("onSocketMessage", json)
        }
    }

    override fun onSocketRemoved(socketId: String) {
        activity.runOnUiThread {
            // Dropping the entry lets a later socket with the same id report its own error events
            // and close codes again.
            removeSocketState(socketId)
        }
    }
}
