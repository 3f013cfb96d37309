package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRechargeTimeBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRechargeTimeBinding
import com.dalsalor.yiyuan.utils.extension.RechargeLabelFormatter
import util.SoftInputUtils

internal class WelfareApplyRechargeTimeViewHolder(
    private val binding: ItemWelfareApplyRechargeTimeBinding,
    private val showRechargeTimePicker: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.ivEditRechargeTime.setOnClickListener {
            (it.context as? Activity)?.let { activity ->
                SoftInputUtils.hideSoftInput(activity)
            }
            showRechargeTimePicker.invoke()
        }
    }

    fun bind(data: WelfareApplyRechargeTimeBean) {
        binding.tvRechargeTimeLabel.text =
            RechargeLabelFormatter.format("充值时间", data.welfarePayType)
        binding.tvRechargeTime.text = data.rechargeTime
        // Without edit permission the icon is removed, leaving the time read-only.
        binding.ivEditRechargeTime.visibility =
            if (data.canEditRechargeTime) View.VISIBLE else View.GONE
    }
}
