package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig

/**
 * What the host app answers for the runtime; a host that says nothing adds nothing.
 */
interface IAppletHandler {

    /**
     * The host's own gray-release conditions for the applet.
     */
    fun getGrayAppletVersionConfigs(appId: String): List<GrayAppletVersionConfig>? = null
}
