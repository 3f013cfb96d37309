/*
 * Spaces items in a linear RecyclerView. The first item gets header, the last gets footer, and
 * every gap between neighbours adds up to exactly interval. That gap is split across both sides of
 * it, so each item's offsets depend on its position.
 */
package com.dalsalor.yiyuan.custom.decoration

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State

class LinearItemDecoration(
    private val interval: Int = 0,
    private val header: Int = 0,
    private val footer: Int = 0,
    private val orientation: Int = LinearLayout.VERTICAL
) : ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        val itemCount: Int = parent.adapter?.itemCount ?: 0
        if (itemCount == 0) return
        val currentItem = parent.getChildAdapterPosition(view)
        if (LinearLayout.VERTICAL == orientation) {
            //垂直
            applyVerticalOffsets(currentItem, itemCount, outRect)
        } else {
            //横向
            applyHorizontalOffsets(currentItem, itemCount, outRect)
        }
    }

    fun applyHorizontalOffsets(currentItem: Int, itemCount: Int, outRect: Rect) {
        // The left part of a gap grows with position, using integer division. With interval 12 and
        // 3 items: item 1 gets left 4, and item 2 gets left 8.
        outRect.left = if (currentItem == 0) header else interval * currentItem / itemCount //left间距依赖Item位置的分配
        outRect.right =
            if (currentItem == itemCount - 1) footer else interval - (currentItem + 1) * interval / itemCount//right为总间距减去下一个item的left
    }

    fun applyVerticalOffsets(currentItem: Int, itemCount: Int, outRect: Rect) {
        outRect.top =
            if (currentItem == 0) header else interval * currentItem / itemCount//top间距依赖Item位置的分配
        outRect.bottom =
            if (currentItem == itemCount - 1) footer else interval - (currentItem + 1) * interval / itemCount //bottom为总间距减去下一个item的top
    }
}
