package com.syvonix.lib.applet.sdk.model

/** The base library a host's own handler offers: its version, where to download it and its MD5. */
data class FetchFrameworkInfo(
    val version: String = "",
    val downUrl: String = "",
    val downMd5: String = ""
)
