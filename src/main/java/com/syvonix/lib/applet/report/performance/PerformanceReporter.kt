package com.syvonix.lib.applet.report.performance

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.model.Performance

/**
 * Reports an applet's performance records; the runtime has no report service, so each record is
 * logged with the applet it belongs to.
 */
object PerformanceReporter {

    private const val TAG = "PerformanceReporter"

    fun report(finAppInfo: FinAppInfo, performance: Performance) {
        FLog.d(TAG, "${finAppInfo.appId} ${performance.entryType} ${performance.name} ${performance.duration}")
    }
}
