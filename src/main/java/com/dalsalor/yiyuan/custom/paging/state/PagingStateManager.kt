/*
 * Drives the views around a paged list from a PagingDataAdapter's load states: a page loading
 * view, a pull-to-refresh layout and the scroll position. attachAdapter must be called once the
 * adapter exists. It routes retry and pull actions to adapter.refresh() and listens to load
 * states. On the refresh path, a callback that returns true has handled the case itself, and the
 * default page view state is skipped.
 */
package com.dalsalor.yiyuan.custom.paging.state

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.custom.refresh.PagingRefreshLayout
import com.dalsalor.yiyuan.http.requester.paging.PagingLoadError
import tsch.stech.qtech.util.AppLogUtil as YYLog
import loading.PageLoadingView
import toast.ToastUtils

class PagingStateManager(
    private val recyclerView: RecyclerView,
    private val pageLoading: PageLoadingView? = null,
    private val refreshLayout: PagingRefreshLayout? = null,

    //加载失败的处理
    private val onLoadFailed: (error: PagingLoadError, isAppend: Boolean) -> Boolean = defaultOnLoadFailed,
    //刷新完成时数据为空的处理
    private val onRefreshEmpty: () -> Boolean = { false },
    //刷新完成时数据非空的处理
    private val onRefreshComplete: () -> Boolean = { false }
) {
    companion object {
        /**
         * Logs and toasts the error message, then returns false so the default page states still
         * apply.
         */
        @Deprecated("")
        val defaultOnLoadFailed: (error: PagingLoadError, isAppend: Boolean) -> Boolean = {it: PagingLoadError, _: Boolean ->
            YYLog.log("PagingStateManager", "加载数据失败: ${it.message}")
            ToastUtils.show(it.message)
            false
        }
    }

    private var adapter: PagingDataAdapter<*, *>? = null

    // Starts as null, so the first load state is always handled. After that, a refresh state is
    // handled only when it is unequal to the last one.
    private var lastRefreshState: LoadState? = null

    fun attachAdapter(adapter: PagingDataAdapter<*, *>) {
        this.adapter = adapter

        initViewActions(adapter)
    }

    private fun initViewActions(adapter: PagingDataAdapter<*, *>) {
	    pageLoading?.setRetryAction {
	        adapter.refresh()
	    }

        refreshLayout?.setRefreshAction {
            adapter.refresh()
        }

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Inserts at position 0 jump the list back to the top. Inserts further down leave the
            // scroll position alone.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                //滚回顶部
                if (positionStart == 0) {
                    recyclerView.scrollToPosition(0)
                }
            }
        })

        adapter.addLoadStateListener {
            handleLoadStates(it)
        }
    }

    private fun isAdapterEmpty(): Boolean {
        // If no adapter was attached, null is compared with 0 and the list counts as not empty.
        return adapter?.itemCount == 0
    }

    private fun updateRefreshEnabled() {
        // Pull-to-refresh stays enabled only when there is no page view, or while it shows EMPTY
        // or GONE. Any other state disables the layout.
        val stateShouldEnabled = pageLoading == null
                || pageLoading.currentState == PageLoadingState.EMPTY
                || pageLoading.currentState == PageLoadingState.GONE
        refreshLayout?.isEnabled = stateShouldEnabled
    }

    private fun handleAppendState(append: LoadState) {
        when (append) {
            is LoadState.Loading -> {}
            is LoadState.NotLoading -> {

            }
            is LoadState.Error -> {

                val error = PagingLoadError.from(append.error)
                // The return value is ignored here, so an append failure never changes the page
                // view.
                onLoadFailed.invoke(error, true)
            }
        }

    }

    private fun handleRefreshState(refresh: LoadState) {
        when (refresh) {
            is LoadState.Loading -> {}
            is LoadState.NotLoading -> {

                // Example: a refresh that ends with 0 items and onRefreshEmpty returning false
                // sets EMPTY. With 5 items and onRefreshComplete returning false it sets GONE.
                refreshLayout?.setRefreshing(false)
                if (isAdapterEmpty()) {
                    if (!onRefreshEmpty.invoke()) {
                        pageLoading?.setState(PageLoadingState.EMPTY)
                    }
                } else {
                    if (!onRefreshComplete.invoke()) {
                        pageLoading?.setState(PageLoadingState.GONE)
                    }
                }
            }
            is LoadState.Error -> {
                val error = PagingLoadError.from(refresh.error)
                refreshLayout?.setRefreshing(false)
                // A refresh error shows ERROR only when the list is empty. If older items are
                // still present, the page view is hidden so they stay visible.
                if (!onLoadFailed.invoke(error, false)) {
                    //刷新出错
                    if (isAdapterEmpty()) {
                        pageLoading?.setState(PageLoadingState.ERROR)
                    } else {
                        pageLoading?.setState(PageLoadingState.GONE)
                    }
                }
            }
        }
        // Runs after every handled refresh state, Loading included, so the enabled flag follows
        // the state just set.
        updateRefreshEnabled()

    }

    private fun handleLoadStates(loadStates: CombinedLoadStates) {
        // Refresh is handled before append, and only when the refresh state has changed.
        if (loadStates.refresh != lastRefreshState) {
            lastRefreshState = loadStates.refresh
            handleRefreshState(loadStates.refresh)
        }
        handleAppendState(loadStates.append)
    }

}
