package com.syvonix.lib.applet.client

/**
 * The applet process's side of the runtime: what it may ask of the main process.
 */
object FinAppProcessClient {

    @JvmStatic
    val appletProcessApiManager: AppletProcessApiManager = AppletProcessApiManager()
}
