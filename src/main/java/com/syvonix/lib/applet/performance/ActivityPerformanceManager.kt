/*
 * Records performance entries for an applet page's activity and sends each new entry to three
 * places: listeners filtered by entry type, an AIDL call on the activity, and PerformanceReporter.
 * A timed trace arrives as a start entry, held in pendingTraces, and a later end entry.
 * traceEventEnd pairs the two, fills in duration and start time, then routes the end entry through
 * addPerformance. Only completed or directly added entries reach performanceList, so an unmatched
 * start never appears there. The copy-on-write lists let listeners register or remove themselves
 * while a dispatch is iterating.
 */
package com.syvonix.lib.applet.performance

import android.os.RemoteException
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.report.performance.PerformanceReporter
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager.PerformanceListener
import com.syvonix.lib.applet.sdk.model.Performance
import java.util.concurrent.CopyOnWriteArrayList

class ActivityPerformanceManager(val activity: FinAppHomeActivity) : IAppletPerformanceManager {

    companion object {
        private const val TAG = "PerformanceManagerImpl"
    }

    /**
     * Every entry passed to addPerformance, in arrival order; entries are never removed.
     */
    private val performanceList = CopyOnWriteArrayList<Performance>()
    /**
     * Start entries still waiting for their end; each end removes at most one.
     */
    private val pendingTraces = CopyOnWriteArrayList<Performance>()
    /**
     * Each registration pairs the entry types a listener wants with the listener; the same
     * listener can be added more than once and is then called once per registration.
     */
    private val listeners = CopyOnWriteArrayList<Pair<List<String>, PerformanceListener>>()

    override fun addPerformance(performance: Performance) {
        FLog.d(
            TAG,
            "addPerformance: ${performance.entryType} ${performance.name} ${performance.duration}" +
                    "${performance.lazyLoadTime?.let { " lazyLoadTime:${it.toLong()}" }.orEmpty()}"
        )
        // Stored before dispatch, so a listener that reads getPerformanceList sees the entry it is
        // being told about.
        performanceList.add(performance)
        dispatchPerformance(performance)
    }

    override fun addPerformanceListener(
        entryTypes: List<String>,
        performanceListener: PerformanceListener
    ) {
        listeners.add(entryTypes to performanceListener)
    }

    override fun getPerformanceList(): List<Performance> {
        // Hands out the live list rather than a copy, so later additions show up to the caller.
        return performanceList
    }

    override fun removePerformanceListener(performanceListener: PerformanceListener) {
        // Drops every registration of this listener, whatever entry types it was added with.
        listeners.removeAll { it.second == performanceListener }
    }

    // Notifies local listeners, the main process and the reporter.
    fun dispatchPerformance(performance: Performance) {
        // Iterates a snapshot, so a listener removing itself during the callback does not disturb
        // the loop.
        listeners.forEach { pair ->
            if (pair.first.contains(performance.entryType)) {
                pair.second.onPerformanceEvents(listOf(performance))
            }
        }
        activity.invokeAidlServerApi("onPerformanceEvent") {
            try {
                it.onPerformanceEvent(activity.appContext.appId, gSon.toJson(performance))
            } catch (e: RemoteException) {
                // A failed remote call is only printed; local listeners have already run and the
                // reporter still runs.
                e.printStackTrace()
            }
            null
        }
        PerformanceReporter.report(activity.appContext.finAppInfo, performance)
    }

    override fun traceEventEnd(performance: Performance) {
        // Pair with the matching start event to compute the duration.
        pendingTraces.firstOrNull {
            // When several starts match, the oldest pending one wins. An end with a null tag
            // matches any tag, while a tagged end needs the same tag.
            it.entryType == performance.entryType
                    && it.name == performance.name
                    && (performance.tag == null || it.tag == performance.tag)
        }?.let {
            // With a start at 1000 and an end at 1250, duration becomes 250 and startTime is moved
            // back to 1000; a missing startTime counts as 0.
            performance.duration = (performance.startTime ?: 0L) - (it.startTime ?: 0L)
            performance.startTime = it.startTime
            // Only route navigation carries the referrer page over from its start entry.
            if (performance.entryType == "navigation" && performance.name == "route") {
                performance.referrerPageId = it.referrerPageId
                performance.referrerPath = it.referrerPath
            }
            pendingTraces.remove(it)
        }

        FLog.d(
            TAG,
            "trace event end: ${performance.entryType} ${performance.name} ${performance.duration}" +
                    "${performance.lazyLoadTime?.let { " lazyLoadTime:${it.toLong()}" }.orEmpty()}"
        )
        // An end with no matching start still goes through addPerformance with its own duration
        // unchanged.
        addPerformance(performance)
    }

    override fun traceEventStart(performance: Performance) {
        FLog.d(
            TAG,
            "trace event start: ${performance.entryType} ${performance.name} ${performance.startTime}"
        )
        pendingTraces.add(performance)
    }

    override fun getPerformanceList(callback: FinCallback<List<Performance>>) {
        callback.onSuccess(performanceList)
    }
}
