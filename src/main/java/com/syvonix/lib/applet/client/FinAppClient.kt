package com.syvonix.lib.applet.client

import android.app.Application
import android.content.Context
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

    /**
     * Whether the X5 web environment has finished its set-up; kept in preferences so a later
     * process knows it too.
     */
    @JvmStatic
    fun setX5InitFinished(finished: Boolean) {
        application?.getSharedPreferences(X5_PREFS, Context.MODE_PRIVATE)?.edit()?.putBoolean(X5_INIT_FINISHED, finished)?.apply()
    }

    @JvmStatic
    fun isX5InitFinished(context: Context): Boolean =
        context.getSharedPreferences(X5_PREFS, Context.MODE_PRIVATE).getBoolean(X5_INIT_FINISHED, false)

    private const val X5_PREFS = "fin_applet_tbs"
    private const val X5_INIT_FINISHED = "x5InitFinished"
}
