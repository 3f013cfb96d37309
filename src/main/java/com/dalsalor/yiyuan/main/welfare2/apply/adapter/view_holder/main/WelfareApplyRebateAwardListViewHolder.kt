/*
 * Draws one rebate tier block: the activity title, a rewards title shown only on the first block,
 * and the tier's awards in a nested list. The nested adapter and its layout manager are created
 * once in init and reused.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRebateAwardListBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRebateAwardListBinding
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.WelfareApplyRebateAwardAdapter

internal class WelfareApplyRebateAwardListViewHolder(
    private val binding: ItemWelfareApplyRebateAwardListBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = WelfareApplyRebateAwardAdapter()

    init {
        binding.rvAwards.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvAwards.adapter = adapter
    }

    fun bind(data: WelfareApplyRebateAwardListBean) {
        // Only the first tier block shows the rewards title above it.
        binding.tvRewardTitle.visibility = if (data.isFirst) View.VISIBLE else View.GONE
        binding.tvRewardTitle.text = data.rewardTitle
        binding.tvActivityTitle.text = data.activityTitle
        // submitList lets ListAdapter diff against what this holder showed before, even when that
        // was another block.
        adapter.submitList(data.awardList)
    }
}
