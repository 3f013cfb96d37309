/*
 * Shows one tag's rank list page by page, with pages loaded through the view model's rankList
 * LiveData. The factory stores the tag ids and names in the arguments. onCreateView reads them
 * back, builds the adapter over the shared results list and starts observing. onResume requests
 * page 1 when results is empty, and the recycler's load listener asks for the next page while
 * currentPage is below totalPages. Every response passes through onRankLoaded, which resets or
 * appends results, steps the page back on error codes and updates the adapter's load state.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import tsch.stech.qtech.util.DimenUtils
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.FragmentRankListBinding
import com.dalsalor.yiyuan.main.home.adapter.RankAdapter
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter

class RankSubFragment : BTBaseFragment() {

    /**
     * Set true in onResume and false in onDestroy; requestPage does nothing while it is false.
     */
    private var active = false
    private var binding: FragmentRankListBinding? = null
    private var gameTagId: Int = 0
    private var adapter: RankAdapter? = null
    private var tagId: Int = 0
    /**
     * The adapter receives this same list, so each change made in onRankLoaded must be followed by
     * a notify call.
     */
    private val results = ArrayList<RankListBean.DataPage.Result>()
    private val viewModel by viewModels<RecommendVM>()
    private var currentPage = 1
    /**
     * Starts at 1, so loadMore only reports noMore until the first successful response sets the
     * real count.
     */
    private var totalPages = 1
    private var tagName: String = ""

    companion object {
        fun newInstance(tagId: Int, gameTagId: Int, name: String, tagDesc: String): RankSubFragment {
            val arguments = Bundle()
            arguments.putInt("tagId", tagId)
            arguments.putString("tagName", name)
            arguments.putString("tagRankingDesc", tagDesc)
            arguments.putInt("gameTagId", gameTagId)
            val rankListSubFragment = RankSubFragment()
            rankListSubFragment.arguments = arguments
            return rankListSubFragment
        }
    }

    private fun requestPage(page: Int) {
        // Requests are dropped before the first onResume and after onDestroy; currentPage advances
        // only when a request is actually sent, and steps back if that request fails.
        if (!active) return
        currentPage = page
        viewModel.loadRankList(tagId, page)
    }

    private fun stopLoadMore() {
        binding?.recyclerView?.finishLoading()
    }

    /**
     * Empty wins over noMore; for example, 20 results with currentPage 3 and totalPages 3 gives
     * noMore, and any other case leaves the state unchanged.
     */
    private fun updateEmptyState() {
        if (results.isEmpty()) {
            adapter?.setLoadState(PersonalCollectAdapter.LoadState2.empty)
        } else if (currentPage >= totalPages) {
            adapter?.setLoadState(PersonalCollectAdapter.LoadState2.noMore)
        }
    }

    private fun setupList(binding: FragmentRankListBinding) {
        // Missing ids fall back to -1, and requireArguments throws if there is no bundle, so
        // instances must come from newInstance.
        tagId = requireArguments().getInt("tagId", -1)
        tagName = requireArguments().getString("tagName", "")
        gameTagId = requireArguments().getInt("gameTagId", -1)
        val offset = DimenUtils.dpToPx(8, context)
        val tagRankingDesc = requireArguments().getString("tagRankingDesc") ?: ""
        adapter = RankAdapter(this, tagRankingDesc, results, tagId, gameTagId, tagName)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
        binding.recyclerView.addItemDecoration(MarginDecoration(0, 0, 0, offset))
        binding.recyclerView.setMode(1)
        binding.recyclerView.setOnLoadListener { loadMore() }
    }

    /**
     * For example, currentPage 2 and totalPages 5 sets loading and asks for page 3; while
     * inactive, requestPage returns and currentPage stays 2.
     */
    private fun loadMore() {
        if (currentPage < totalPages) {
            adapter?.setLoadState(PersonalCollectAdapter.LoadState2.loading)
            requestPage(currentPage + 1)
        } else {
            adapter?.setLoadState(PersonalCollectAdapter.LoadState2.noMore)
        }
    }

    /**
     * Code -1 and every other non-zero code both step currentPage back, never below 1, so the next
     * loadMore asks for the same page again.
     */
    private fun onRankLoaded(rankList: RankListBean) {
        when (rankList.code) {
            -1 -> {
                if (currentPage > 1) currentPage--
                if (!isDetached) showToast_("系统错误")
            }
            0 -> {
                // A null dataPage is replaced with a default-built one, so the code below needs no
                // null checks.
                val dataPage = rankList.dataPage ?: RankListBean.DataPage()
                totalPages = dataPage.totalPages
                adapter?.setNoMore(currentPage >= dataPage.totalPages)
                // A page-1 response replaces the list, and later pages append to it.
                if (currentPage == 1) results.clear()
                if (dataPage.result.isNotEmpty()) {
                    val start = results.size
                    val count = dataPage.result.size
                    results.addAll(dataPage.result)
                    // A start of 0 means the list was empty, so it is fully refreshed; with 20
                    // rows held and 20 new ones, the call is notifyItemRangeInserted(20, 20).
                    if (start == 0) {
                        adapter?.notifyDataSetChanged()
                    } else {
                        adapter?.notifyItemRangeInserted(start, count)
                    }
                }
            }
            else -> {
                if (currentPage > 1) currentPage--
                if (!isDetached) showToast_(rankList.message)
            }
        }
        // Runs for every code, so the loading indicator and the loading view are cleared even
        // after an error.
        stopLoadMore()
        updateEmptyState()
        binding?.emptyView?.visibility = View.GONE
        binding?.emptyView?.hideLoading()
    }

    private fun initData() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.rankList.observe(viewLifecycleOwner, createObserver())
    }

    private fun createObserver(): Observer<RankListBean> {
        return Observer {
            onRankLoaded(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRankListBinding.inflate(inflater, container, false)
        setupList(binding!!)
        initData()
        return binding!!.root
    }

    override fun onDestroy() {
        active = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        active = true
        // Data already held is not fetched again on resume; the loading view stays until
        // onRankLoaded hides it.
        if (results.isEmpty()) {
            binding?.emptyView?.visibility = View.VISIBLE
            binding?.emptyView?.showLoading()
            requestPage(1)
        }
    }
}
