package com.syvonix.lib.applet.rest.model

import app.net.sign
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.report.model.PrivateReportRecord
import java.util.UUID

/** What a report adds about the device beside its record. */
data class PrivateReportExp(val deviceId: String)

/**
 * A private report as the store takes it: the [record] and [exp], stamped with a time and a
 * nonce, and signed with the store's secret over them.
 */
class PrivateReportReq(val record: PrivateReportRecord, val exp: PrivateReportExp) {

    var timestamp: Long = 0L
        private set
    var uuid: String = ""
        private set
    var sign: String = ""
        private set

    fun generateSign(sdkSecret: String, cryptType: String) {
        timestamp = System.currentTimeMillis()
        uuid = UUID.randomUUID().toString()
        sign = sign(sdkSecret, cryptType, "data=${gSon.toJson(record)}", "timestamp=$timestamp", "uuid=$uuid")
    }

    /** A new stamp and signature for sending the same record again. */
    fun resetData(sdkSecret: String, cryptType: String) = generateSign(sdkSecret, cryptType)

    override fun toString(): String = "PrivateReportReq(timestamp=$timestamp, uuid=$uuid, events=${record.msgList.size})"
}
