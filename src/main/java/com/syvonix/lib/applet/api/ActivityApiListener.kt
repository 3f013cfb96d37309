package com.syvonix.lib.applet.api

import app.core.ipc.aidl.server.IAppletAidlServer
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * The listener of the modules of one applet screen: its context, and its link to the
 * main-process server.
 */
class ActivityApiListener(private val activity: FinAppHomeActivity) : ApiListener {

    override val appContext: FinAppContext
        get() = activity.appContext

    override fun invokeAidlServerApi(apiName: String, action: IAppletAidlServer.() -> Unit) {
        activity.invokeAidlServerApi(apiName) { it.action() }
    }
}
