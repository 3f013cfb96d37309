package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.client.FinAppInfo

/**
 * The host hears an applet's app config when its service starts: the class named by
 * FinAppConfig.appJsonHandlerClass, made with no arguments.
 */
interface IAppJsonHandler {

    fun onAppJsonInit(finAppInfo: FinAppInfo, appJson: String)
}
