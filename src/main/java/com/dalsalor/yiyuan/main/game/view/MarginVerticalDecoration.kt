package com.dalsalor.yiyuan.main.game.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A vertical list's insets: [left] and [right] on every row, [space] between rows. */
class MarginVerticalDecoration(
    private val left: Int,
    private val right: Int,
    private val space: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = left
        outRect.right = right
        outRect.top = if (parent.getChildAdapterPosition(view) > 0) space else 0
    }
}
