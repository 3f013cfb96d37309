package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.TopicMessageHeaderBinding

/** The comment header row of a game topic page; the adapter sets its loading and empty states. */
class MessageTopViewHolder(val binding: TopicMessageHeaderBinding) : RecyclerView.ViewHolder(binding.root)
