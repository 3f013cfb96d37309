/*
 * Binds one WelfareRebateAwardBean to a recycled rebate row, choosing the background from the
 * center and lastCell flags, then showing the rebate name and value text.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.welfare2.WelfareRebateAwardBean
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailRebateAwardListBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

/**
 * 福利详情的返利内容列表
 */
class WelfareDetailRebateAwardListViewHolder(private val binding: ItemWelfareDetailRebateAwardListBinding) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(data: WelfareRebateAwardBean) {
        // The combined check comes first so a last center row gets the bottom-rounded drawable
        // rather than the plain color.
        when {
            // 特殊处理最后一项的背景
            data.center && data.lastCell -> {
                binding.contentLayout.background = ResExpFun.getDrawable(R.drawable.shape_radius_bottom_8_f7f7f7)
            }
            data.center -> {
                binding.contentLayout.background = ColorDrawable(ResExpFun.getColor(R.color.color_f7f7f7))
            }
            else -> {
                // Cleared so a recycled row does not keep an earlier item's background.
                binding.contentLayout.background = null
            }
        }
        // 展示返利名称
        binding.awardTitle.text = data.awardName
        // 展示返利金额
        binding.awardContent.text = data.rebateValueText
    }

}
