package com.syvonix.lib.applet.main.event

/**
 * The steps of an applet's launch with their times, for the applet and for each of its packages,
 * in the order they came.
 */
class FinAppletEventManager {

    private data class Event(val appId: String?, val packageName: String?, val eventName: String, val timestamp: Long)

    private val events = ArrayList<Event>()

    fun recordEvent(appId: String?, eventName: String, timestamp: Long) {
        synchronized(events) { events += Event(appId, null, eventName, timestamp) }
    }

    fun recordPackageEvent(appId: String?, packageName: String, eventName: String, timestamp: Long) {
        synchronized(events) { events += Event(appId, packageName, eventName, timestamp) }
    }
}
