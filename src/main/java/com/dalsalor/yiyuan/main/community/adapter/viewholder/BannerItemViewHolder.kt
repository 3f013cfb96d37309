/*
 * Holds the binding of a single community banner item for a RecyclerView and has no logic of its
 * own.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerBinding

class BannerItemViewHolder(val binding: ItemCommunityBannerBinding) : RecyclerView.ViewHolder(binding.root)
