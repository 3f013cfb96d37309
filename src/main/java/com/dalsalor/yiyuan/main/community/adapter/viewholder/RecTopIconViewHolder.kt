/*
 * Binds a horizontal strip of top icons. Each call builds a new HeadTopicAdapter, spaces the items
 * from the screen width, and shows the indicator only when there are more icons than the four the
 * spacing is sized for.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.databinding.ItemRecTopIconListBinding
import com.dalsalor.yiyuan.main.chat.adapter.HeadTopicAdapter
import com.dalsalor.yiyuan.main.home.view.TopicDecoration
import com.dalsalor.yiyuan.utils.extension.setScrollEnabled
import androidx.core.view.isVisible
import tsch.stech.qtech.util.DimenUtils

class RecTopIconViewHolder(val binding: ItemRecTopIconListBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindTopIcons(recTopIconBeans: List<TopIconBean>) {
        val adapter = HeadTopicAdapter(null, recTopIconBeans, 1)
        binding.rvTopList.setScrollEnabled(true)
        binding.rvTopList.adapter = adapter

        val context = binding.root.context
        // The remaining width after 28dp of padding and four 67dp items. On a 1080px screen at
        // density 3: 1080 − 84 − 804 = 192, so itemMargin is 192 / 5 = 38 by integer division.
        val width = DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(28, context) -
                DimenUtils.dpToPx(67, context) * 4
        val itemMargin = width / 5
        if (itemMargin > 0) {
            // The decoration is added once, so on rebinds the holder keeps the first computed
            // margin.
            if (binding.rvTopList.itemDecorationCount == 0) {
                binding.rvTopList.addItemDecoration(TopicDecoration(itemMargin))
            }
        }

        if (recTopIconBeans.size > 4) {
            binding.viewIndicator.isVisible = true
            adapter.setIndicatorView(binding.viewIndicator)
        } else {
            binding.viewIndicator.isVisible = false
        }


    }
}
