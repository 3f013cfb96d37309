/*
 * Asks the AIDL server to finish the running applet, using the app id from the remote-debug
 * session's app context; a RemoteException is only printed.
 */
package com.syvonix.lib.applet.remotedebug

import android.os.RemoteException
import app.core.ipc.aidl.server.IAppletAidlServer as AppletApiManager

internal object FinishAppletAction : (AppletApiManager) -> Unit {

    override fun invoke(it: AppletApiManager) {
        try {
            it.finishRunningApplet(RemoteDebugManager.appContext?.appId)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}
