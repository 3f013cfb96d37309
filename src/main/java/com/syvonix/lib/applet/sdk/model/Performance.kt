package com.syvonix.lib.applet.sdk.model

/**
 * One performance record of a running applet: its type and name, when it started and how long it
 * took, with the package, page and tag details some types carry.
 */
data class Performance(
    var entryType: String = "",
    var name: String = "",
    var startTime: Long? = null,
    var duration: Long? = null,
    var tag: String? = null,
    var packageName: String? = null,
    var moduleName: String? = null,
    var packageSize: Long? = null,
    var lazyLoadTime: Double? = null,
    var referrerPageId: String? = null,
    var referrerPath: String? = null
)
