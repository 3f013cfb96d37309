package com.syvonix.lib.applet.modules.report.model

import com.syvonix.lib.applet.db.entity.ReportEvent

/**
 * The host app a report comes from: its id, version and sdk app id (Base64), the store's sdkKey,
 * the runtime's version and the store's fingerprint.
 */
data class AppInfo(
    val appId: String,
    val appVersion: String,
    val sdkAppId: String,
    val sdkKey: String,
    val sdkVersion: String,
    val fingerprint: String
)

/** The device a report comes from. */
data class DeviceInfo(
    val deviceId: String,
    val deviceType: String,
    val systemVersion: String,
    val deviceBrand: String,
    val deviceModel: String,
    val screenSize: String
)

/** One reported event: what happened to which applet version, when, and the event's own [data]. */
data class Event<T>(
    val eventType: String,
    val appId: String,
    val appVersion: String,
    val sequence: Int,
    val inGrayRelease: Boolean,
    val frameworkVersion: String,
    val groupId: String,
    val timestamp: Long,
    val data: T
)

fun ReportEvent.toEvent(): Event<Any> = Event(
    eventType, appId, appVersion, sequence, inGrayRelease, frameworkVersion, groupId, timestamp, payload
)

/** One report: the app, the device, the events and any extra fields the host adds. */
data class PrivateReportRecord(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val msgList: List<Event<Any>>,
    val createTime: Long,
    val extendInfo: Map<String, Any>
)
