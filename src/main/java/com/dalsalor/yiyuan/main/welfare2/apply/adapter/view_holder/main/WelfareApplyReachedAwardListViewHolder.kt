/*
 * Shows a welfare name over its reached tiers, which a nested WelfareApplyReachedAwardAdapter
 * lists. The holder keeps that adapter for its whole life and only hands it a new list on each
 * bind.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyReachedAwardListBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyReachedAwardListBinding
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.WelfareApplyReachedAwardAdapter

internal class WelfareApplyReachedAwardListViewHolder(
    private val binding: ItemWelfareApplyReachedAwardListBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = WelfareApplyReachedAwardAdapter()

    init {
        // This is set up once per holder, not per bind, so recycling reuses the same nested list.
        binding.rvAwards.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvAwards.adapter = adapter
    }

    fun bind(data: WelfareApplyReachedAwardListBean) {
        binding.tvWelfareName.text = data.welfareName
        adapter.submitList(data.rewards)
    }
}
