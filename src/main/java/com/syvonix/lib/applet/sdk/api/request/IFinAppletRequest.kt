package com.syvonix.lib.applet.sdk.api.request

import com.syvonix.lib.applet.modules.store.FinAppletType

/**
 * A request to open an applet by its appId, from the default store or from the store at apiServer.
 * A local-interface request has its info supplied by the host's own handler, not by the store.
 */
class IFinAppletRequest private constructor(
    val apiServer: String?,
    val appId: String,
    val isLocalInterface: Boolean
) {

    var startParams: Map<String, String>? = null
        private set

    var appType: FinAppletType = FinAppletType.RELEASE

    var extraData: Map<String, Any?>? = null

    /**
     * The applet that asked to open this one, when one did.
     */
    var referrerAppId: String? = null

    fun setStartParams(params: Map<String, String>?): IFinAppletRequest {
        startParams = params
        return this
    }

    override fun toString(): String {
        return "IFinAppletRequest(apiServer=$apiServer, appId='$appId', local=$isLocalInterface, appType=$appType, startParams=$startParams)"
    }

    companion object {

        @JvmStatic
        fun fromAppId(appId: String): IFinAppletRequest = IFinAppletRequest(null, appId, false)

        @JvmStatic
        fun fromAppId(apiServer: String, appId: String): IFinAppletRequest = IFinAppletRequest(apiServer, appId, false)

        @JvmStatic
        fun fromLocalInterface(apiServer: String, appId: String): IFinAppletRequest = IFinAppletRequest(apiServer, appId, true)
    }
}
