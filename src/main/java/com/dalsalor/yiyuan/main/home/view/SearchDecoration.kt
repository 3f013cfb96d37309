package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of a vertical list: [top] above the first row, [spacing] above each later row, [bottom] under the last. */
class SearchDecoration(private val top: Int, private val spacing: Int, private val bottom: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) top else spacing
        val count = parent.adapter?.itemCount ?: 0
        if (position == count - 1) outRect.bottom = bottom
    }
}
