/*
 * Bridges a remote debugging server and the app's in-process WebView DevTools endpoints. init
 * dials every server URL at once, keeps the first socket that opens and registers the channel on
 * it, and also opens a network inspector socket through DebugClient. DOM and runtime page sockets
 * are opened later: the DevTools page list is fetched and a page is picked whose title matches a
 * WebView id. Server messages are routed by target to the network, DOM or runtime socket, and
 * frames from those sockets are wrapped and sent back to the server. All state lives in singleton
 * fields. Socket callbacks reach the main thread through runOnMainThread, and every disconnect or
 * failure ends in reset plus an exit dialog.
 */
package com.syvonix.lib.applet.remotedebug

import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.common.ext.replaceAppletText
import com.syvonix.lib.applet.debugger.DebuggerInitializer
import com.syvonix.lib.applet.debugger.bridge.RuntimeCommand
import com.syvonix.lib.applet.debugger.bridge.ServerSocketBridge
import com.syvonix.lib.applet.debugger.inspector.jsonrpc.protocol.JsonRpcRequest
import com.syvonix.lib.applet.debugger.json.ObjectMapper
import com.syvonix.lib.applet.debugger.remote.DebugClient
import com.syvonix.lib.applet.debugger.remote.message.RemoteDebugServerJson
import com.syvonix.lib.applet.debugger.remote.message.WeInspectorRemoteDebugJson
import com.syvonix.lib.applet.debugger.remote.server.ServerMessages
import com.syvonix.lib.applet.debugger.socket.DebugSocketNames
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.log.FLog
import okio.ByteString
import android.webkit.WebView
import com.syvonix.lib.applet.utils.MainThreadHelper
import com.syvonix.lib.applet.widget.DefaultV8Executor
import java.io.EOFException
import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

internal object RemoteDebugManager {

    private const val TAG = "RemoteDebugManager"

    private const val TAG_SOCKET_NETWORK = "networkSocket"
    private const val TAG_SOCKET_SERVER = "serverSocket"
    private const val TAG_SOCKET_DOM = "domSocket"
    private const val TAG_SOCKET_RUNTIME = "runtimeSocket"

    /**
     * Target names used both to route server messages in handleDebugMessage and to label wrapped
     * messages; inspector and devtools are the kinds passed to DebugClient.buildUrl.
     */
    private const val DEBUG_TARGET_NETWORK = "network"
    private const val DEBUG_TARGET_DOM = "dom"
    private const val DEBUG_TARGET_RUNTIME = "runtime"
    private const val DEBUG_TARGET_INSPECTOR = "inspector"
    private const val DEBUG_TARGET_DEVTOOLS = "devtools"

    /**
     * Values of the top-level type field in server messages: 0 wraps a payload for a target, 2
     * announces a closed peer; any other type is ignored.
     */
    private const val TYPE_SERVER_WRAP_MESSAGE = 0
    private const val TYPE_PEER_CLOSED = 2

    /**
     * What-codes sent to the handler given through setHandler; they are sent from the server
     * socket's thread or the main thread.
     */
    private const val MSG_WRITE_RUNTIME = 1
    private const val MSG_CONFIRMED = 3
    private const val MSG_SHOW_CONTEXT_LAYOUT = 4
    private const val MSG_PEER_SOCKET_CLOSED = 5

