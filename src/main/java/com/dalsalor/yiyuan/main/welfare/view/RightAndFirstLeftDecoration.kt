package com.dalsalor.yiyuan.main.welfare.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * For a horizontal row: [firstLeftDecorationWidth] pixels before the first item and [rightDecorationWidth] pixels after each one.
 */
class RightAndFirstLeftDecoration(private val firstLeftDecorationWidth: Int, private val rightDecorationWidth: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) outRect.left = firstLeftDecorationWidth
        outRect.right = rightDecorationWidth
    }
}
