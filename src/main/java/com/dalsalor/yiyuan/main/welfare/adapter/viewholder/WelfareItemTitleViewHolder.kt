/*
 * Fills a welfare-list header row from a WelfareListAdapter.WelfareTypeBean; bind only sets the
 * title text, so rebinding a recycled holder replaces it.
 */
package com.dalsalor.yiyuan.main.welfare.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.WelfareItemTitleBinding
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareListAdapter

/** A group header of the welfare list. */
class WelfareItemTitleViewHolder(val binding: WelfareItemTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: WelfareListAdapter.WelfareTypeBean) {
        binding.tvTitle.text = bean.getTitleName()
    }
}