    private val objectMapper by lazy { ObjectMapper() }
    /**
     * Shared client for the remote server connections; the 20-second ping interval makes OkHttp
     * probe the WebSocket, so a dead link surfaces as onFailure.
     */
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .pingInterval(20, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Created anew by each init and cleared by reset; every local socket and page-list request
     * returns early while it is null.
     */
    private var debugClient: DebugClient? = null

    private var handler: Handler? = null
    private var serverSocket: WebSocket? = null
    private var networkSocket: WebSocket? = null
    private var domSocket: WebSocket? = null
    private var runtimeSocket: WebSocket? = null
    /**
     * Server connections still racing to open; the first to open is attached and the rest are
     * cancelled, while failures remove entries until none are left.
     */
    private val serverSockets = mutableListOf<WebSocket>()

    /**
     * Guards the process-wide WebView debugging switch and DebuggerInitializer so they run once,
     * even across reset and repeated init.
     */
    private var initialized = false
    /**
     * Set by init before any server socket is created; attachServerSocket and peer-closed handling
     * read it, so reading it before a valid init throws.
     */
    lateinit var channelId: String
    /**
     * Owner of the exit dialogs and source of appContext; cleared by reset, after which exit
     * dialogs return without showing.
     */
    private var currentActivity: FinAppHomeActivity? = null
    private var confirmDialog: Dialog? = null
    /**
     * Synchronized because it is appended on the OkHttp reader thread in handleDebugMessage when
     * DOM commands arrive before a DOM socket exists.
     */
    private val pendingDomMessages = Collections.synchronizedList(mutableListOf<String>())

    private var enabled = false //是否开启调试
    /**
     * Id of the WebView whose page the DOM socket is bound to; set on the main thread after a DOM
     * connection and cleared by closeDomSocket.
     */
    private var currentWebViewId: String? = null
    private var disconnectRunnable: Runnable? = null

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    /**
     * Rebinds the runtime socket: the old one is closed at once, and a new one opens only if the
     * page list holds a page titled with webViewId.
     */
    fun sendWebViewDomEvent(webViewId: String) {
        if (!enabled) return
        closeRuntimeSocket()
        getDebugPageList(RuntimePageListCallback(webViewId)) //异步获取page list，并发送动作到主线程
    }

    fun sendWebViewRemoved(webViewId: String) {
        if (!enabled) return
        // Skipped when the DOM socket is already bound to this WebView, so the existing socket is
        // kept.
        if (webViewId == currentWebViewId) return
        // Closing also clears currentWebViewId; DomPageListCallback sets it again once the
        // matching page is connected.
        closeDomSocket()
        getDebugPageList(DomPageListCallback(webViewId)) //异步获取page list，并发送动作到主线程
    }

    fun init(
        activity: FinAppHomeActivity,
        channelId: String?,
        serverUrls: List<String>?
    ) {
        // Stored before validation so the error dialogs below have an activity to show on.
        this.currentActivity = activity
        if (channelId == null) {
            FLog.e(TAG, "channelId is null!")
            showIllegalArgumentDialog()
            return
        }
        if (serverUrls.isNullOrEmpty()) {
            FLog.e(TAG, "serverUrls is null or empty!")
            showIllegalArgumentDialog()
            return
        }
        // Set before any connection, because connectToServerSocket returns while disabled.
        enabled = true
        disconnectRunnable?.let {
            MainThreadHelper.getHandler().removeCallbacks(it) //取消断开连接
        }
        this.channelId = channelId
        // Must exist before connectToNetworkSocket, which returns early without a DebugClient.
        debugClient = DebugClient()

        if (!initialized) {
            WebView.setWebContentsDebuggingEnabled(true)
            DebuggerInitializer.initialize(activity.applicationContext)
            initialized = true
        }

        // An existing network socket is kept across repeated init calls rather than reconnected.
        if (networkSocket == null) {
            connectToNetworkSocket()
        }

        // All URLs are dialed at once; with two URLs, whichever opens first becomes serverSocket
        // and the other is cancelled in attachServerSocket.
        serverUrls.forEach {
            connectToServerSocket(it)
        }
    }

    // OkHttp client that goes through the given debug client
    private fun createLocalClient(debugClient: DebugClient): OkHttpClient {
        // A fresh client per call that uses the DebugClient as both DNS resolver and socket
        // factory, so URLs from its buildUrl are resolved and connected by it rather than by the
        // system.
        return OkHttpClient.Builder()
            .dns(debugClient)
            .socketFactory(debugClient)
            .build()
    }

    private fun connectToServerSocket(serverUrl: String) {
        if (!enabled) return
        // Only drops an already attached server socket; candidates still connecting stay in
        // serverSockets.
        closeServerSocket()
        FLog.i(TAG, "connectToServerSocket url:$serverUrl")
        // An unparsable URL ends only this candidate, with the connect-failure dialog posted to
        // the main thread.
        val request = try {
            Request.Builder().url(serverUrl).build()
        } catch (e: Exception) {
            e.printStackTrace()
            FLog.e(TAG, "connectToServerSocket error:$e")
            MainThreadHelper.getHandler().post(ConnectFailureRunnable)
            return
        }
        val socket = okHttpClient.newWebSocket(
            request,
            ServerSocketListener(
                serverUrl
            )
        )
        // serverSocket is not set here; that happens only when this socket opens and the channel
        // message is queued.
        serverSockets.add(socket)
    }

    private object ConnectFailureRunnable : Runnable {
        override fun run() {
            showConnectFailureDialog()
        }
    }

    private fun closeServerSocket() {
        serverSocket?.close(1000, "close")
        serverSocket = null
    }

    /**
     * Callbacks arrive on OkHttp's threads; state changes are passed to the main thread through
     * runOnMainThread.
     */
    private class ServerSocketListener(
        private val serverUrl: String
    ) : WebSocketListener() {

        /**
         * Text frames from the server are handled directly on the socket thread; binary frames are
         * only logged.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            FLog.i(TAG, "${TAG_SOCKET_SERVER} onMessage:$text")
            handleDebugMessage(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            FLog.i(TAG, "${TAG_SOCKET_SERVER} onMessage bytes:$bytes")
        }

        override fun onOpen(
            webSocket: WebSocket,
            response: Response
        ) {
            FLog.i(TAG, "${TAG_SOCKET_SERVER} onOpen")
            runOnMainThread(
                ServerOpenAction(
                    webSocket
                )
            )
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            FLog.i(TAG, "${TAG_SOCKET_SERVER} onClosed code:$code, reason:$reason")
            // The comparison runs on the main thread where serverSocket is written, so a closing
            // candidate that never became serverSocket is ignored.
            runOnMainThread { if (webSocket == serverSocket) ServerClosedAction() }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            FLog.i(TAG, "${TAG_SOCKET_SERVER} onClosing code:$code, reason:$reason")
            runOnMainThread { if (webSocket == serverSocket) ServerClosingAction() }
        }

        /**
         * A candidate's failure matters only once every candidate has failed, or when it is the
         * attached socket; see ServerFailureAction.
         */
        override
        fun onFailure(
            webSocket: WebSocket,
            t: Throwable,
            response: Response?
        ) {
            FLog.e(TAG, "${TAG_SOCKET_SERVER}:$serverUrl onFailure error:$t, response:$response")
            runOnMainThread(
                ServerFailureAction(
                    webSocket
                )
            )
        }

    }

    private object ServerClosedAction : () -> Unit {
        override fun invoke() {
            closeServerSocket()
            showDisconnectedDialog()
        }
    }

    private object ServerClosingAction : () -> Unit {
        override fun invoke() {
            closeServerSocket()
            showDisconnectedDialog()
        }
    }

    /**
     * Before any attachment, each failure removes its candidate: with three URLs, the first two
     * failures leave one entry and no dialog, and the third empties the list and shows the connect
     * failure. After attachment, only a failure of serverSocket shows the disconnected dialog, and
     * any other failure is ignored.
     */
    private class ServerFailureAction(private val webSocket: WebSocket) : () -> Unit {
        override fun invoke() {
            if (serverSocket == null) {
                serverSockets.remove(webSocket)
                if (serverSockets.isEmpty()) {
                    showConnectFailureDialog()
                }
            } else if (webSocket == serverSocket) {
                closeServerSocket()
                showDisconnectedDialog()
            }
        }
    }

    private class ServerOpenAction(private val webSocket: WebSocket) : () -> Unit {
        override fun invoke() {
            attachServerSocket(webSocket)
        }
    }

    /**
     * Runs on the main thread when a candidate opens; it cancels every other candidate and empties
     * the list, so later failures of those candidates fall into the attached branch of
     * ServerFailureAction.
     */
    private fun attachServerSocket(webSocket: WebSocket) {
        //关闭非主要连接
        serverSockets.forEach { socket ->
            if (socket != webSocket) {
                FLog.i(TAG, "cancel connecting serverSocket:" + socket.request().url)
                socket.cancel()
            }
        }
        serverSockets.clear()
        //设置当前serverSocket
        val msg = ServerMessages.buildChannelMessage(channelId)
        // send returns false when the socket can no longer queue the message; the session then
        // ends with the connect-failure dialog instead of attaching.
        val send = webSocket.send(msg)
        FLog.i(TAG, "serverSocket send:$msg \n$send")
        if (send) {
            serverSocket = webSocket
            // The socket is made current, handed to ServerSocketBridge and confirmed only after a
            // successful send; the safe call skips both obtaining and sending the message when no
            // handler is set.
            ServerSocketBridge.attach(webSocket)
            handler?.sendMessage(handler!!.obtainMessage(MSG_CONFIRMED))
        } else {
            showConnectFailureDialog()
        }
    }

    /**
     * Ends the whole session; a second call returns at once, because enabled is cleared at the
     * end.
     */
    internal fun reset() {
        if (!enabled) return
        confirmDialog?.dismiss()
        confirmDialog = null
        currentActivity = null
        debugClient = null

        // Candidates still connecting are cancelled, then the list is emptied so their later
        // failures find no entries.
        serverSockets.forEach {
            FLog.i(TAG, "cancel connecting serverSocket:" + it.request().url)
            it.cancel()
        }
        serverSockets.clear()
        closeNetworkSocket()
        closeDomSocket()
        closeServerSocket()
        closeRuntimeSocket()
        enabled = false
    }

    private fun connectToNetworkSocket() {
        closeNetworkSocket()
        // The network socket targets the inspector endpoint, not a WebView page, and carries what
        // the server addresses with target network.
        val webSocketDebuggerUrl = DebugSocketNames.of("_ide_remote")
        val debugClient =
            debugClient ?: return
        val request = debugClient.buildUrl(webSocketDebuggerUrl, DEBUG_TARGET_INSPECTOR, null, null)
        FLog.i(TAG, "connectToNetworkSocket")
        // Assigned only after closeNetworkSocket above, so at most one network socket is held.
        networkSocket = createLocalClient(debugClient)
            .newWebSocket(
                Request.Builder().url(request).build(),
                NetworkSocketListener()
            )
    }

    private class NetworkSocketListener : WebSocketListener() {

        override fun onMessage(webSocket: WebSocket, text: String) {
            FLog.i(TAG, "${TAG_SOCKET_NETWORK} onMessage:$text")
            // Each inspector frame must be a JSON object; it is wrapped with target network and
            // serialized through objectMapper. Without a serverSocket the send is skipped and the
            // log shows null.
            val wrappedMsg = RemoteDebugServerJson(WeInspectorRemoteDebugJson("network", JSONObject(text)))
            val msg = objectMapper.convertValue(wrappedMsg, JSONObject::class.java).toString()
            FLog.i(
                TAG,
                "sent to server:$msg \n" + serverSocket?.send(msg)
            )
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            FLog.i(TAG, "${TAG_SOCKET_NETWORK} onMessage bytes:$bytes")
        }

        override fun onOpen(
            webSocket: WebSocket,
            response: Response
        ) {
            FLog.i(TAG, "${TAG_SOCKET_NETWORK} onOpen")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            FLog.i(TAG, "${TAG_SOCKET_NETWORK} onClosed code:$code, reason:$reason")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            FLog.i(TAG, "${TAG_SOCKET_NETWORK} onClosing code:$code, reason:$reason")
        }

        override
        fun onFailure(
            webSocket: WebSocket,
            t: Throwable,
            response: Response?
        ) {
            FLog.e(TAG, "${TAG_SOCKET_NETWORK} onFailure error:$t, response:$response")
        }

    }

    private fun closeNetworkSocket() {
        networkSocket?.close(1000, "close")
        networkSocket = null
    }

    /**
     * The previous socket of the same type is closed before the field is overwritten.
     */
    private fun connectToPageSocket(type: String, pageId: String) {
        val tag = if (type == DEBUG_TARGET_RUNTIME) TAG_SOCKET_RUNTIME else TAG_SOCKET_DOM
        // Per-process WebView DevTools socket name, which exists once init has turned on web
        // contents debugging.
        val webSocketDebuggerUrl = "webview_devtools_remote_${android.os.Process.myPid()}"
        val debugClient =
            debugClient ?: return
        // Builds a devtools page URL for the id taken from the page list, which getDebugPageList
        // fetches from the same pid-based socket.
        val request = debugClient.buildUrl(
            webSocketDebuggerUrl,
            DEBUG_TARGET_DEVTOOLS,
            "page",
            pageId
        )
        FLog.i(TAG, "connectToSocket($type) pageId=$pageId")
        val webSocket = createLocalClient(debugClient)
            .newWebSocket(
                Request.Builder().url(request).build(),
                PageSocketListener(
                    tag,
                    type
                )
            )
        // Any type other than runtime is treated as DOM.
        if (type == DEBUG_TARGET_RUNTIME) {
            closeRuntimeSocket()
            runtimeSocket = webSocket
        } else {
            closeDomSocket()
            domSocket = webSocket
        }
    }

    private fun notifyDomDocumentUpdated() {
        FLog.i(TAG, "notifyDomDocumentUpdated")
        // A JSON-RPC request with no id and no params, sent as a dom-target message after each DOM
        // page connection.
        val json = WeInspectorRemoteDebugJson(
            DEBUG_TARGET_DOM,
            JsonRpcRequest(null, "DOM.documentUpdated", null)
        )
        val msg = objectMapper.convertValue(RemoteDebugServerJson(json), JSONObject::class.java).toString()
        FLog.i(
            TAG,
            "sent to server:$msg \n" + serverSocket?.send(msg)
        )
    }

    /**
     * Shared listener for DOM and runtime page sockets; socketName only labels logs, and target
     * labels the forwarded messages.
     */
    private class PageSocketListener(
        private val socketName: String,
        private val target: String
    ) : WebSocketListener() {

        override
        fun onMessage(
            webSocket: WebSocket,
            text: String
        ) {
            FLog.i(TAG, "$socketName onMessage:$text")
            val json = JSONObject(text)
            val method = json.optString("method")
            // Page messages whose method starts with Network. are dropped; a reply without a
            // method yields an empty string and is forwarded, so {"id":3,"result":{}} goes out
            // with this target.
            if (!method.startsWith("Network.")) {
                val wrappedMsg = RemoteDebugServerJson(
                    WeInspectorRemoteDebugJson(
                        target,
                        json
                    )
                )
                val msg =
                    objectMapper.convertValue(wrappedMsg, JSONObject::class.java)
                        .toString()
                FLog.i(
                    TAG,
                    "sent to server:$msg \n" + serverSocket?.send(msg)
                )
            }

        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            FLog.i(TAG, "$socketName onMessage bytes:$bytes")
        }

        override fun onOpen(
            webSocket: WebSocket,
            response: Response
        ) {
            FLog.i(TAG, "$socketName onOpen")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            FLog.i(TAG, "$socketName onClosed code:$code, reason:$reason")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            FLog.i(TAG, "$socketName onClosing code:$code, reason:$reason")
        }

        override
        fun onFailure(
            webSocket: WebSocket,
            t: Throwable,
            response: Response?
        ) {
            // An EOFException means the peer ended the stream, so it is logged at info level
            // rather than as an error.
            if (t is EOFException) {
                FLog.i(TAG, "$socketName onFailure(EOF close)")
            } else {
                FLog.e(
                    TAG,
                    "$socketName onFailure error:$t, response:$response"
                )
            }
        }

    }

    /**
     * Also clears currentWebViewId, so the next sendWebViewRemoved for any id reconnects the DOM
     * socket.
     */
    fun closeDomSocket() {
        domSocket?.close(1000, "close")
        domSocket = null
        currentWebViewId = null
    }

    private fun closeRuntimeSocket() {
        runtimeSocket?.close(1000, "close")
        runtimeSocket = null
    }

    /**
     * Fetches the DevTools page list with an async GET to the json endpoint. The callback runs on
     * an OkHttp thread, so the page callbacks hop to the main thread. Without a DebugClient
     * nothing is sent and the callback never fires.
     */
    private fun getDebugPageList(callback: FinSimpleCallback<String>) {
        val webSocketDebuggerUrl = "webview_devtools_remote_${android.os.Process.myPid()}"
        val debugClient = debugClient ?: return
        val url = debugClient.buildUrl(
            webSocketDebuggerUrl, "json", null, null
        )
        createLocalClient(debugClient)
            .newCall(
                Request.Builder().url(url).header("Host", "")
                    .build()
            )
            .enqueue(PageListResponseCallback(callback))
    }

    private class PageListResponseCallback(
        private val callback: FinSimpleCallback<String>
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            FLog.e(TAG, "getDebugPageList onFailure error:$e")
            // Every transport failure reports code 0 with the exception text.
            callback.onError(0, e.toString())
        }

        override
        fun onResponse(
            call: Call,
            response: Response
        ) {
            // Reading the body consumes it; a missing or empty body is an error, and any other
            // text is passed on unparsed.
            val json = response.body?.string()
            if (json == null || json.isEmpty()) {
                callback.onError(0, "json is null or empty")
            } else {
                callback.onSuccess(json)
            }
        }

    }

