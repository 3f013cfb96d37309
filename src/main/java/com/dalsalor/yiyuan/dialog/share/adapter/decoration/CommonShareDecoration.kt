/*
 * Computes horizontal offsets for a share row of items so the edges get extra padding and the gaps
 * between neighbours come out even. The inner gap comes from the screen width, on the assumption
 * of five 60dp items and two 10dp edges. getItemOffsets then splits that gap between the right
 * side of one item and the left side of the next.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import tsch.stech.qtech.util.DimenUtils

class CommonShareDecoration : RecyclerView.ItemDecoration() {
    private val edgeSpacing = DimenUtils.dpToPx(10, BTApp.getContext())
    /**
     * Must stay declared after edgeSpacing: calculateItemSpacing reads edgeSpacing during
     * construction, and moving this line first would make it read 0.
     */
    private val itemSpacing = calculateItemSpacing()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        parent.adapter?.let { adapter ->
            //item总个数
            val itemCount = adapter.itemCount

            //当前Item位置
            val childAdapterPosition = parent.getChildAdapterPosition(view)

            // 计算左侧边间距（第一个项）
            if (childAdapterPosition == 0) {
                outRect.left = edgeSpacing + itemSpacing
            } else {
                // With itemSpacing 30 and 5 items, position 1 gets left 30*1/5 = 6, while position
                // 0 keeps right 30 - 30*1/5 = 24, so their gap totals 30.
                outRect.left = itemSpacing * childAdapterPosition / itemCount
            }

            // 计算右侧边间距（最后一个项）
            if (childAdapterPosition == itemCount - 1) {
                outRect.right = edgeSpacing + itemSpacing
            } else {
                // For every inner pair, this right share plus the next item's left share adds up
                // to itemSpacing, less any integer rounding.
                outRect.right =
                    itemSpacing - itemSpacing * (childAdapterPosition + 1) / itemCount
            }
        }
    }

    private fun calculateItemSpacing(): Int {
        val screenWidth = DimenUtils.getScreenWidth(BTApp.getContext())
        val totalItemWidth = DimenUtils.dpToPx(60, BTApp.getContext()) * 5
        // Five item widths and two edges are taken from the screen width, and the rest is shared
        // among six gaps. The result can be negative on narrow screens.
        val availableSpace = screenWidth - (edgeSpacing * 2) - totalItemWidth
        return availableSpace / (5 + 1)
    }
}
