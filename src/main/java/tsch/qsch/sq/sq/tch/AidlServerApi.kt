/*
 * Pairs an API name with a function that handles an AIDL server request and returns a result.
 */
package tsch.qsch.sq.sq.tch

import app.core.ipc.aidl.server.IAppletAidlServer as AidlRequest

data class AidlServerApi (
    val name: String,
    val api: (AidlRequest) -> Any
)
