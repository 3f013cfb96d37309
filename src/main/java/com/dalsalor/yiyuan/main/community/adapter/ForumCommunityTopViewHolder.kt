/*
 * Binds a TopCommunityBean to its data-binding layout and resizes two views from the entry's
 * hasSelected flag. When selected, the icon is a 48 dp square and the indicator is 31×12 dp.
 * Otherwise the icon is 32 dp and the indicator is 21×8 dp. Both sizes are set on every bind, so a
 * recycled row never keeps the size of its previous item.
 */
package com.dalsalor.yiyuan.main.community.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.databinding.ItemForumCommunityTopBinding
import tsch.stech.qtech.util.DimenUtils

class ForumCommunityTopViewHolder(val binding: ItemForumCommunityTopBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The existing layoutParams object is edited and then assigned back, since assigning
     * layoutParams is what makes the view request a new layout.
     */
    private fun updateIndicatorSize(bean: TopCommunityBean) {

        val layoutParams = binding.indicator.layoutParams

        if (bean.hasSelected) {
            layoutParams.width = DimenUtils.dpToPx(31, binding.root.context)
            layoutParams.height = DimenUtils.dpToPx(12, binding.root.context)
            binding.indicator.layoutParams = layoutParams
        } else {
            layoutParams.width = DimenUtils.dpToPx(21, binding.root.context)
            layoutParams.height = DimenUtils.dpToPx(8, binding.root.context)
            binding.indicator.layoutParams = layoutParams
        }

    }

    private fun updateIconSize(bean: TopCommunityBean){

        val layoutParams = binding.icon.layoutParams

        if (bean.hasSelected) {
            val dpToPx = DimenUtils.dpToPx(48, binding.root.context)
            layoutParams.width = dpToPx
            layoutParams.height = dpToPx
            binding.icon.layoutParams = layoutParams
        } else {
            val dpToPx = DimenUtils.dpToPx(32, binding.root.context)
            layoutParams.width = dpToPx
            layoutParams.height = dpToPx
            binding.icon.layoutParams = layoutParams
        }

    }

    fun bind(topCommunityBean: TopCommunityBean) {
        // The bean goes to the data-binding layout for its bound fields. The two size changes
        // below are done in code, not through the binding.
        binding.bean = topCommunityBean

        updateIconSize(topCommunityBean)
        updateIndicatorSize(topCommunityBean)

    }

}
