package lib.common.app.stat.track.page

import tsch.stech.sq.analytics.EventReporter

/** Reports that a page was entered, with where it was entered from. */
object PageReporter {
    @JvmStatic
    fun reportPageEnter(source: String?, pageName: String?) =
        EventReporter.send("reportPageEnter", "source" to source, "pageName" to pageName)
}
