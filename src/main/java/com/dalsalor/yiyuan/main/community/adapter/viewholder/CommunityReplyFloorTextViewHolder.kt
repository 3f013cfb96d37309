/*
 * Shows the count of nested replies as a single text line.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorTextLayoutBinding

/**
 * 社区二级回复条数提示
 * [ItemCommunityReplyFloorTextLayoutBinding]
 */
class CommunityReplyFloorTextViewHolder(private val binding: ItemCommunityReplyFloorTextLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setCount(numStr: String) {
        // For numStr "12", the text becomes "共12条回复>".
        binding.tvCount.text = "共" + numStr + "条回复>"
    }
}
