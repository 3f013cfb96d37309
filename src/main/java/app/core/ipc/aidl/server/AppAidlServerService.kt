package app.core.ipc.aidl.server

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Serves the applet screens' binds ("<package>.action.APP_AIDL_SERVER") with the one server.
 */
class AppAidlServerService : Service() {

    private val server = AppAidlServerImpl()

    override fun onBind(intent: Intent?): IBinder = server
}
