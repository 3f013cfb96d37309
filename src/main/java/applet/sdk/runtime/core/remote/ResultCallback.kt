package applet.sdk.runtime.core.remote

import app.core.ipc.aidl.server.IpcCallback

/**
 * The answer to a call made into the main process: success with its data, failure with a code
 * and data, or cancel.
 */
interface ResultCallback {

    fun onSuccess(data: String?)

    fun onFailure(errorCode: Int, data: String?)

    fun onCancel()

    /**
     * A ResultCallback that can travel with a call to the main-process server.
     */
    abstract class Base : IpcCallback.Stub(), ResultCallback {
        override fun onResult(data: String?) = onSuccess(data)
    }
}
