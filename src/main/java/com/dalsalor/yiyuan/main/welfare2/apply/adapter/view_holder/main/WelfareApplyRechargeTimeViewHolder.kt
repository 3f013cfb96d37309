/*
 * Shows the recharge time with a label adapted by formatAward to the welfare pay type. An edit
 * icon, visible only when editing is allowed, opens the time picker.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRechargeTimeBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRechargeTimeBinding
import com.dalsalor.yiyuan.utils.extension.formatAward
import util.KeyboardUtils

internal class WelfareApplyRechargeTimeViewHolder(
    private val binding: ItemWelfareApplyRechargeTimeBinding,
    private val showRechargeTimePicker: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.ivEditRechargeTime.setOnClickListener {
            (it.context as? Activity)?.let { activity ->
                KeyboardUtils.hideKeyboard(activity)
            }
            showRechargeTimePicker.invoke()
        }
    }

    fun bind(data: WelfareApplyRechargeTimeBean) {
        binding.tvRechargeTimeLabel.text =
            "充值时间".formatAward(data.welfarePayType)
        binding.tvRechargeTime.text = data.rechargeTime
        binding.ivEditRechargeTime.visibility =
            if (data.canEditRechargeTime) View.VISIBLE else View.GONE
    }
}
