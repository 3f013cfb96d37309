/*
 * Renders the sort bar above a non-empty reply list, with the empty-state view hidden. The sort
 * icon's rotation reflects an expanded flag that bind seeds and each accepted click flips. The
 * click path toggles the flag and icon first, then calls the caller's sortClick, throttled by a
 * timestamp kept on the sort view.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityHeaderLayoutBinding
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import android.widget.Checkable

/**
 * 帖子详情回复列表顶部排序栏 VH。
 *
 * 与 [CommunityReplyEmptyHeadViewHolder] 的区别：隐藏空态视图。
 */
class CommunityReplyHeadViewHolder(private val binding: ItemCommunityHeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    private var expanded: Boolean = false

    fun bind(expanded: Boolean, sortClick: () -> Unit) {
        // The view is hidden on every bind, so a recycled header never keeps an empty state.
        binding.loadingView.visibility = View.GONE
        this.expanded = expanded
        binding.sortIcon.rotation = if (this.expanded) 180f else 0f
        // The callback is passed straight through, and bind replaces the listener each time.
        binding.sortView.setOnClickListener(DebounceClickListener(binding.sortView, 800, this, sortClick))
    }

    private fun toggle() {
        expanded = !expanded
        binding.sortIcon.animate().rotation(if (expanded) 180f else 0f).setDuration(0).start()
    }

    /**
     * 防止快速多次点击
     */
    private class DebounceClickListener(
        private val targetView: View,
        private val clickInterval: Long,
        private val holder: CommunityReplyHeadViewHolder,
        private val sortClick: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // A click exactly 800 ms after the last accepted one is ignored. A Checkable view
            // accepts every click.
            if ((currentTime - targetView.getClickTime() > clickInterval) || targetView is Checkable) {
                targetView.setClickTime(currentTime)
                holder.toggle()
                sortClick.invoke()
            }
        }

    }
}
