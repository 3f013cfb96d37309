/*
 * Shows the form's tip text in the color carried by its bean.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyApplyTipsBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyApplyTipsBinding

internal class WelfareApplyApplyTipsViewHolder(
    private val binding: ItemWelfareApplyApplyTipsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: WelfareApplyApplyTipsBean) {
        binding.tvTips.text = data.tips
        // setTextColor takes a resolved color int, so data.color must hold an ARGB value, not a
        // resource id.
        binding.tvTips.setTextColor(data.color)
    }
}
