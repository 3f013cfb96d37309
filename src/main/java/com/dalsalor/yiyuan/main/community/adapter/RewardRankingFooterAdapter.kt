/*
 * Adds a footer row to the reward ranking list. The row appears only once paging reports a
 * NotLoading state with the end of pagination reached. While a page is loading or has failed, no
 * footer item appears.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemRewardRankingFooterBinding

class RewardRankingFooterAdapter : LoadStateAdapter<RewardRankingFooterAdapter.Holder>() {

    class Holder(val binding: ItemRewardRankingFooterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.NotLoading && loadState.endOfPaginationReached
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        return Holder(ItemRewardRankingFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        // Only NotLoading states are displayed as an item, so this makes the footer visible
        // whenever it is bound.
        holder.binding.root.isVisible = loadState is LoadState.NotLoading
    }
}
