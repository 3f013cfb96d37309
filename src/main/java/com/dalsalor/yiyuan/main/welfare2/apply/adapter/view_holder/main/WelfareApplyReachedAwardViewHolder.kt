/*
 * Draws one row of a recharge-tier award table: the charge threshold as a yuan amount and the
 * award text, which is hidden when it is empty.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyReachedTierBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyReachedAwardBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

internal class WelfareApplyReachedAwardViewHolder(
    private val binding: ItemWelfareApplyReachedAwardBinding
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(data: WelfareApplyReachedTierBean) {
        // Odd rows get a grey fill, and the last odd row uses a rounded-bottom shape instead. Even
        // rows clear the background, which a recycled holder would otherwise keep from an odd row.
        binding.llContainer.background = if (data.isOdd && data.isLast) {
            ResExpFun.getDrawable(R.drawable.shape_radius_bottom_8_f7f7f7)
        } else if (data.isOdd) {
            ColorDrawable(ResExpFun.getColor(R.color.color_f7f7f7))
        } else {
            null
        }
        binding.tvChargeLimit.text = "\u00a5${data.chargeLimit}"
        binding.tvAwardContent.text = data.award
        binding.tvAwardContent.visibility = if (data.award.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
