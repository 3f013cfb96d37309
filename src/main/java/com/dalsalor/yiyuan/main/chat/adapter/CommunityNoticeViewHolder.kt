/*
 * Holds one community notice row and exposes its binding to CommunityNoticeAdapter.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import com.dalsalor.yiyuan.databinding.ItemCommunityNoticeBinding

class CommunityNoticeViewHolder(val binding: ItemCommunityNoticeBinding) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
