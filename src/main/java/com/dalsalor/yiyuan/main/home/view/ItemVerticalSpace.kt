/*
 * Adds a bottom gap between the rows of a list, none after the last.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** [space] pixels under every row but the last. */
class ItemVerticalSpace(private val space: Int = 0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With no adapter the bound is -1, so no row gets space; a one-item list gets none either.
        if (position < (parent.adapter?.itemCount ?: 0) - 1) outRect.bottom = space
    }
}
