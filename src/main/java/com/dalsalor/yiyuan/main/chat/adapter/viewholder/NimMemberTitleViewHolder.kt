package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.MemberTitle
import com.dalsalor.yiyuan.databinding.NimItemGroupTitleBinding

/** A section title of the member list; the adapter fills in the title's name (with its count) before binding. */
class NimMemberTitleViewHolder(val binding: NimItemGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MemberTitle) {
        binding.tvGroupTitle.text = item.name
    }
}
