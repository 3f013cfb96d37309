/*
 * Checks two things about the application that Robolectric starts: that it registers itself as the
 * app-wide instance and context and sets up the download cache, and that activity lifecycle
 * callbacks feed both the activity stack and the session records kept by AgentContext. The second
 * test checks that EventReporter passes events to sinks only once started is true. EventReporter's
 * sinks and started flag are static and shared by every test in the process, so that test restores
 * them in a finally block.
 */
package com.dalsalor.yiyuan.app

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import app.deviceid.AgentContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter

@RunWith(RobolectricTestRunner::class)
class BTAppTest {

    @Test
    fun startsFromManifestAndTracksPageSessions() {
        // Robolectric builds the application class named in the manifest, so this cast holds only
        // while the manifest names BTApp.
        val app = (RuntimeEnvironment.getApplication() as BTApp)
        assertSame(app, BTApp.getInstances())
        assertSame(app, BTApp.context)
        assertTrue(app.initDownCacheResult)
        assertTrue(AppState.downloadDir.startsWith(AppState.downloadPath))

        // The result is dropped on purpose: this drains sessions that earlier activities left
        // behind, so the count of 2 below covers only this activity.
        AgentContext.takeSessions()
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(controller.get(), ActivityStack.getTopActivity())
        controller.pause()
        val sessions = AgentContext.takeSessions()
        // A resume opens a session (duration -1, first resume after create = 0); the pause ends it.
        assertEquals(2, sessions.size)
        assertEquals(Activity::class.java.name, sessions[0].name)
        assertEquals(-1L, sessions[0].duration)
        assertEquals(0, sessions[0].startType)
        assertTrue(sessions[1].duration >= 0)
        // After destroy the activity must also be gone from the stack's list, not just from its
        // top.
        controller.stop().destroy()
        assertFalse(ActivityStack.getActivityList().contains(controller.get()))
    }

    @Test
    fun eventsReachSinksOnlyAfterAnalyticsStart() {
        // Records each key and its properties in arrival order, so the indexes below match the
        // order of the calls.
        val seen = mutableListOf<Pair<String, Map<String, Any?>>>()
        val sink = EventReporter.EventSink { key, props -> seen += key to props }
        EventReporter.addSink(sink)
        try {
            // Reset first, because another test in the same process may have left the flag true.
            EventReporter.started = false
            EventReporter.trackAndLog("home_pageview_count", "首页浏览量")
            assertTrue(seen.isEmpty())

            (RuntimeEnvironment.getApplication() as BTApp).initGrowIo()
            EventReporter.trackAndLog("home_pageview_count", "首页浏览量")
            // The test expects the four arguments to come back as property values in the same
            // order as they were passed.
            EventReporter.reportStartPageStatus("", 0, 0, 2)
            assertEquals("home_pageview_count", seen[0].first)
            assertEquals("首页浏览量", seen[0].second["eventName"])
            assertEquals("reportStartPageStatus", seen[1].first)
            assertEquals(listOf("", 0, 0, 2), seen[1].second.values.toList())
        } finally {
            // Both sink and flag are static, so leaving either in place would leak this test's
            // state into later tests.
            EventReporter.removeSink(sink)
            EventReporter.started = false
        }
    }
}