    /**
     * Runs on the server socket's reader thread. A message shaped like
     * {"type":0,"data":{"target":"dom","data":{...}}} has its inner data object forwarded as text
     * to the socket for that target.
     */
    private fun handleDebugMessage(message: String) {
        val json = JSONObject(message)
        when (json.optInt("type", -1)) {
            TYPE_SERVER_WRAP_MESSAGE -> {
                val wrapData = json.optJSONObject("data")
                // A wrap message without an inner data object is dropped.
                val data = wrapData?.optJSONObject("data") ?: return
                val msg = data.toString()
                // Unknown targets match no branch and are ignored.
                when (wrapData.optString("target")) {
                    DEBUG_TARGET_NETWORK -> {
                        FLog.i(
                            TAG,
                            "write to networkSocket:$msg \n" + networkSocket?.send(msg)
                        )
                    }

                    DEBUG_TARGET_DOM -> {
                        val method = data.optString("method")
                        // DOM commands arriving before a DOM socket exists are queued. The queue
                        // is flushed only when the next DOM command arrives with a socket present,
                        // in arrival order and before that command.
                        if (!method.startsWith("Network.")) {
                            //先发送缓存
                            if (domSocket != null) {
                                if (pendingDomMessages.isNotEmpty()) {
                                    pendingDomMessages.forEach { pending ->
                                        FLog.i(
                                            TAG,
                                            "write to domSocket:$msg \n" + (domSocket?.send(pending)
                                                ?: false)
                                        )
                                    }
                                    pendingDomMessages.clear()
                                }
                                //发送当前消息
                                FLog.i(
                                    TAG,
                                    "write to domSocket:$msg \n" + (domSocket?.send(msg)
                                        ?: false)
                                )
                            } else {
                                pendingDomMessages.add(msg)
                            }

                        }
                    }

                    DEBUG_TARGET_RUNTIME -> {
                        val method = data.optString("method")
                        if (!method.startsWith("Network.")) {
                            FLog.i(
                                TAG,
                                "write to runtimeSocket:$msg \n" + runtimeSocket?.send(msg)
                            )
                        }
                        // Sent to the handler for every runtime message, including Network. ones
                        // that were not written to the socket.
                        handler?.sendMessage(handler!!.obtainMessage(MSG_WRITE_RUNTIME, msg))
                        val dataData = wrapData.optJSONObject("data")
                        // Reads the same inner object as data; when its method equals
                        // RuntimeCommand.methodName(), the handler is also told to show the
                        // context layout.
                        if (dataData?.optString("method") == RuntimeCommand.methodName()) {
                            handler?.sendMessage(handler!!.obtainMessage(MSG_SHOW_CONTEXT_LAYOUT, msg))
                        }
                    }
                }
            }

            // Shape {"type":2,"data":{"event":"peerSocketClosed","data":{"channelId":...}}}; other
            // events are ignored.
            TYPE_PEER_CLOSED -> {
                val wrapData = json.optJSONObject("data")
                if (wrapData?.optString("event") == "peerSocketClosed") {
                    val data = wrapData.optJSONObject("data")
                    // optString yields an empty string for a missing channelId, so this returns
                    // only when the data object itself is missing.
                    val channelId = data?.optString("channelId") ?: return
                    // MSG_PEER_SOCKET_CLOSED is sent for any channel, while the dialogs below
                    // follow only this session's channelId.
                    handler?.sendMessage(handler!!.obtainMessage(MSG_PEER_SOCKET_CLOSED))
                    if (channelId == this.channelId) {
                        runOnMainThread(PeerDisconnectAction)
                    }
                    // Both posts reach showExitDialog; the first resets the session and clears
                    // currentActivity, so the second returns without a second dialog.
                    if (channelId == this.channelId) {
                        runOnMainThread(PeerClosedDisconnectAction)
                    }
                }
            }
        }
    }

