/*
 * Shows the user's played games in a paged list with pull-to-refresh and load-more. lazyLoad sets
 * up the adapter, the swipe layout and the load-more hook, requests page 1 and then observes
 * gameList. Every page arrives in handleDataLoaded, where page 1 replaces existing rows and later
 * pages are appended. Refresh and load-more errors both end in showLoadError, which stops the
 * spinners and shows the message.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.game.MyGameResult
import com.dalsalor.yiyuan.databinding.FragmentMyPlayGameBinding
import com.dalsalor.yiyuan.main.user.adapter.MyGameAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MyGameViewModel
import com.norteria.yiyuan.R
import app.common.base.recycler.load.listener.LoadMoreListener
import tsch.stech.qtech.visibility.ErrorCallback

class MyPlayGamesFragment : BTBaseFragment() {

    companion object {
        fun newInstance(): MyPlayGamesFragment {
            return MyPlayGamesFragment()
        }
    }

    /**
     * Set in onCreateView; lazyLoad and the later handlers need it already assigned, otherwise the
     * lateinit read throws.
     */
    private lateinit var binding: FragmentMyPlayGameBinding
    private lateinit var adapter: MyGameAdapter
    /**
     * Given to the adapter; handleDataLoaded is the one place that changes it, always followed by
     * an adapter notification.
     */
    private var items: MutableList<Any> = mutableListOf()
    private val viewModel by viewModels<MyGameViewModel>()

    override fun lazyLoad() {
        super.lazyLoad()
        adapter = MyGameAdapter(requireActivity(), items)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Lets RecyclerView keep up to 500 off-screen item views for reuse without rebinding.
        binding.recyclerView.setItemViewCacheSize(500)

        //  进行一些初始化：
        //  1. 设置刷新圆形ProgressBar的样式，颜色，监听器等
        binding.swipeRefreshLayout.apply {
            setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireActivity(), R.color.white))
            setColorSchemeResources(R.color.appColor)
            setOnRefreshListener { refreshData() }
        }

        adapter.setLoadMoreListener(createLoadMoreListener())

        viewModel.refresh(createErrorCallback())
        // The observer handles every gameList update, whether from refresh or from loadNextPage.
        viewModel.gameList.observe(viewLifecycleOwner, createDataObserver())
    }

    private fun createLoadMoreListener(): LoadMoreListener {
        return object : LoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadNextPage(createErrorCallback())
            }
        }
    }

    private fun createDataObserver(): Observer<PageData<MyGameResult>> {
        return Observer<PageData<MyGameResult>> {
            handleDataLoaded(it)
        }
    }

    private fun handleDataLoaded(pageData: PageData<MyGameResult>) {
        // Clears only when rows exist and page 1 came back, as after a pull-to-refresh; an empty
        // first load goes straight to the append.
        if (items.size > 0 && pageData.pageNo == 1) {
            items.clear()
            adapter.notifyDataSetChanged()
        }

        // Example: with 15 rows and a page of 15, notifyItemRangeInserted(15, 15) covers rows 15
        // to 29.
        val lastIndex = items.size
        val size = pageData.result.size

        items.addAll(pageData.result)
        adapter.notifyItemRangeInserted(lastIndex, size)
        // True when pageNo is at least totalPages, e.g. page 4 with totalPages 4.
        adapter.setLoadFailed(pageData.pageNo >= pageData.totalPages)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun createErrorCallback(): ErrorCallback<String> {
        return ErrorCallback<String> {
            showLoadError(it)
        }
    }

    /**
     * Shared by refresh and load-more failures: resets the adapter's load state, ends the refresh
     * spinner, then shows the message for the given code.
     */
    private fun showLoadError(code: String?) {
        adapter.refreshLoadState()
        binding.swipeRefreshLayout.isRefreshing = false
        showErrorMsg(code)
    }

    private fun refreshData() {
        viewModel.refresh(createErrorCallback())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyPlayGameBinding.inflate(inflater, container, false)
        return binding.root
    }

}
