package app.common.tracking.analytics.agent

import android.content.Context
import tsch.stech.sq.analytics.EventReporter

/** Counts clicks on the personal centre's service entries. */
object StatAgent {
    @JvmStatic
    fun trackPersonalService(context: Context, label: String, value: Int) =
        EventReporter.send("trackPersonalService", "label" to label, "value" to value)
}
