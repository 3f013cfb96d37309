/*
 * Shows a single footer row driven by Paging's load state. LoadStateAdapter asks
 * displayLoadStateAsItem whether the row exists, then binds it with the current state.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemNewGameTopicFooterBinding

/** Footer of the new-game lists: a spinner while the next page loads, "no more games" at the end. */
class NewGameTopicFooterAdapter : LoadStateAdapter<NewGameTopicFooterAdapter.Holder>() {

    class Holder(val binding: ItemNewGameTopicFooterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        /**
         * Errors, and a NotLoading state with more pages to come, give no row.
         */
        return loadState is LoadState.Loading || (loadState is LoadState.NotLoading && loadState.endOfPaginationReached)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        return Holder(ItemNewGameTopicFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        // Exactly one of the two parts is visible, since a shown state is either Loading or
        // NotLoading at the end of pagination.
        holder.binding.loadingBar.isVisible = loadState is LoadState.Loading
        holder.binding.noGamesBinding.root.isVisible = loadState is LoadState.NotLoading
    }
}
