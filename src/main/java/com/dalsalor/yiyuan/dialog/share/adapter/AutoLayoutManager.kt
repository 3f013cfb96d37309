/*
 * Measures and places every adapter item on each layout pass, flowing them in rows inside the
 * padded width. Wrap_content sizing comes from RecyclerView's auto-measure.
 */
package com.dalsalor.yiyuan.dialog.share.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out left to right, wrapping to a new row when the next one does not fit, with
 * [horizontalSpacing] between items and [verticalSpacing] between rows.
 */
class AutoLayoutManager(
    @Suppress("unused") private val context: Context?,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Each pass rebuilds from scratch, so all attached views are scrapped and fetched again.
        // Nothing is recycled off screen and nothing scrolls.
        detachAndScrapAttachedViews(recycler)
        val maxRight = width - paddingRight
        var left = paddingLeft
        var top = paddingTop
        var rowHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // Wraps only when the row already holds an item, so an item wider than the row is
            // still placed, alone. For example, with maxRight 300, left 250 and w 80, 330 > 300,
            // so the item moves down by rowHeight + verticalSpacing.
            if (left > paddingLeft && left + w > maxRight) {
                left = paddingLeft
                top += rowHeight + verticalSpacing
                rowHeight = 0
            }
            layoutDecoratedWithMargins(view, left, top, left + w, top + h)
            left += w + horizontalSpacing
            // A row is as tall as its tallest item.
            rowHeight = maxOf(rowHeight, h)
        }
    }
}
