/*
 * Holds the bound views of one topic reply message row in a RecyclerView; no binding logic lives
 * here.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimItemTopicReplyMessageBinding

class ReplyMessageViewHolder(val binding: NimItemTopicReplyMessageBinding):
    RecyclerView.ViewHolder(binding.root)
