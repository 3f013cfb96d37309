/*
 * Binds a section title row: isWelfare picks between the welfare icon and the regular title icon,
 * and the text comes straight from the bean.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.GameTagTitleBean
import com.dalsalor.yiyuan.databinding.ItemClassifyTagTitleBinding
import com.norteria.yiyuan.R

class ClassifyTagTitleViewHolder(val binding: ItemClassifyTagTitleBinding) : RecyclerView.ViewHolder(binding.root){
    fun bind(data: GameTagTitleBean) {
        binding.titleIcon.setImageResource(if (data.isWelfare) R.drawable.sort_welfare_left_icon else R.drawable.sort_title_left_icon)
        binding.titleText.text = data.title
    }
}
