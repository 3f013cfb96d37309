/*
 * Spaces the rows of a vertical list by adapter position, with their own values for the first and
 * last rows.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A vertical list: [spacing] between rows, [firstTop] above the first, [lastBottom] under the last. */
class VerticalItemDecoration(private val spacing: Int, private val firstTop: Int = 0, private val lastBottom: Int = 0) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (position == 0) firstTop else spacing
        // A lone row is both first and last, so it gets firstTop above and lastBottom below.
        if (position == last) outRect.bottom = lastBottom
    }
}
