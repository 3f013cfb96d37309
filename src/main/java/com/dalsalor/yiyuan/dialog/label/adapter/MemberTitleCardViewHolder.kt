/*
 * Holds the item binding so the adapter can reach a title card's views while binding.
 */
package com.dalsalor.yiyuan.dialog.label.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemMemberTitleBinding

class MemberTitleCardViewHolder(val binding: ItemMemberTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

}
