/*
 * Binds one emoji tab section: a title above a grid of emoji. A tab whose isRecentUsedTab equals 1
 * shows the shared commonEmojiList and is hidden entirely when that list is empty. Every other tab
 * shows its own emojiCommonOfTabList. Each bind builds a new grid layout manager and item adapter,
 * while the spacing decoration is added only once per RecyclerView.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.EmojiSysModelListLayoutBinding
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelItemAdapter
import com.dalsalor.yiyuan.main.welfare.view.SysEmojiDecoration
import com.growingio.android.sdk.autoburry.VdsAgent
import app.ui.common.callback.EmojiDetailToggleCallback

class SysEmojiModelViewHolder(mBinding: EmojiSysModelListLayoutBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    var binding: EmojiSysModelListLayoutBinding = mBinding

    fun bind(
        spanCount: Int, spacing: Int,
        bean: SysEmojiBean,
        commonEmojiList: ArrayList<OnLineEmojiDetailBean>,
        callback: EmojiDetailToggleCallback?
    ) {
        // Only the value 1 marks the recent-used tab; any other value is treated as a normal tab.
        if (bean.isRecentUsedTab == 1 && commonEmojiList.isEmpty()) {
            // Hides the title and the grid, but the holder's root view stays in place.
            setContentVisibility(View.GONE)
        } else {
            setContentVisibility(View.VISIBLE)
            // 配置 Tab 的标题
            binding.tvTabName.text = bean.emojiCommonTabName

            // 配置列表
            if (bean.isRecentUsedTab == 1) {
                setupList(spanCount, spacing, true, commonEmojiList, callback)
            } else {
                setupList(
                    spanCount, spacing, false, bean.emojiCommonOfTabList,
                    callback
                )
            }
        }
    }

    private fun setContentVisibility(visibility: Int) {
        binding.tvTabName.visibility = visibility
        // VdsAgent is told about each visibility change right after it is applied.
        VdsAgent.onSetViewVisibility(binding.tvTabName, visibility)
        binding.rvEmojiList.visibility = visibility
        VdsAgent.onSetViewVisibility(binding.rvEmojiList, visibility)
    }

    /**
     * 配置列表
     */
    private fun setupList(
        spanCount: Int, spacing: Int,
        isRecentUsedTab: Boolean,
        list: ArrayList<OnLineEmojiDetailBean>,
        callback: EmojiDetailToggleCallback?
    ) {
        // A new adapter is built on every bind, and it receives the list itself rather than a copy
        // made here.
        var adapter = SysEmojiModelItemAdapter(isRecentUsedTab, list, callback)
        // A new GridLayoutManager is built each time, so a changed spanCount takes effect on
        // rebind.
        binding.rvEmojiList.layoutManager =
            GridLayoutManager(binding.root.context, spanCount)
        binding.rvEmojiList.adapter = adapter
        // The count check stops decorations from stacking on rebind. The first decoration's
        // spanCount and spacing stay in use even if later binds pass other values.
        if (binding.rvEmojiList.itemDecorationCount == 0) {
            binding.rvEmojiList.addItemDecoration(
                SysEmojiDecoration(
                    binding.root.context, spanCount, 27,
                    spacing
                )
            )
        }
    }
}
