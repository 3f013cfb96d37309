package com.syvonix.lib.applet.sdk.api

import android.os.Bundle
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig

/**
 * What the host app answers for the runtime; a host that says nothing adds nothing.
 */
interface IAppletHandler {

    /**
     * The host's own gray-release conditions for the applet.
     */
    fun getGrayAppletVersionConfigs(appId: String): List<GrayAppletVersionConfig>? = null

    /**
     * A button's open types (getPhoneNumber, chooseAvatar, contact, launchApp, feedback). A host
     * that serves none refuses the phone number and reports nothing launched or running.
     */
    fun addObserver(observer: ICallback?) {
        observer?.onFail()
    }

    fun removeObserver(observer: ICallback?) {}

    /**
     * Opens the host's customer-service chat with the contact params (JSON); false when it cannot.
     */
    fun isAppRunning(params: String): Boolean = false

    fun launchApp(appParameter: String?): Boolean = false

    fun feedback(params: Bundle) {}
}
