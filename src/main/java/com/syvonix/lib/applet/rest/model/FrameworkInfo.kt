package com.syvonix.lib.applet.rest.model

/** The base library (framework) a store offers: its version, where to download it and its MD5. */
data class FrameworkInfo(
    val version: String = "",
    val downUrl: String = "",
    val downMd5: String = "",
    val sequence: Int = 0,
    /** The zip's password, set by the runtime before the zip is opened. */
    var password: String? = null
)
