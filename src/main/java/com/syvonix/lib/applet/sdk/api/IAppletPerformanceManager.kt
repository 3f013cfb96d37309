package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.sdk.model.Performance

/**
 * Collects an applet's performance records: single records, start/end pairs that make one record,
 * and listeners per entry type.
 */
interface IAppletPerformanceManager {

    fun addPerformance(performance: Performance)

    fun traceEventStart(performance: Performance)

    fun traceEventEnd(performance: Performance)

    fun getPerformanceList(): List<Performance>

    fun getPerformanceList(callback: FinCallback<List<Performance>>)

    fun addPerformanceListener(entryTypes: List<String>, performanceListener: PerformanceListener)

    fun removePerformanceListener(performanceListener: PerformanceListener)

    fun interface PerformanceListener {
        fun onPerformanceEvents(performances: List<Performance>)
    }
}
