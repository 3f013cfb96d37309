/*
 * Sets horizontal offsets for each item in a RecyclerView. It uses the adapter's item count and
 * the child's adapter position. The first and last items get the 14dp edge margin on their outer
 * side and 5dp on their inner side. Middle items get 5dp on both sides. A lone item gets the edge
 * margin on both sides.
 */
package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tsch.stech.qtech.util.DimenUtils

class GameInfoBannerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private var context: Context = context
    private var screenWidth: Int = DimenUtils.getScreenWidth(context)
    private var edgeMargin: Int = DimenUtils.dpToPx(this.context, 14)
    private var itemSpacing: Int = DimenUtils.dpToPx(this.context, 5)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)

        // With no adapter or an empty one, outRect keeps the zero offsets that super sets.
        if (itemCount == 0) {
            return
        }

        // 如果只有一个item,那么左右边距都为edgeMargin
        if (itemCount == 1) {
            outRect.set(edgeMargin, 0, edgeMargin, 0)
            return
        }

        // Example with 3 items: position 0 gets 14dp left and 5dp right, position 1 gets 5dp on
        // both sides, and position 2 gets 5dp left and 14dp right, so neighbours sit 10dp apart. A
        // view with no adapter position returns -1 and takes the else branch.
        when (position) {
            0 -> {
                outRect.set(edgeMargin, 0, itemSpacing, 0)
            }

            itemCount - 1 -> {
                outRect.set(itemSpacing, 0, edgeMargin, 0)
            }

            else -> {
                outRect.set(itemSpacing, 0, itemSpacing, 0)
            }
        }
    }
}
