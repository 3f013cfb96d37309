/*
 * Spaces reply images in rows of three by adding horizontal gaps between the columns.
 */
package com.dalsalor.yiyuan.main.community.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ReplyImagesItemDecoration(private val slit: Int) : RecyclerView.ItemDecoration() {
    // Items sit in rows of three; the gap goes between neighbouring columns
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // For example, with slit 4, positions 0, 1 and 2 get right 4, both sides 4, and left 4, so
        // each gap between columns is 8.
        when (parent.getChildAdapterPosition(view) % 3) {
            0 -> outRect.right = slit
            1 -> {
                outRect.right = slit
                outRect.left = slit
            }
            2 -> {
                outRect.left = slit
            }
        }
    }
}
