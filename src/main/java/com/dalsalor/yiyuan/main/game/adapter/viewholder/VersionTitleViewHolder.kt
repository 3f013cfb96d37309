/*
 * Binds one GameWefareDescBean to a welfare title row; the values appear on the binding's next
 * scheduled pass.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameWefareDescBean
import com.dalsalor.yiyuan.databinding.LayoutWefareTitleItemBinding

class VersionTitleViewHolder(private val binding: LayoutWefareTitleItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameWefareDescBean) {
        binding.data = bean
    }
}
