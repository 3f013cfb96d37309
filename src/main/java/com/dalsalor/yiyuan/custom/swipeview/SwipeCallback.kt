package com.dalsalor.yiyuan.custom.swipeview

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping the top card left or right sends it to the bottom of the stack.
 */
class SwipeCallback(
    val recyclerView: RecyclerView,
    private val adapter: SwipeAdapter?,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean = false

    /** Only the top card, the last position, can be swiped. */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val last = (adapter?.itemCount ?: 0) - 1
        return if (viewHolder.bindingAdapterPosition == last) super.getSwipeDirs(recyclerView, viewHolder) else 0
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter?.moveToTop(position)
    }
}
