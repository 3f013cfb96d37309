/*
 * Holds the bound views of the load-more-emoji row in a RecyclerView and adds no behaviour.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimItemReplyLoadEmojiBinding

class ReplyLoadMoreEmojiViewHolder(val binding: NimItemReplyLoadEmojiBinding) :
    RecyclerView.ViewHolder(binding.root)
