/*
 * Shows a row whose look comes entirely from its layout; bind reads nothing from its bean, so
 * every bind leaves the row as it was inflated.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyBottomSpaceBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyBottomSpaceBinding

internal class WelfareApplyBottomSpaceViewHolder(
    binding: ItemWelfareApplyBottomSpaceBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: WelfareApplyBottomSpaceBean) {}
}
