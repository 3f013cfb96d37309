package com.syvonix.lib.applet.modules.report.model

import com.syvonix.lib.applet.modules.common.gSon

/**
 * The private-report settings as kept on the device: whether to report, how many records send a
 * report at once, the interval in ms, the size threshold in bytes, the message types reported and
 * when the settings were fetched (ms, -1 for the built-in defaults).
 */
data class ReportConfigCache(
    val reportable: Boolean,
    val reportCountThreshold: Int,
    val reportInterval: Long,
    val reportMsgSizeThreshold: Int,
    val reportMsgTypes: List<String>,
    val cacheTime: Long
) {
    fun toJson(): String = gSon.toJson(this)

    companion object {
        /** The kept settings, null when nothing (or nothing readable) is kept. */
        @JvmStatic
        fun fromJson(json: String?): ReportConfigCache? {
            if (json.isNullOrBlank()) return null
            return try {
                gSon.fromJson(json, ReportConfigCache::class.java)?.takeIf {
                    // Gson leaves a missing list null despite its type.
                    @Suppress("SENSELESS_COMPARISON")
                    it.reportMsgTypes != null
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
