package com.syvonix.lib.applet.model

/**
 * What an applet's unzipped source was made from: the app's type, version and md5, and whether it
 * was laid out for a package-by-package load.
 */
data class FinAppUnzippedInfo(
    val appId: String,
    val appType: String,
    val appVersion: String,
    val appMd5: String,
    val isSubpackagesLoad: Boolean
)
