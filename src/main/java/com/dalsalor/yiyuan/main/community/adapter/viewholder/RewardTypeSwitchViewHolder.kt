/*
 * Binds one reward option cell, sizing its height to a third of the usable screen width and
 * mirroring the check state on the text and root.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.databinding.ItemRewardTypeSwitchLayoutBinding
import tsch.stech.qtech.util.DimenUtils

class RewardTypeSwitchViewHolder(val binding: ItemRewardTypeSwitchLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    private val screenWidth = DimenUtils.getScreenWidth(BTApp.getContext())
    /**
     * On a 1080px screen at density 3: (1080 − 96 − 36) / 3 = 316f, computed once per holder.
     */
    private val itemWidth = (screenWidth - DimenUtils.dpToPx(16) * 2 - DimenUtils.dpToPx(12)) / 3f

    fun bind(isCheck: Boolean, bean: RewardTypeBean) {
        // The Float width is truncated to Int.
        binding.root.setViewHeight(itemWidth.toInt())

        // For example, coinValue 10 shows "x10".
        binding.tvCoin.text = "x${bean.coinValue}"

        binding.tvCoin.isSelected = isCheck
        binding.root.isSelected = isCheck
    }
}
