/*
 * Binds one GameWefareDescBean to a welfare item row; the values appear on the binding's next
 * scheduled pass.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameWefareDescBean
import com.dalsalor.yiyuan.databinding.LayoutWefareDoubleItemBinding

class VersionDoubleViewHolder(private val binding: LayoutWefareDoubleItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameWefareDescBean) {
        binding.data = bean
    }
}
