/*
 * Lists a rebate tier's WelfareApplyRebateAwardBean rows. WelfareApplyRebateAwardListViewHolder
 * submits the tier's awardList, and ListAdapter works out the changes from the previous list.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRebateAwardBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRebateAwardBinding
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyRebateAwardViewHolder

/** The awards of one rebate tier, one row each. */
internal class WelfareApplyRebateAwardAdapter :
    ListAdapter<WelfareApplyRebateAwardBean, WelfareApplyRebateAwardViewHolder>(object : DiffUtil.ItemCallback<WelfareApplyRebateAwardBean>() {
        /**
         * Awards are keyed by name, so within one tier two awards with the same awardName are
         * taken for the same item, and a renamed award counts as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: WelfareApplyRebateAwardBean, newItem: WelfareApplyRebateAwardBean) = oldItem.awardName == newItem.awardName
        override fun areContentsTheSame(oldItem: WelfareApplyRebateAwardBean, newItem: WelfareApplyRebateAwardBean) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WelfareApplyRebateAwardViewHolder(
        ItemWelfareApplyRebateAwardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    // Binding is left to the view holder.
    override fun onBindViewHolder(holder: WelfareApplyRebateAwardViewHolder, position: Int) = holder.bind(getItem(position))
}
