package com.syvonix.lib.applet.rest.model

/**
 * The store's private-report settings: whether to report, how many records trigger a report, the
 * interval in seconds, the size threshold in KB and the message types to report.
 */
data class ReportConfig(
    val reportable: Boolean? = null,
    val reportCountThreshold: Int? = null,
    val reportInterval: Long? = null,
    val reportMsgSizeThreshold: Int? = null,
    val reportMsgTypes: List<String>? = null
)
