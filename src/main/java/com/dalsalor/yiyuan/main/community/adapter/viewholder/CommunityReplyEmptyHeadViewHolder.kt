/*
 * Renders the reply-list header shown when there are no replies: an empty-state view plus a sort
 * control whose icon rotation mirrors an expanded flag. bind seeds the flag and icon from the
 * caller. Each accepted click flips the flag, rotates the icon and then calls the caller's sort
 * callback, with a timestamp stored on the view throttling repeat clicks.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityHeaderLayoutBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import android.widget.Checkable

/**
 * 社区帖子详情页-回复-列表为空时-在顶部展示
 */
class CommunityReplyEmptyHeadViewHolder(private val binding: ItemCommunityHeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    private var expanded: Boolean = false

    /**
     * Rebinding overwrites any flag toggled by earlier clicks, and the icon rotation is set at
     * once, not animated.
     */
    fun bind(expanded: Boolean, sortClick: () -> Unit) {
        this.expanded = expanded

        binding.sortIcon.rotation = if (this.expanded) 180f else 0f

        binding.loadingView.apply {
            visibility = View.VISIBLE
            showEmpty("暂无评论！", ResExpFun.getDrawable(R.drawable.empty_view))
        }

        binding.sortView.setOnClickListener(DebounceClickListener(binding.sortView, 800, this) {
            sortClick.invoke()
        })


    }


    /**
     * 防止快速多次点击
     */
    private class DebounceClickListener(
        private val targetView: View,
        private val clickInterval: Long,
        private val holder: CommunityReplyEmptyHeadViewHolder,
        private val sortClick: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()

            val lastClickTime = targetView.getClickTime()

            // The comparison is strict: with the last click at 1000 ms and an 800 ms interval, a
            // click at 1800 is dropped and one at 1801 runs. A Checkable view bypasses the
            // throttle.
            if ((currentTime - lastClickTime > clickInterval) || targetView is Checkable) {

                targetView.setClickTime(currentTime)
                // The toggle runs before the callback, so the icon already shows the new state
                // when sortClick fires.
                holder.toggle()
                sortClick.invoke()
            }
        }

    }


    private fun toggle() {
        expanded = !expanded
        binding.sortIcon.animate().rotation(if (expanded) 180f else 0f).setDuration(0).start()
    }
}
