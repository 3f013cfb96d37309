package com.syvonix.lib.applet.client

/**
 * The host app's settings for the applet runtime; the first store config is the default store.
 */
data class FinAppConfig(
    var finStoreConfigs: List<FinStoreConfig> = emptyList(),
    var userId: String = "",
    var isDebugMode: Boolean = false
)
