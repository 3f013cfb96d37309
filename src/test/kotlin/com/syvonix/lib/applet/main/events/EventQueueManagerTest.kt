/*
 * Checks the order in which the event queue runs applet API events. Route events run one at a
 * time, priority ones go ahead of the rest, and each waits for resetIfHandling with its key before
 * the next starts. Every test builds its events through one helper whose handler appends the
 * event's key to the shared ran list, so that list shows the run order. A callback passed to
 * addEvent hears a Boolean when an event is not queued.
 */
package com.syvonix.lib.applet.main.events

import app.apievent.FinAppletApiEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventQueueManagerTest {

    private val ran = mutableListOf<String>()

    /**
     * The handler returns result. The default, WAIT_FOR_SIGNAL, holds the queue until
     * resetIfHandling names this key, while HANDLE_NEXT_EVENT lets the queue go straight on.
     */
    private fun event(name: String, key: String, priority: Boolean = false, skipWhenBusy: Boolean = false,
                      result: EventHandler.HandleResult = EventHandler.HandleResult.WAIT_FOR_SIGNAL) =
        FinAppletApiEvent(name, key, priority, skipWhenBusy, object : EventHandler {
            override fun handle(event: sdk.engine.core.app.main.event.AppletEvent): EventHandler.HandleResult {
                ran.add(event.key())
                return result
            }
        })

    @Test
    fun routeEventsRunOneAtATimeWithPriorityFirst() {
        val queue = EventQueueManager()
        val answers = mutableListOf<Boolean>()
        queue.addEvent(event("navigateTo", "a", priority = true))
        queue.addEvent(event("navigateTo", "b"))
        // With "a" still running, this skipWhenBusy event is dropped and its callback hears true.
        // The showToast after it hears false.
        queue.addEvent(event("redirectTo", "c", skipWhenBusy = true)) { answers.add(it) }
        queue.addEvent(event("showToast", "d")) { answers.add(it) }
        queue.addEvent(event("switchTab", "e", priority = true))
        assertEquals(listOf("a"), ran)
        // dropped while busy, and rejected as no route event
        assertEquals(listOf(true, false), answers)

        // "b" is only queued, not running, so resetting it changes nothing.
        queue.resetIfHandling("b")
        assertEquals(listOf("a"), ran)
        queue.resetIfHandling("a")
        // Once "a" is released, the priority event "e" runs ahead of the earlier, plain "b".
        assertEquals(listOf("a", "e"), ran)
        queue.resetIfHandling("e")
        assertEquals(listOf("a", "e", "b"), ran)
    }

    @Test
    fun eventsThatNeedNoSignalRunOnAtOnce() {
        val queue = EventQueueManager()
        val next = EventHandler.HandleResult.HANDLE_NEXT_EVENT
        queue.addEvent(event("switchTab", "w", priority = true))
        queue.addEvent(event("navigateBack", "x", result = next))
        queue.addEvent(event("navigateBack", "y", result = next))
        assertEquals(listOf("w"), ran)
        // Releasing "w" starts "x", and "x" and "y" both return HANDLE_NEXT_EVENT, so the two run
        // with no further resetIfHandling.
        queue.resetIfHandling("w")
        assertEquals(listOf("w", "x", "y"), ran)
    }

    @Test
    fun aRouteAddedToAnIdleQueueStartsAtOnce() {
        val queue = EventQueueManager()
        queue.addEvent(event("navigateTo", "a"))
        assertEquals(listOf("a"), ran)
    }
}
