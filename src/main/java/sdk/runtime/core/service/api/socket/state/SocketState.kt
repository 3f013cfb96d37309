package sdk.runtime.core.service.api.socket.state

/**
 * How the applet asked a socket to close: the code and reason its close event reports.
 */
data class SocketState(val code: Int, val reason: String)
