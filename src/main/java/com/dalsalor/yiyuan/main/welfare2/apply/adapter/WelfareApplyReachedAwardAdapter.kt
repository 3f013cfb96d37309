/*
 * Shows one reached-award block's tiers as rows. Each WelfareApplyReachedTierBean goes to
 * WelfareApplyReachedAwardViewHolder, and ListAdapter diffs each list that
 * WelfareApplyReachedAwardListViewHolder submits against the previous one.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyReachedTierBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyReachedAwardBinding
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyReachedAwardViewHolder

/** The reached tiers inside a reached-award block, one row each. */
internal class WelfareApplyReachedAwardAdapter :
    ListAdapter<WelfareApplyReachedTierBean, WelfareApplyReachedAwardViewHolder>(object : DiffUtil.ItemCallback<WelfareApplyReachedTierBean>() {
        /**
         * contentId is the key, so a tier whose content changes but keeps its id is updated in
         * place instead of being removed and re-added.
         */
        override fun areItemsTheSame(oldItem: WelfareApplyReachedTierBean, newItem: WelfareApplyReachedTierBean) = oldItem.contentId == newItem.contentId
        override fun areContentsTheSame(oldItem: WelfareApplyReachedTierBean, newItem: WelfareApplyReachedTierBean) = oldItem == newItem
    }) {

    // There is a single view type; every row is inflated from the same layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WelfareApplyReachedAwardViewHolder(
        ItemWelfareApplyReachedAwardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: WelfareApplyReachedAwardViewHolder, position: Int) = holder.bind(getItem(position))
}
