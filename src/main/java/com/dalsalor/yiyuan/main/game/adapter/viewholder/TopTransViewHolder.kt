/*
 * Binds a user entry to its data-bound row: the layout's variables take the bean, and Glide loads
 * the avatar image.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.DownUserInfo
import com.dalsalor.yiyuan.databinding.LayoutTransRecyclerViewItemBinding
import com.bumptech.glide.Glide

class TopTransViewHolder(var binding: LayoutTransRecyclerViewItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: DownUserInfo) {
        binding.userInfo = bean // Bind data
        // Load the image using Glide
        Glide.with(binding.root.context)
            .load(bean.headImg)
            .into(binding.avatarImage)
    }
}