    private object PeerDisconnectAction : () -> Unit {
        override fun invoke() {
            showDisconnectedDialog()
        }
    }

    private object PeerClosedDisconnectAction : () -> Unit {
        override fun invoke() {
            showDisconnectedDialog()
        }
    }

    /**
     * Central exit path. The showing check comes before reset because reset dismisses
     * confirmDialog, and the activity is captured first because reset clears currentActivity.
     */
    private fun showExitDialog(messageRes: Int) {
        val activity = currentActivity ?: return
        if (confirmDialog?.isShowing == true) return
        reset()
        // The confirm-exit message is the same for every reason; messageRes only sets the title.
        val confirmMessage = activity.getString(R.string.fin_applet_remote_debug_confirm_exit)
            .replaceAppletText(activity.mAppConfig.appletText)
        // DefaultV8Executor serves as the dialog here; it is made non-cancelable below, so only
        // its buttons close it.
        val dialog = DefaultV8Executor(activity)
        confirmDialog = dialog
        dialog.apply {
            setMessageMaxLines(Int.MAX_VALUE)
            setTitle(messageRes)
            setMessage(confirmMessage)
            setPositiveButton(R.string.fin_applet_confirm, ExitConfirmAction(activity))
            // Cancel only dismisses; the session stays reset and the activity stays open.
            setNegativeButton(R.string.fin_applet_cancel, null)
            // A dismiss from either button clears confirmDialog, so a later exit dialog can show.
            setOnDismissListener(ExitDismissListener)
            setCancelable(false)
            show()
        }
    }

