package com.syvonix.lib.applet.client

import android.app.Application

/**
 * The host app's entry to the applet runtime: its application, its settings, and the API that
 * opens applets.
 */
object FinAppClient {

    @JvmStatic
    var application: Application? = null

    @JvmStatic
    var finAppConfig: FinAppConfig? = null

    @JvmStatic
    val appletApiManager: AppletApiManager = AppletApiManager()
}
