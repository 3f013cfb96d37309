package com.dalsalor.yiyuan.main.category.help

import androidx.recyclerview.widget.RecyclerView

/**
 * Hands the last scroll direction to [onExposure] each time the list comes to rest, so the rows
 * then on screen can be reported.
 */
abstract class OnExposureGGSMScrollListener : RecyclerView.OnScrollListener() {
    private var lastDy = 0

    abstract fun onExposure(dy: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy != 0) lastDy = dy
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) onExposure(lastDy)
    }
}
