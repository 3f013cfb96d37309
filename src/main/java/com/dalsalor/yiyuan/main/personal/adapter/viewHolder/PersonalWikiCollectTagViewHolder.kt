/*
 * Holds one tag cell in the wiki-collect tag row, and setTagName writes the given text straight
 * into tvTagName.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemPersonalWikiTagBinding

/**
 * Description: 个人中心wiki收藏标签ViewHolder
 *
 */
class PersonalWikiCollectTagViewHolder(var binding: ItemPersonalWikiTagBinding): RecyclerView.ViewHolder(binding.root) {

    fun setTagName(tagName: String) {
        binding.tvTagName.text = tagName
    }
}
