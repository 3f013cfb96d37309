/*
 * Shows a paged list of games in a pull-to-refresh RecyclerView, fed by
 * ChoiceGameViewModel.recommendLiveData. Page 1 is requested on init and on every refresh, and the
 * scroll listener requests currentPage + 1 near the bottom. The observer is the only place that
 * updates currentPage and totalPages and clears isLoadingMore. The adapter's load-more state is
 * set to 1 when a next page is requested, 2 when no further page is requested, and 0 after a
 * failed result.
 */
package com.dalsalor.yiyuan.main.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseFragment
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.databinding.FragmentChoiceGameBinding
import com.dalsalor.yiyuan.main.category.adapter.ChoiceGameAdapter
import com.dalsalor.yiyuan.main.category.viewmodel.ChoiceGameViewModel
import com.growingio.android.sdk.autoburry.VdsAgent
import app.base.core.stat.page.bind.fragment.FragmentBinder
import app.base.core.stat.page.bind.fragment.FragmentResolver
import app.core.common.util.ext.SwipeRefreshStyles

class ChoiceGameFragment : BaseFragment<BasePresenter<*>>() {
    private lateinit var binding: FragmentChoiceGameBinding

    private var currentPage = 1
    /**
     * Stays 0 until the first successful result, so a downward scroll near the bottom before then
     * sets state 2 instead of requesting a page.
     */
    private var totalPages = 0
    private var isScrolling = false
    private var isLoadingMore = false
    private var scrollOffset = 0   // 滚动的总偏移量
    /**
     * Assigned in setupRecyclerView and read on every onScrolled call.
     */
    private lateinit var linearLayoutManager : LinearLayoutManager

    private lateinit var adapter: ChoiceGameAdapter

    private val viewModel: ChoiceGameViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChoiceGameBinding.inflate(inflater, container, false)
        // The adapter is built here so that setupRecyclerView can attach it later.
        adapter = ChoiceGameAdapter(context, requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated, so the view is bound to this fragment class before any
        // base-class setup.
        FragmentBinder.bind(view, FragmentResolver.resolve(ChoiceGameFragment::class.java, null, null))
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initData() {
        // The observer is registered before page 1 is requested; a page 1 result makes the adapter
        // replace its items.
        observeData()
        viewModel.loadPage(1)
    }


    override fun initViewProperty() {
        setupRefreshLayout()
        setupRecyclerView()
        binding.loadingView.visibility = View.GONE
        // Reports the visibility change to the VdsAgent SDK, since that SDK is not told about the
        // direct assignment above.
        VdsAgent.onSetViewVisibility(binding.loadingView, View.GONE)
    }

    private fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = linearLayoutManager

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy   // 记录当前页面总共滚动的距离

                // With 20 items the threshold is 16, so position 16 or later triggers a request,
                // but only while dy > 0 (scrolling down) and no request is in flight.
                val lastVisibleItemPosition: Int = linearLayoutManager.findLastVisibleItemPosition()

                // 当距离底部还有 4 个 item 时就开始加载
                if (lastVisibleItemPosition >= linearLayoutManager.itemCount - 4&&dy>0 && !isLoadingMore) {
                    // Example: currentPage 2 and totalPages 5 requests page 3.
                    if (currentPage < totalPages) {
                        adapter.setLoadMoreState(1)
                        viewModel.loadPage(currentPage + 1)
                        // This flag blocks repeated onScrolled calls from requesting the same page
                        // twice. Any result in the observer, success or failure, clears it.
                        isLoadingMore = true
                    } else {
                        adapter.setLoadMoreState(2)
                    }
                }
            }
        })
    }

    private fun setupRefreshLayout() {
        SwipeRefreshStyles.applyDefaultStyle(binding.refreshLayout)
        binding.refreshLayout.setOnRefreshListener {
            // Reloads page 1 without touching currentPage; paging state changes only when the
            // result arrives.
            viewModel.loadPage(1)
        }
    }


    private fun observeData() {
        // Every result, success or failure, first clears isLoadingMore and the refresh spinner, so
        // both paths unblock further requests.
        viewModel.recommendLiveData.observe(this) { result ->
            isLoadingMore = false
            binding.refreshLayout.isRefreshing = false
            // A nonzero code leaves currentPage unchanged, so the next qualifying scroll asks for
            // the same page again.
            if (result.code != 0) {
                showErrorMsg(result.message)
                adapter.setLoadMoreState(0)
                return@observe
            }

            totalPages = result.dataPage.totalPages
            // Example: pageNo 3 with totalPages 5 allows page 4 to be requested next.
            currentPage = result.dataPage.pageNo

            // 如果是第一页，重置adapter；否则就是加载更多
            val isFirstPage = result.dataPage.pageNo == 1
            adapter.setData(result, isFirstPage)

            // 检查是否加载完所有数据
            if (result.dataPage.result.isEmpty() || currentPage >= totalPages) {
                // Runs when the returned page is empty or pageNo has reached totalPages, e.g. 5 of
                // 5.
                adapter.setLoadMoreState(2)
            }
        }
    }

    companion object {
        fun newInstance(): ChoiceGameFragment {
            return ChoiceGameFragment()
        }
    }
}
