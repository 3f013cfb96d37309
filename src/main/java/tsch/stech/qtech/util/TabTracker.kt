package tsch.stech.qtech.util

import tsch.stech.sq.analytics.EventReporter

/** Reports which tab of a paged screen was shown, and the list actions taken on a tab. */
object TabTracker {
    @JvmStatic
    fun getInstance(): TabTracker = this

    fun trackTab(position: Int) = EventReporter.send("tab_select", "position" to position)

    @JvmStatic
    fun trackBackTop(type: Any?) = EventReporter.send("tab_back_top", "type" to type)

    @JvmStatic
    fun trackRefresh(tabName: String) = EventReporter.send("tab_refresh", "tabName" to tabName)
}
