/*
 * Decides when the paging footer row appears and builds its view holder. It passes the wrapped
 * PagingDataAdapter's retry to the holder, so tapping a failed footer requests the failed page
 * again.
 */
package com.dalsalor.yiyuan.custom.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import com.dalsalor.yiyuan.databinding.ItemPagingFooterBinding

class PagingLoadingFooterAdapter(
    private val adapter: PagingDataAdapter<*, *>,
) : LoadStateAdapter<PagingLoadingFooterViewHolder>() {
    /**
     * A load in progress always shows the footer. When not loading, it shows only if the list has
     * items and the end is reached. An error shows only if items are already on screen, so an
     * error with itemCount 0 hides the footer.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return when(loadState) {
            /**
             * The Paging library is in the process of loading the list
             */
            is LoadState.Loading -> true
            /**
             * The Paging library is not currently loading additional items.
             */
            is LoadState.NotLoading -> adapter.itemCount > 0 && loadState.endOfPaginationReached
            is LoadState.Error -> adapter.itemCount > 0
        }
    }

    /**
     * Each holder gets a bound reference to adapter::retry, so taps go to the same
     * PagingDataAdapter whose item count the visibility rule reads.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState,
    ) = PagingLoadingFooterViewHolder(
        binding = ItemPagingFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        adapter::retry
    )

    override fun onBindViewHolder(
        holder: PagingLoadingFooterViewHolder,
        loadState: LoadState,
    ) {
        holder.bindState(loadState)
    }
}
