package com.syvonix.lib.applet.client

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
    var isGame: Boolean = false
)
