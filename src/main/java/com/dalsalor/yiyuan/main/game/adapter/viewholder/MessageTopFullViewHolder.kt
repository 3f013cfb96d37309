package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.TopicFullMessageHeaderBinding

/** The comment header row of a full-screen topic page; the adapter sets its empty and has-more states. */
class MessageTopFullViewHolder(val binding: TopicFullMessageHeaderBinding) : RecyclerView.ViewHolder(binding.root)
