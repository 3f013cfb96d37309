/*
 * Base adapter for paged lists whose footer asks for the next page when it scrolls into view. A
 * small state machine drives it: when the footer attaches in the wait state,
 * LoadMoreCallback.onLoadMore is called and the state moves to loading. The caller then calls
 * setLoadFailed(false) to go back to wait, which lets the next attach load again, or
 * setLoadFailed(true) to show the failed state. refreshLoadState turns loading back into wait but
 * keeps failed.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.core.feature.callback.download.LoadMoreCallback
import com.dalsalor.yiyuan.databinding.ItemLoadingBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.LoadingViewHolder

/**
 * Adds one loading footer (view type 100) after the data rows. Subclasses supply the rows through
 * getDataCount, onCreateDataViewHolder and onBindDataViewHolder.
 */
abstract class LoadAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var hasLoadMore = false
    private var loadMoreListener: LoadMoreCallback? = null
    private var loadState = 0 //0-等待 1-正在加载 2-加载失败

    override fun getItemCount(): Int {
        // The footer is counted only when a listener is set and at least one data row exists: 10
        // rows give 11 items, and 0 rows give 0.
        return if (hasLoadMore && loadMoreListener != null && getDataCount() != 0)
            getDataCount() + 1 else getDataCount()
    }

    override fun getItemViewType(position: Int): Int {
        // Any position at or past the data count is the footer; with 10 rows that is position 10.
        if (position >= getDataCount())
            return 100
        return getDataViewType(position)
    }

    /**
     * Subclasses must not return 100 here, or their rows would get the loading holder.
     */
    protected open fun getDataViewType(position: Int): Int {
        return DEFAULT_TYPE
    }

    abstract fun getDataCount(): Int
    protected abstract fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): T
    protected abstract fun onBindDataViewHolder(holder: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 100) {
            val binding = ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LoadingViewHolder(binding)
        }
        return onCreateDataViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The STATE_WAIT check makes onLoadMore fire once per wait period, so attaching again
        // while loading or failed does nothing.
        if (holder is LoadingViewHolder) {
            loadMoreListener?.let {
                if (loadState == STATE_WAIT) {
                    it.onLoadMore()
                    loadState = STATE_LOADING
                    holder.setLoadState(STATE_LOADING)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {
            holder.setLoadState(loadState)
        } else {
            // Every non-footer holder came from onCreateDataViewHolder, so this unchecked cast to
            // T holds.
            onBindDataViewHolder(holder as T, position)
        }


    }

    fun setLoadFailed(loadFailed: Boolean) {
        loadState = if (loadFailed) STATE_FAILED else STATE_WAIT
        // The footer sits at position getDataCount(), so only that row is redrawn.
        notifyItemChanged(getDataCount())
    }

    fun setLoadMoreListener(loadMoreListener: LoadMoreCallback) {
        this.loadMoreListener = loadMoreListener
        // The parameter cannot be null, so this always sets hasLoadMore to true.
        hasLoadMore = this.loadMoreListener != null
    }

    fun refreshLoadState() {
        // Loading or wait becomes wait, and failed stays failed.
        loadState = if (loadState == STATE_FAILED) STATE_FAILED else STATE_WAIT
        notifyItemChanged(getDataCount())
    }

    companion object {
        const val DEFAULT_TYPE = 0
        private const val STATE_WAIT = 0
        private const val STATE_LOADING = 1
        private const val STATE_FAILED = 2
    }
}
