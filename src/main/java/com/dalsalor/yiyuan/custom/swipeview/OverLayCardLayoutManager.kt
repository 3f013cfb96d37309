package com.dalsalor.yiyuan.custom.swipeview

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import tsch.stech.qtech.util.DimenUtils

/**
 * Lays the cards on top of each other, the last position on top; each card below shows
 * [OFFSET_DP] dp further down, so the stack's edge stays visible.
 */
class OverLayCardLayoutManager(private val context: Context) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val offset = DimenUtils.dpToPx(OFFSET_DP, context)
        for (position in 0 until itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            val left = (getWidth() - width) / 2
            val depth = itemCount - 1 - position
            val top = paddingTop + depth * offset
            layoutDecoratedWithMargins(view, left, top, left + width, top + height)
        }
    }

    private companion object {
        const val OFFSET_DP = 6
    }
}
