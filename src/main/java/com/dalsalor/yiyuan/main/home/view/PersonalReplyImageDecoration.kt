/*
 * Spaces images in a three-column grid. An item gets a right gap unless it ends the first row, a
 * later row or the list, and a top gap unless it sits in the first row. The spacing values are
 * public vars set by the caller and stay 0 until then.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PersonalReplyImageDecoration: RecyclerView.ItemDecoration() {
    var horizontalSpacing: Int = 0
    var verticalSpacing: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        if (adapter != null) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            val count = childAdapterPosition + 1

            // Position 2 closes the first row, so it gets no gap at all.
            if (count % 3 == 0 && childAdapterPosition < 3) { // 每行3个
                outRect.set(0, 0, 0, 0)
                return
            }

            // The last item gets no right gap, and a top gap only below the first row.
            if (count == adapter.itemCount) {
                outRect.set(0, if (childAdapterPosition < 3) 0 else verticalSpacing, 0, 0)
                return
            }

            if (childAdapterPosition < 3) {
                outRect.set(0, 0, horizontalSpacing, 0)
                return
            }

            // For example, position 5 (count 6) ends a later row, so it gets only a top gap.
            if (count % 3 == 0) {
                outRect.set(0, verticalSpacing, 0, 0)
                return
            }

            // For example, position 4 sits mid-row below the first row, so it gets both gaps.
            outRect.set(0, verticalSpacing, horizontalSpacing, 0)
        }
    }
}
