/*
 * Shows the user's followed games in a paged list with pull-to-refresh and load-more. lazyLoad
 * wires the adapter, the swipe layout and the load-more listener, starts the first refresh, then
 * observes the view model's pageData. Each emitted page goes through handleDataLoaded, which
 * resets the list on page 1 and appends otherwise. Failures from either refresh or load-more reach
 * showLoadError through a fresh ErrorCallback.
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
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult
import com.dalsalor.yiyuan.databinding.FragmentMyFollowGamesBinding
import com.dalsalor.yiyuan.main.user.adapter.MyFollowGamesAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MyFollowGamesViewModel
import com.norteria.yiyuan.R
import app.common.base.recycler.load.listener.LoadMoreListener
import tsch.stech.qtech.visibility.ErrorCallback

class MyFollowGamesFragment : BTBaseFragment() {

    companion object {
        fun newInstance(): MyFollowGamesFragment {
            return MyFollowGamesFragment()
        }
    }

    /**
     * Assigned only in onCreateView; lazyLoad, handleDataLoaded and showLoadError read it, so they
     * must run after onCreateView or the lateinit access throws.
     */
    private lateinit var binding: FragmentMyFollowGamesBinding
    private lateinit var adapter: MyFollowGamesAdapter

    /**
     * Handed to the adapter and changed only in handleDataLoaded, which notifies the adapter after
     * each change.
     */
    private var items: MutableList<Any> = mutableListOf()

    private val viewModel by viewModels<MyFollowGamesViewModel>()

    override fun lazyLoad() {
        super.lazyLoad()
        adapter = MyFollowGamesAdapter(requireActivity(), items)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        binding.swipeRefreshLayout.apply {
            setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            setColorSchemeResources(R.color.appColor)
            // A swipe re-requests page 1, so the observer later sees pageNo 1 and clears the old
            // rows.
            setOnRefreshListener { refreshData() }
        }

        adapter.setLoadMoreListener(createLoadMoreListener())
        viewModel.refresh(createErrorCallback())

        // Registered after the refresh call; the observer receives the page whenever pageData is
        // set.
        viewModel.pageData.observe(viewLifecycleOwner, createDataObserver())
    }

    private fun createLoadMoreListener(): LoadMoreListener {
        return object : LoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadNextPage(createErrorCallback())
            }
        }
    }

    private fun createDataObserver(): Observer<PageData<MyFollowGamesResult>> {
        return Observer<PageData<MyFollowGamesResult>> {
            handleDataLoaded(it)
        }
    }

    private fun handleDataLoaded(pageData: PageData<MyFollowGamesResult>) {
        // A page-1 result replaces rows only when some are shown, so the first load skips the full
        // reset.
        if (items.size > 0 && pageData.pageNo == 1) {
            items.clear()
            adapter.notifyDataSetChanged()
        }
        // Example: 20 rows shown and page 2 brings 10, so rows 20 to 29 are reported inserted;
        // after a page-1 reset lastIndex is 0.
        val lastIndex = items.size
        val size = pageData.result.size
        items.addAll(pageData.result)
        adapter.notifyItemRangeInserted(lastIndex, size)
        // Passes true once the page number reaches or passes totalPages, e.g. page 3 of 3.
        adapter.setLoadFailed(pageData.pageNo >= pageData.totalPages)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun createErrorCallback(): ErrorCallback<String> {
        return ErrorCallback {
            showLoadError(it)
        }
    }

    private fun showLoadError(code: String?) {
        // Resets the adapter's load state and stops the spinner, so a failure in either refresh or
        // load-more does not leave a loading indicator running.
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
        binding = FragmentMyFollowGamesBinding.inflate(inflater, container, false)
        return binding.root
    }

}
