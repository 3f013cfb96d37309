package com.syvonix.lib.applet.modules.common

import com.syvonix.lib.applet.db.entity.ReportEvent
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * Keeps the runtime's events (launches, page opens, errors, base-library failures) until a
 * reporter sends them. A reporter registers as a [TaskHandler] for its store: an event of a type
 * its store wants is first offered for a report of its own (when it is too big to wait), and is
 * kept for the next batch otherwise. Events no handler takes are dropped.
 */
class EventRecorder {

    interface TaskHandler {
        /** Whether the event belongs to this handler's store. */
        fun canHandle(event: ReportEvent): Boolean

        /** A kept event of this handler's store was recorded. */
        fun onEventRecorded(event: ReportEvent)

        /** Answers whether the store wants events of this type. */
        fun checkEventType(event: ReportEvent, result: (Boolean) -> Unit)

        /** Answers true when the event was reported on its own (then it is not kept). */
        fun checkSingleReport(event: ReportEvent, result: (Boolean) -> Unit)
    }

    private val handlers = CopyOnWriteArrayList<TaskHandler>()
    private val events = ArrayList<ReportEvent>()
    private val ids = AtomicLong()

    fun registerTaskHandler(taskHandler: TaskHandler) {
        handlers.addIfAbsent(taskHandler)
    }

    fun unregisterTaskHandler(taskHandler: TaskHandler) {
        handlers.remove(taskHandler)
    }

    /** The oldest kept events of the store, at most [limit]. */
    fun getEvents(apiServer: String, limit: Int): List<ReportEvent> = synchronized(events) {
        events.filter { it.apiUrl == apiServer }.take(limit)
    }

    fun removeEvents(apiServer: String, reported: List<ReportEvent>) {
        val gone = reported.map { it.id }.toSet()
        synchronized(events) { events.removeAll { it.apiUrl == apiServer && it.id in gone } }
    }

    /** An applet finished launching: when it started, when its launch began and ended, and its first page. */
    fun recordLaunchEvent(
        appId: String, appVersion: String, sequence: Int, inGrayRelease: Boolean, frameworkVersion: String,
        groupId: String, apiServer: String, startTime: Long, launchTime: Long, endTime: Long, pagePath: String
    ) = record(
        "applet_start", appId, appVersion, sequence, inGrayRelease, frameworkVersion, groupId, apiServer, endTime,
        mapOf("startTime" to startTime, "launchTime" to launchTime, "endTime" to endTime, "pagePath" to pagePath)
    )

    /** The base library could not be loaded from [downloadUrl]. */
    fun recordLoadFrameworkFailed(
        appId: String, appVersion: String, sequence: Int, inGrayRelease: Boolean, frameworkVersion: String,
        groupId: String, apiServer: String, downloadUrl: String, message: String, time: Long
    ) = record(
        "load_framework_failed", appId, appVersion, sequence, inGrayRelease, frameworkVersion, groupId, apiServer, time,
        mapOf("url" to downloadUrl, "message" to message)
    )

    /** The applet showed its error page with [message]. */
    fun reportEvent(
        appId: String, appVersion: String, sequence: Int, inGrayRelease: Boolean, frameworkVersion: String,
        groupId: String, apiServer: String, message: String, time: Long
    ) = record(
        "applet_error", appId, appVersion, sequence, inGrayRelease, frameworkVersion, groupId, apiServer, time,
        mapOf("message" to message)
    )

    /** A page of the applet opened ([startType]: how the applet was started). */
    fun reportLaunchEvent(
        appId: String, appVersion: String, sequence: Int, inGrayRelease: Boolean, frameworkVersion: String,
        groupId: String, apiServer: String, pageId: Int, pageTitle: String, time: Long, startType: String,
        pagePath: String
    ) = record(
        "page_open", appId, appVersion, sequence, inGrayRelease, frameworkVersion, groupId, apiServer, time,
        mapOf("pageId" to pageId, "pageTitle" to pageTitle, "startType" to startType, "pagePath" to pagePath)
    )

    private fun record(
        type: String, appId: String, appVersion: String, sequence: Int, inGrayRelease: Boolean,
        frameworkVersion: String, groupId: String, apiServer: String, time: Long, payload: Map<String, Any?>
    ) {
        val event = ReportEvent(
            ids.incrementAndGet(), apiServer, type, appId, appVersion, sequence, inGrayRelease,
            frameworkVersion, groupId, time, payload
        )
        handlers.filter { it.canHandle(event) }.forEach { handler ->
            handler.checkEventType(event) { wanted ->
                if (!wanted) return@checkEventType
                handler.checkSingleReport(event) { sent ->
                    if (sent) return@checkSingleReport
                    synchronized(events) {
                        events.add(event)
                        // the oldest go first when a store is not reachable for long
                        if (events.size > MAX_EVENTS) events.removeAt(0)
                    }
                    handler.onEventRecorded(event)
                }
            }
        }
    }

    private companion object {
        const val MAX_EVENTS = 1000
    }
}

/** The runtime's one recorder. */
val eventRecorder: EventRecorder = EventRecorder()

/**
 * The runtime's event recorder, for callers that ask for it by function.
 */
@JvmName("eventRecorderInstance")
fun getEventRecorder(): EventRecorder = eventRecorder
