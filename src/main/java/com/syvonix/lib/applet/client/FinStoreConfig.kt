package com.syvonix.lib.applet.client

/**
 * One applet store: its API server (the store API base URL, "https://host" or a host alone), the
 * APM server, and the credentials requests to it are signed with.
 */
data class FinStoreConfig(
    var sdkKey: String = "",
    var sdkSecret: String = "",
    var apiServer: String = "",
    var apmServer: String = "",
    var fingerprint: String = "",
    var cryptType: String = "MD5",
    var encryptServerData: Boolean = false,
    var storeName: String = "",
    var netDiskUploadSliceSize: Long = 0L
) {

    companion object {
        /**
         * The store API server setting: the system property applet.store.apiServer, when set,
         * stands in for every store's apiServer (runs and tests point it at 127.0.0.1).
         */
        const val API_SERVER_PROPERTY = "applet.store.apiServer"

        @JvmStatic
        fun apiServerSetting(): String? = System.getProperty(API_SERVER_PROPERTY)?.takeIf { it.isNotEmpty() }
    }
}
