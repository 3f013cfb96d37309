package com.dalsalor.yiyuan.main.user.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Insets of the select-account list: [left] and [right] on every row, [space] below each row but the last. */
class AccountSelectDecoration(
    private val left: Int,
    private val right: Int,
    private val space: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = left
        outRect.right = right
        outRect.bottom = if (position in 0 until count - 1) space else 0
    }
}
