/*
 * Holds one row of the more-menu and writes the label of its MoreDialogType entry into the row's
 * text view.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityMoreTextLayoutBinding
import com.dalsalor.yiyuan.enums.MoreDialogType

/** One row of the more-menu: the entry's label. */
class CommunityMoreViewHolder(val binding: ItemCommunityMoreTextLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(type: MoreDialogType) {
        // Set on every bind, so a recycled row never keeps the previous entry's label.
        binding.textView.text = type.text
    }
}
