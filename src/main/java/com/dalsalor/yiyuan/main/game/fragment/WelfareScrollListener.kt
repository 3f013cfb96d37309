/*
 * Reports a slide event for one welfare row, tagged with its position and title, each time its
 * list comes to rest.
 */
package com.dalsalor.yiyuan.main.game.fragment

import androidx.recyclerview.widget.RecyclerView
import tsch.stech.sq.analytics.EventReporter

internal class WelfareScrollListener(private val position: Int, private val title: String) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state counts, so a fling reports once when it stops rather than on every
        // frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            EventReporter.reportOnlineBenefitsSlideClick(position.toString(), title)
        }
    }
}
