/*
 * Binds one prize row: the award name, the formatted rebate points, the chosen count, and add and
 * reduce buttons whose enabled state follows that count and its limit.
 */
package com.dalsalor.yiyuan.main.welfare2.apply_record_detail.adapter.view_holder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare.ChoiceAwardBean
import com.dalsalor.yiyuan.databinding.ItemWelfareRecordSelectPrizeContentBinding
import com.dalsalor.yiyuan.utils.extension.RebatePointFormatter

class RebateSelectPrizeContentViewHolder(
    private val binding: ItemWelfareRecordSelectPrizeContentBinding,
    private val onPrizeAdd: (ChoiceAwardBean) -> Unit,
    private val onPrizeReduce: (ChoiceAwardBean) -> Unit,
): RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(data: ChoiceAwardBean) {
        binding.tvPrize.text = data.awardName
        binding.tvRebatePoint.text = "${RebatePointFormatter.format(data.rebatePoint, false, 0)}返利点"
        binding.tvSelectNum.text = data.selectedCount.toString()
        // The buttons keep the count within 0..selectLimit. With selectLimit 3 and selectedCount
        // 0, only add works; at 3, only reduce works.
        binding.tvSelectNum.isSelected = data.selectedCount > 0
        binding.ivReduceSelect.isEnabled = data.selectedCount > 0
        binding.ivAddSelect.isEnabled = data.selectedCount < data.selectLimit
        // Each bind replaces the listeners, and they pass the bean as it was bound. The shown
        // count changes only after a rebind with new data.
        binding.ivAddSelect.setOnClickListener {
            onPrizeAdd.invoke(data)
        }
        binding.ivReduceSelect.setOnClickListener {
            onPrizeReduce.invoke(data)
        }
    }

}
