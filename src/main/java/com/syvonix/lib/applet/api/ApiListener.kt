package com.syvonix.lib.applet.api

import app.core.ipc.aidl.server.IAppletAidlServer
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.sdk.api.IAppletHandler

/**
 * What a JS API module may ask of the applet hosting it.
 */
interface ApiListener {

    val appContext: FinAppContext

    /**
     * The applet's own config: where its files for the current user go.
     */
    val appConfig: AppConfig
        get() = AppConfig(appContext.appId, appContext.finAppConfig.userId)

    /**
     * Runs action on the main-process server once the screen is bound to it. Only a listener of
     * an applet screen can; the plain one throws UnsupportedOperationException.
     */
    fun invokeAidlServerApi(apiName: String, action: IAppletAidlServer.() -> Unit) {
        throw UnsupportedOperationException("$apiName needs the applet screen")
    }

    /**
     * Subscribes to the main process's answer for apiName: action makes the call with its callback.
     */
    fun callAidlServerApi(apiName: String, action: (sdk.applet.core.base.service.AppletService) -> Unit) {
        throw UnsupportedOperationException("$apiName: the applet service is not served")
    }

    /**
     * Subscribes to the main process's answer for apiName: action makes the call with its callback.
     */
    fun subscribeHandler(apiName: String, action: IAppletAidlServer.() -> Unit) {
        invokeAidlServerApi(apiName, action)
    }

    /**
     * Runs action on the host's handler of a button's open type (method).
     */
    fun invokeOpenTypeHandler(method: String, action: IAppletHandler.() -> Unit) {
        FinAppClient.appletHandler.action()
    }
}
