/*
 * Binds one WelfareAwardBean to a recycled award row. The background follows the center and
 * lastCell flags, the charge limit gets a ¥ prefix, and the award text hides when it is empty. The
 * choice group appears only when choiceAward has entries.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.welfare2.WelfareAwardBean
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailAwardListBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

import award.bindAwards

/**
 * 福利详情的礼包列表
 */
class WelfareDetailAwardListViewHolder(private val binding: ItemWelfareDetailAwardListBinding) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(data: WelfareAwardBean) {
        // The center-and-lastCell branch must come first; otherwise a last center row would get
        // the plain color instead of the bottom-rounded drawable.
        when {
            // 特殊处理最后一项的背景
            data.center && data.lastCell -> {
                binding.itemLayout.background =
                    ResExpFun.getDrawable(R.drawable.shape_radius_bottom_8_f7f7f7)
            }
            data.center -> {
                binding.itemLayout.background =
                    ColorDrawable(ResExpFun.getColor(R.color.color_f7f7f7))
            }
            else -> {
                // Cleared so a recycled row does not keep an earlier item's background.
                binding.itemLayout.background = null
            }
        }

        // 充值金额
        binding.tvChargeLimit.text = "¥${data.chargeLimit}"
        // 显示充值内容
        binding.tvAwardContent.text = data.award
        // 显示充值内容字段
        binding.tvAwardContent.isVisible = data.award.isNotEmpty()

        // 充值金额 下面的选择礼包内容
        if (data.choiceAward.isNotEmpty()) {
            binding.groupSelectAward.isVisible = true
            // For example, five choiceAward entries with choiceNum 2 show 以下奖品5选2.
            binding.tvChoiceTitle.text = "以下奖品${data.choiceAward.size}选${data.choiceNum}"
            binding.layoutSelectAwardContent.bindAwards(data.choiceAward)
        } else {
            // Hidden explicitly so a recycled row does not keep the previous item's choice group.
            binding.groupSelectAward.isVisible = false
        }

    }

}