    private object ExitDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            confirmDialog = null
        }
    }

    private class ExitConfirmAction(private val activity: FinAppHomeActivity) :
        DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface?,
            which: Int
        ) {
            // Finishing the activity ends the applet screen; confirmDialog is cleared here as well
            // as in the dismiss listener.
            activity.finish()
            confirmDialog = null
        }
    }

    private fun showConnectFailureDialog() {
        showExitDialog(R.string.fin_applet_remote_debug_connect_failure)
    }

    private fun showIllegalArgumentDialog() {
        showExitDialog(R.string.fin_applet_remote_debug_illegal_argument)
    }

    private fun showDisconnectedDialog() {
        showExitDialog(R.string.fin_applet_remote_debug_disconnected)
    }

    /**
     * Runs the action inline on the main thread and otherwise posts it to the main handler; socket
     * and HTTP callbacks rely on this to touch singleton state.
     */
    private fun runOnMainThread(action: () -> Unit) {
        if (!MainThreadHelper.isMainThread()) {
            MainThreadHelper.getHandler().post(action)
        } else {
            action()
        }
    }

    /**
     * Picks the first page whose title equals webViewId and opens a runtime socket to it on the
     * main thread. The return leaves onSuccess, so later matches are not checked, and no match
     * opens nothing.
     */
    private class RuntimePageListCallback(private val webViewId: String) :
        FinSimpleCallback<String>() {
        override fun onSuccess(result: String) {
            // result must be a JSON array; entries that are not objects are skipped.
            val jsonArr = JSONArray(result)
            repeat(jsonArr.length()) {
                val pageJson = jsonArr.optJSONObject(it) ?: return@repeat
                if (pageJson.optString("title") == webViewId) {
                    runOnMainThread(RuntimeTargetSelectAction(pageJson))
                    return
                }
            }
        }

        private class RuntimeTargetSelectAction(private val jsonObject: JSONObject) : () -> Unit {
            override fun invoke() {
                connectToPageSocket(DEBUG_TARGET_RUNTIME, jsonObject.optString("id"))
            }
        }
    }

    /**
     * Uses the same matching as the runtime callback, but connects the DOM socket, then records
     * currentWebViewId and notifies the server, all in one main-thread step.
     */
    private class DomPageListCallback(private val webViewId: String) : FinSimpleCallback<String>() {
        override fun onSuccess(result: String) {
            val jsonArr = JSONArray(result)
            repeat(jsonArr.length()) {
                val pageJson = jsonArr.optJSONObject(it) ?: return@repeat
                if (pageJson.optString("title") == webViewId) {
                    runOnMainThread {
                        val pageId = pageJson.optString("id")
                        connectToPageSocket(DEBUG_TARGET_DOM, pageId)
                        // Set after connectToPageSocket, because that call's closeDomSocket clears
                        // currentWebViewId.
                        currentWebViewId = webViewId
                        notifyDomDocumentUpdated()
                    }
                    return
                }
            }
        }
    }

    /**
     * Read by FinishAppletAction for the app id; null once reset clears currentActivity.
     */
    internal val appContext: FinAppContext?
        get() = currentActivity?.appContext

}
