/*
 * Binds one game tag cell. Each bind first resizes the cell so that four cells plus fixed gaps
 * fill the screen width. It then sets the tag on the binding, and a tap opens ClassifyActivity
 * with the tag's id and name.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBottomGameBinding
import com.dalsalor.yiyuan.main.classify.ClassifyActivity

import tsch.stech.qtech.util.DimenUtils

class DiscoverBottomGameViewHolder(val binding: LayoutDiscoverBottomGameBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindGameTag(bean: GameTagBean) {
        applyItemWidth()
        binding.setGameTag(bean)
        binding.root.setOnClickListener {
            ClassifyActivity.startWithTag(
                binding.root.context,
                bean.tagId,
                bean.tagName
            )
        }
    }

    fun applyItemWidth() {
        // 计算布局占据的总空间（18dp*3，另加28dp）
        val totalSpaceWidth = DimenUtils.dpToPx(18, binding.root.context) * 3 + DimenUtils.dpToPx(28, binding.root.context)
        // 计算每个 item 宽度（屏幕宽度减去总间距除以4）
        val newItemWidth = (DimenUtils.getScreenWidth(binding.root.context) - totalSpaceWidth) / 4
        with(BaseExpandFun.instance) { binding.rootLayout.setViewWidth(newItemWidth) }
    }
}
