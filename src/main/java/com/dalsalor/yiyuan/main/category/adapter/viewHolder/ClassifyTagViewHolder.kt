/*
 * Binds one selectable tag chip, whose isSelected flag picks both the background drawable and the
 * text colour, and forwards taps to the callback given at construction.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.ItemClassifyTagBinding
import com.norteria.yiyuan.R

class ClassifyTagViewHolder(val binding: ItemClassifyTagBinding, val onClickTag: (GameTagBean) -> Unit) : RecyclerView.ViewHolder(binding.root){
    fun bind(data: GameTagBean) {
        val bgRes = if (data.isSelected) R.drawable.sort_tab_selected_bg else R.drawable.sort_tab_unselected_bg
        val textColor = if (data.isSelected) R.color.appColor else R.color.color_FF5E5F66
        binding.tagText.background =
            ContextCompat.getDrawable(binding.root.context, bgRes)
        binding.tagText.setTextColor(
            ContextCompat.getColor(binding.root.context, textColor)
        )
        binding.tagText.text = data.tagName
        // The listener is replaced on every bind, so it passes the bean from the latest bind. This
        // holder never changes isSelected itself, so the chip's look changes only when it is
        // rebound with updated data.
        binding.root.setOnClickListener {
            onClickTag(data)
        }
    }
}
