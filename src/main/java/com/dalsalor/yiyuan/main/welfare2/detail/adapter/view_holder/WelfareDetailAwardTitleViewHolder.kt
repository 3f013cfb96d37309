/*
 * Binds the award title row: a fixed heading, a pay-type label whose text and color depend on
 * WelfarePayType, and a tips button whose tag carries that pay type for the click listener set up
 * once in init.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailAwardTitleBean
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailAwardTitleBinding
import com.dalsalor.yiyuan.enums.WelfarePayType
import com.dalsalor.yiyuan.main.welfare2.detail.popup.WelfarePayTypeTipsPopup
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

/**
 * 福利详情的礼包标题
 */
class WelfareDetailAwardTitleViewHolder(private val binding: ItemWelfareDetailAwardTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Reads the type from the tag that bind writes, so a click before any bind does nothing;
        // the popup is created lazily on the first click.
        binding.tvTips.setOnClickListener { view ->
            val welfarePayType = view.tag as? WelfarePayType ?: return@setOnClickListener
            if (tipsPopup.isShowing.not()) { // 防止连点重复popup
                tipsPopup.show(view, welfarePayType)
            }
        }
    }

    /**
     * 福利支付类型说明 Popup
     */
    private val tipsPopup by lazy { WelfarePayTypeTipsPopup(binding.root.context) }

    /**
     * 福利支付信息
     */
    fun bind(data: WelfareDetailAwardTitleBean) {
        binding.tvTitle.text = "活动内容"
        // Used as an expression, this when must cover every WelfarePayType value, so a new value
        // will not compile until it gets a label and color here.
        val (type, resId) = when (data.payType) {
            WelfarePayType.PAY -> "(支付参与)" to R.color.color_faad14
            WelfarePayType.RECHARGE -> "(充值参与)" to R.color.color_177aae
        }

        binding.tvPayType.text = type
        binding.tvPayType.setTextColor(ResExpFun.getColor(resId))
        // 设置tag
        binding.tvTips.tag = data.payType
    }

}
