/*
 * Shows one GameWefareDescBean row by handing the bean to the layout's data binding, which does
 * all of the rendering.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.GameWefareDescBean
import com.dalsalor.yiyuan.databinding.LayoutWefareOddNumberItemBinding

class VersionDefaultViewHolder(private val binding: LayoutWefareOddNumberItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameWefareDescBean) {
        binding.data = bean
    }
}
