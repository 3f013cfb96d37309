/*
 * Holds the binding of a banner indicator row in a RecyclerView and adds no behavior of its own.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerIndicatorBinding

class BannerIndicatorViewHolder(val binding: ItemCommunityBannerIndicatorBinding) : RecyclerView.ViewHolder(binding.root)
