/*
 * RecyclerView decoration that gives every item the same start and end offsets. The first item
 * gets firstTop instead of top, and the last item gets endBottom instead of bottom.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ExtMarginDecoration(
    var start: Int,
    var top: Int,
    var end: Int,
    var bottom: Int,
    var firstTop: Int,
    var endBottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        val itemCount = adapter.itemCount
        val lastIndex = itemCount - 1
        if (position > lastIndex) return
        // A single item is both first and last, so it gets firstTop and endBottom together. With 3
        // items, item 0 gets firstTop and bottom, item 1 gets top and bottom, and item 2 gets top
        // and endBottom.
        if (itemCount == 1) {
            // 只有一个
            outRect.set(start, firstTop, end, endBottom)
            return
        }
        if (position == lastIndex) {
            // 最后一个
            outRect.set(start, top, end, endBottom)
            return
        }
        if (position == 0) {
            // 第一个
            outRect.set(start, firstTop, end, bottom)
            return
        }
        outRect.set(start, top, end, bottom)
    }
}
