/*
 * Feeds each kind of event call to an EventRecorder with one registered task handler. It checks
 * which events the handler is told of and which stay stored for its apiUrl. The handler takes only
 * events for s1, refuses applet_error through checkEventType, and sends page_open alone through
 * checkSingleReport. Stored events are then read by apiUrl with a count limit and removed by list.
 */
package com.syvonix.lib.applet.modules.common

import com.syvonix.lib.applet.db.entity.ReportEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class EventRecorderTest {

    @Test
    fun onlyWantedEventsOfTheHandlersStoreAreKeptUnlessReportedAlone() {
        val recorder = EventRecorder()
        val recorded = mutableListOf<String>()
        recorder.registerTaskHandler(object : EventRecorder.TaskHandler {
            override fun canHandle(event: ReportEvent) = event.apiUrl == "s1"
            override fun onEventRecorded(event: ReportEvent) {
                recorded.add(event.eventType)
            }
            override fun checkEventType(event: ReportEvent, result: (Boolean) -> Unit) =
                result(event.eventType != "applet_error")
            // a page open is big enough to go on its own
            override fun checkSingleReport(event: ReportEvent, result: (Boolean) -> Unit) =
                result(event.eventType == "page_open")
        })

        // Of the five calls, four carry s1 and one carries s2. The recorded list below shows that
        // only the launch record and the s1 framework failure reached onEventRecorded.
        recorder.recordLaunchEvent("a", "1.0", 3, false, "2.0", "g", "s1", 1, 2, 3, "pages/index")
        recorder.reportEvent("a", "1.0", 3, false, "2.0", "g", "s1", "boom", 4)
        recorder.reportLaunchEvent("a", "1.0", 3, false, "2.0", "g", "s1", 1, "", 5, "cold", "pages/index")
        recorder.recordLoadFrameworkFailed("a", "1.0", 3, false, "2.0", "g", "s2", "http://127.0.0.1/f.zip", "404", 6)
        // The same failure on s1 is kept, unlike the s2 one just before it, which canHandle
        // refuses.
        recorder.recordLoadFrameworkFailed("a", "1.0", 3, false, "2.0", "g", "s1", "http://127.0.0.1/f.zip", "404", 7)

        assertEquals(listOf("applet_start", "load_framework_failed"), recorded)
        val kept = recorder.getEvents("s1", 300)
        assertEquals(listOf("applet_start", "load_framework_failed"), kept.map { it.eventType })
        // The launch record keeps its page path in the payload.
        assertEquals("pages/index", kept[0].payload["pagePath"])
        // The second argument caps how many events come back, so 1 returns only one of the two.
        assertEquals(1, recorder.getEvents("s1", 1).size)

        // removeEvents takes the events themselves, and removing the first leaves the framework
        // failure.
        recorder.removeEvents("s1", kept.take(1))
        assertEquals(listOf("load_framework_failed"), recorder.getEvents("s1", 300).map { it.eventType })
    }
}
