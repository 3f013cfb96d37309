package com.syvonix.lib.applet.db.entity

/**
 * One recorded runtime event waiting to be reported to its store ([apiUrl]): its type, the applet
 * and base-library versions it happened with, when, and the event's own fields ([payload]).
 */
data class ReportEvent(
    val id: Long,
    val apiUrl: String,
    val eventType: String,
    val appId: String,
    val appVersion: String,
    val sequence: Int,
    val inGrayRelease: Boolean,
    val frameworkVersion: String,
    val groupId: String,
    val timestamp: Long,
    val payload: Map<String, Any?> = emptyMap()
)
