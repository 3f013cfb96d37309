package com.syvonix.lib.applet.client

import com.google.gson.JsonObject
import com.syvonix.lib.applet.modules.store.FinAppletType

/**
 * The applet a host screen is asked to run: which one, from which store, with which start params.
 */
data class FinAppInfo(
    var appId: String = "",
    var appType: String = FinAppletType.RELEASE.value,
    var startParams: Map<String, String>? = null,
    var finStoreConfig: FinStoreConfig? = null,
    var extraData: Map<String, Any?>? = null,
    /**
     * A mini-game rather than a page applet: the game modules (orientation, keyboard) act only
     * then.
     */
    var isGame: Boolean = false,
    /**
     * How the applet was asked for: "local" when the host's own handler supplies its info, else
     * "remote" (the store).
     */
    var requestType: String = "remote",
    /**
     * The applet this one was opened from by navigateToMiniProgram; null when opened by the host.
     */
    var fromAppId: String? = null,
    /**
     * The two flags the opener passes on to the applets this one opens.
     */
    var callerTag: Boolean = false,
    var callerExtra: Boolean = false
) {

    /**
     * Where a navigated-to applet starts: its page path and query, a scene, and the extras the
     * caller sends (its appId and extraData).
     */
    data class StartParams(
        val path: String?,
        val query: String?,
        val scene: String?,
        val extras: JsonObject?
    )
}
