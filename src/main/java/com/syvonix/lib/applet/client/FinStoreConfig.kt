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
)
