/*
 * Handles drag and swipe gestures for a RecyclerView through ItemTouchHelper. While an item is
 * dragged, each step reorders the caller's data list and reports the move to the adapter, so the
 * list and the UI stay aligned during the gesture. When the gesture ends, the whole list is
 * refreshed and the caller's callback runs. An optional hook can veto single moves before any data
 * changes.
 */
package com.dalsalor.yiyuan.main.community.adapter.impl

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class DragCallBack(
    private val mAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val mData: List<*>,
    //拦截拖拽，交换data，刷新UI
    private val interceptMove: ((from: Int, to: Int) -> Boolean)?,
    //拖拽结束时回调
    private val listenLongPress: () -> Unit,
) : ItemTouchHelper.Callback() {
    private val tag = "DragCallBack_"

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // GridLayoutManager must be checked first because it extends LinearLayoutManager. Grids
        // can be dragged in all four directions and cannot be swiped. Linear lists can be dragged
        // and swiped horizontally. Any other layout manager gets 0, which turns all gestures off.
        return when (recyclerView.layoutManager) {
            is GridLayoutManager -> {
                makeMovementFlags(
                    ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0
                )
            }

            is LinearLayoutManager -> {
                makeMovementFlags(
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                )
            }

            else -> 0
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // The full refresh rebinds every row after the drop, and only then is the callback
        // invoked.
        mAdapter.notifyDataSetChanged()
        listenLongPress()
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition

        // When the hook returns true, the move is rejected and the data is left untouched. A null
        // hook means no move is ever intercepted.
        if (interceptMove?.invoke(fromPosition, toPosition) == true) {
            return false
        }
        // Adjacent swaps act like remove-then-insert, and Collections.swap needs a list that
        // supports set. Example: moving from 1 to 3 swaps (1,2) and then (2,3). The dragged item
        // ends up at 3, and the old items at 2 and 3 shift to 1 and 2.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(mData, i, i + 1)
            }
        } else {
            // Moving from 3 to 1 swaps (3,2) and then (2,1), which bubbles the dragged item up to
            // position 1.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(mData, i, i - 1)
            }
        }
        mAdapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // A swipe removes nothing. Rebinding the item redraws it in its original place.
        mAdapter.notifyItemChanged(viewHolder.adapterPosition)
    }
}
