package remote.applet.ipc.client.aidl

import android.os.Binder
import android.os.IBinder
import app.core.ipc.aidl.server.IpcCallback

object RemoteCallback {

    /**
     * The answer of a main-process call: a result, a failure with its code, or cancel. It is
     * answered in this process, so the binder it gives is only a carrier.
     */
    interface Listener : IpcCallback {
        override fun asBinder(): IBinder = Binder()
    }
}
