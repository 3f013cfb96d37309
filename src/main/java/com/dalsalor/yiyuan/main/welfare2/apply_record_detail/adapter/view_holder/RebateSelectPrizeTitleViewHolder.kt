package com.dalsalor.yiyuan.main.welfare2.apply_record_detail.adapter.view_holder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean
import com.dalsalor.yiyuan.databinding.ItemWelfareRecordSelectPrizeTitleBinding
import com.dalsalor.yiyuan.utils.extension.RebatePointFormatter

/** The head of the prize choice: the record's rebate points and how many the chosen prizes take. */
class RebateSelectPrizeTitleViewHolder(
    private val binding: ItemWelfareRecordSelectPrizeTitleBinding,
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(data: ContentDataListBean) {
        binding.tvTierTitle.text = "选择奖品"
        binding.tvChargeGear.text = "充值档位：¥${data.chargeLimit}"
        binding.tvRebatePointTotal.text = "可用返利点：${RebatePointFormatter.format(data.totalRebatePoint)}"
        binding.tvRebatePointSelected.text = "已选返利点：${RebatePointFormatter.format(data.selectedRebatePoint)}"
        // Over the total the choice cannot be submitted: the tip says so.
        binding.tvRebatePointTips.text = if (data.selectedRebatePoint > data.totalRebatePoint) "已超出可用返利点" else ""
    }
}
