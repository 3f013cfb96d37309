package com.dalsalor.yiyuan.main.category.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The classify page's horizontal tag strip: [start] before the first tag, [spacing] between
 * tags, and [end] after the last one (room for the "all tags" button over the strip's end).
 */
class NewClassifyTagDecoration(private val start: Int, private val spacing: Int, private val end: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) start else spacing
        if (position == last) outRect.right = end
    }
}
