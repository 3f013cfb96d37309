package com.dalsalor.yiyuan.main.chat.adapter

import android.view.View
import com.dalsalor.yiyuan.databinding.ItemTitleLevelEntranceBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder

/** The row of the chat list leading to the member title levels; it carries no message. */
class TitleLevelEntranceHolder(val binding: ItemTitleLevelEntranceBinding) : BaseViewHolder(binding) {

    fun bindData() {
        binding.root.visibility = View.VISIBLE
    }
}
