package tsch.qsch.sq.sq.tch

import app.core.ipc.aidl.server.IAppletAidlServer as AppAidlServer

/**
 * A server call queued while the screen is not connected: its name and the call itself.
 */
data class AidlApiEntry(val name: String, val api: (AppAidlServer) -> Any?)
