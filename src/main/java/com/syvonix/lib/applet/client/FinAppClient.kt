package com.syvonix.lib.applet.client

import android.app.Application
import com.syvonix.lib.applet.sdk.api.IAppletHandler

/**
 * The host app's entry to the applet runtime: its application, its settings, and the API that
 * opens applets.
 */
object FinAppClient {

    @JvmStatic
    var application: Application? = null

    @JvmStatic
    var finAppConfig: FinAppConfig? = null

    /**
     * Set by the host app.
     */
    @JvmStatic
    var appletHandler: IAppletHandler = object : IAppletHandler {}

    @JvmStatic
    val appletApiManager: AppletApiManager = AppletApiManager()
}
