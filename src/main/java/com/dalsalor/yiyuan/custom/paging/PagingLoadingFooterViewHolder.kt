/*
 * Renders one footer row from a paging LoadState: a spinner only while loading, one message per
 * state, and a click handler only in the error state.
 */
package com.dalsalor.yiyuan.custom.paging

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemPagingFooterBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

open class PagingLoadingFooterViewHolder(
    private val binding: ItemPagingFooterBinding,
    private val retry: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    open fun bindState(loadState: LoadState) {
        binding.loadingPb.isVisible = loadState is LoadState.Loading
        binding.messageText.text = when (loadState) {
            is LoadState.Loading -> ResExpFun.getString2(R.string.loading)
            is LoadState.NotLoading -> ResExpFun.getString2(R.string.string_not_more)
            is LoadState.Error -> "加载失败，点击重试"
        }
        // Holders are reused, so the listener is cleared in every other state. Otherwise a row
        // rebound from Error to Loading would still retry when tapped.
        if (loadState is LoadState.Error) {
            binding.root.setOnClickListener { retry() }
        } else {
            binding.root.setOnClickListener(null)
        }
    }
}
