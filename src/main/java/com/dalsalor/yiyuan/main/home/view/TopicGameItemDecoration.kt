/*
 * Adds one fixed gap below each list row.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A topic's list: [spacing] under every row. */
class TopicGameItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Set without checking position, so the last row and unpositioned rows get the gap too.
        outRect.bottom = spacing
    }
}
