/*
 * Shows one game tag as a pill whose background and text color follow isSelected, and passes the
 * tag to the onClickTag lambda when the pill is tapped.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.LayoutNewClassifyTagBinding
import com.norteria.yiyuan.R

class NewClassifyTagViewHolder(
    private val binding: LayoutNewClassifyTagBinding,
    private val onClickTag: (GameTagBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(tag: GameTagBean) {
        val backgroundDrawable = if (tag.isSelected) R.drawable.bg_dcf2f5_radius100 else R.drawable.bg_f0f0f5_r100
        binding.tagText.background = ContextCompat.getDrawable(binding.root.context, backgroundDrawable)
        val textColor = if (tag.isSelected) R.color.appColor else R.color.color_FF5E5F66
        binding.tagText.setTextColor(ContextCompat.getColor(binding.root.context, textColor))
        binding.tagText.text = tag.tagName

        // bind never changes isSelected, so a tapped pill changes its look only when it is bound
        // again with the new state.
        binding.root.setOnClickListener {
            onClickTag(tag)
        }
    }
}
