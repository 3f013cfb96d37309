/*
 * Holds the bound views of one add-emoji row in a RecyclerView and adds no behaviour.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimItemReplyAddEmojiBinding

class ReplyAddEmojiViewHolder(val binding: NimItemReplyAddEmojiBinding) :
    RecyclerView.ViewHolder(binding.root)
