package com.dalsalor.yiyuan.dialog.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemEditRecommendCommunityBinding

/**
 * 编辑信息 可增加的社区列表ViewHolder
 * @property binding ItemEditRecommendCommunityBinding
 * @constructor
 */
class EditRecommendViewHolder(
    val binding: ItemEditRecommendCommunityBinding
) : RecyclerView.ViewHolder(binding.root)
