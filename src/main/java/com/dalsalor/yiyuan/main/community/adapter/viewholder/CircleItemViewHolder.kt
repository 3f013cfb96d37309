package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.databinding.ItemCommunityCircleBinding

/**
 * One circle card: its name and description. The adapter sets the click on [binding]'s root.
 */
class CircleItemViewHolder(val binding: ItemCommunityCircleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(info: CommunityCircleInfo, followMode: Boolean) {
        binding.tvCircleName.text = info.circleName
        binding.tvCircleDesc.text = info.circleDesc
    }
}
