package com.syvonix.lib.applet.api

import app.core.ipc.aidl.server.IAppletAidlServer
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppContext

/**
 * What a JS API module may ask of the applet hosting it.
 */
interface ApiListener {

    val appContext: FinAppContext

    /** The applet's config for this user (its temp folder, for one). */
    fun getAppConfig(): AppConfig = AppConfig(appContext.appId, appContext.finAppConfig.userId)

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
    fun subscribeHandler(apiName: String, action: IAppletAidlServer.() -> Unit) {
        invokeAidlServerApi(apiName, action)
    }
}

/** The applet's config, as the API modules read it. */
val ApiListener.appConfig: AppConfig
    get() = getAppConfig()
