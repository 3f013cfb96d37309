/*
 * Draws one row of a rebate table: the award name beside its rebate point, formatted by
 * RebatePointFormatter. It uses the same alternating background rule as the reached-tier award
 * row.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRebateAwardBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRebateAwardBinding
import com.dalsalor.yiyuan.utils.extension.RebatePointFormatter
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

internal class WelfareApplyRebateAwardViewHolder(
    private val binding: ItemWelfareApplyRebateAwardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: WelfareApplyRebateAwardBean) {
        // Every branch assigns a background, including null for even rows, so a reused view never
        // keeps an odd row's grey.
        binding.llContainer.background = if (data.isOdd && data.isLast) {
            ResExpFun.getDrawable(R.drawable.shape_radius_bottom_8_f7f7f7)
        } else if (data.isOdd) {
            ColorDrawable(ResExpFun.getColor(R.color.color_f7f7f7))
        } else {
            null
        }
        binding.tvAwardName.text = data.awardName
        binding.tvRebatePoint.text = RebatePointFormatter.format(data.rebatePoint)
    }
}
