/*
 * Sends one analytics event per tab action: back-to-top with its type, refresh with the tab name.
 */
package app.common.stat.track

import tsch.stech.sq.analytics.EventReporter

/** Reports actions on a community tab. */
object TabTracker {
    @JvmStatic
    fun trackBackTop(type: Any?) = EventReporter.send("trackBackTop", "type" to type)

    @JvmStatic
    fun trackRefresh(tabName: String?) = EventReporter.send("trackRefresh", "tabName" to tabName)
}
