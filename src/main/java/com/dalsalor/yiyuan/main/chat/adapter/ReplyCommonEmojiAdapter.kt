/*
 * Shows a row of emoji entries. Each holder is given the whole list, its position and the
 * callback, and picks its own entry. Bindings are flushed right after binding.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.LayoutReplyCommonEmojiItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyCommonEmojiModelItemViewHolder
import app.ui.common.callback.EmojiDetailCallback

/**
 * emojiList is mutable; after it is reassigned, the caller must notify the adapter for the rows to
 * change.
 */
class ReplyCommonEmojiAdapter(
        var emojiList: List<OnLineEmojiDetailBean?>, private val emojiDetailCallback: EmojiDetailCallback?
) : RecyclerView.Adapter<ReplyCommonEmojiModelItemViewHolder?>() {
    override fun getItemCount(): Int {
        return emojiList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyCommonEmojiModelItemViewHolder {
        val binding = LayoutReplyCommonEmojiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReplyCommonEmojiModelItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReplyCommonEmojiModelItemViewHolder, position: Int) {
        holder.bind(emojiList, position, emojiDetailCallback)
        // Applies pending data-binding changes at once, so a recycled row never shows its old
        // emoji before the next frame.
        holder.mBinding.executePendingBindings()
    }

}
