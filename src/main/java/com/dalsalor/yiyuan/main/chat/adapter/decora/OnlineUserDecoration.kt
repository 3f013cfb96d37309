package com.dalsalor.yiyuan.main.chat.adapter.decora

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing between the online users' heads in the room's title bar: 4 dp after each but the last. */
class OnlineUserDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.right = if (position in 0 until count - 1) (4 * view.resources.displayMetrics.density).toInt() else 0
    }
}
