/*
 * Shows a paged list of articles published by the user whose open id is passed to newInstance, and
 * opens an article's circle when it is tapped. The open id is read from the arguments in onCreate.
 * Once the base class calls lazyLoad, the adapter and the load-more listener are set up, and then
 * page 1 is requested. Each page the view model emits is appended to the shared results list that
 * the adapter displays. Failures reach showErrorMsg through the callback passed to the view model,
 * and both paths end by stopping the loading indicator and setting the footer.
 */
package com.dalsalor.yiyuan.main.personal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.FragmentCommunityCommentBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalPublishArticleAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalPublishArticleVM
import tsch.stech.sq.analytics.EventReporter

/**
 * 社区文章列表 Fragment
 */
class CommunityPostFragment : BTBaseFragment() {
    companion object {
        /**
         * Stores the open id under "open_id", the key onCreate reads back.
         */
        fun newInstance(openId: String): CommunityPostFragment {
            val fragment = CommunityPostFragment()
            val bundle = Bundle()
            bundle.putString("open_id", openId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lazy, so one binding exists per fragment instance and onCreateView returns the same root
     * each time it runs.
     */
    private val binding by lazy { FragmentCommunityCommentBinding.inflate(layoutInflater) }
    private val viewModel: PersonalPublishArticleVM by viewModels()
    /**
     * Null until initView runs, so the calls through adapter?. before then have no effect.
     */
    private var adapter: PersonalPublishArticleAdapter? = null
    private var totalPages: Int = 0
    /**
     * Backing list that the adapter receives. Pages are appended to this same instance, so it is
     * never replaced.
     */
    private val results = arrayListOf<PersonalPublishArticleResult>()

    /**
     * Stays empty when the fragment was created without arguments.
     */
    private var openId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            openId = bundle.getString("open_id", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun lazyLoad() {
        super.lazyLoad()
        initView()
        initData()
    }

    /**
     * Given to the view model as its failure callback, so a failed page stops the loading
     * indicator and leaves the footer matching whatever items are already loaded.
     */
    override fun showErrorMsg(msg: String?) {
        binding.commentList.finishLoading()
        updateEmptyState()
    }

    private fun initView() {
        adapter = PersonalPublishArticleAdapter(results)
        binding.commentList.layoutManager = LinearLayoutManager(requireActivity())
        binding.commentList.adapter = adapter
        binding.commentList.setMode(1)
        binding.commentList.setOnLoadListener {
            // Example: on page 2 of 3, the footer shows loading and page 3 is requested. On page 3
            // of 3, only the no-more footer is set.
            var page = viewModel.currentPageNo()
            if (page < totalPages) {
                adapter?.setFooterState(PersonalCollectAdapter.LoadState2.loading)
                loadPage(++page)
            } else {
                adapter?.setFooterState(PersonalCollectAdapter.LoadState2.noMore)
            }
        }
        adapter?.setOnClickListener { article ->
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // An article with an empty circleTid returns here, so it neither opens a circle
                // nor reports a click.
                val id = article.circleTid.takeIf { it.isNotEmpty() } ?: return@launchWhenResumed
                val context = requireContext()
                // Runs inside launchWhenResumed, so the navigation and the report wait until the
                // view's lifecycle is at least resumed.
                NimEnterHelper.instance.openGamersCircle(
                    context,
                    JumpEnterBean.create(
                        id,
                        1,
                        2,
                        NimEnterSourceType.PERSONAL_ARTICLE
                    )
                )
                EventReporter.reportProfileCommunityEnterClick(
                    article.communityId,
                    article.communityName,
                    article.commentId,
                    article.circleId,
                    article.circleName,
                    getSelfString()
                )
            }
        }
    }

    private fun getSelfString(): String {
        // Reports an empty string when the view's context is not a PersonalCenterActivity.
        return (binding.root.context as? PersonalCenterActivity)?.selfString() ?: ""
    }

    private fun initData() {
        viewModel.data.observe(viewLifecycleOwner, Observer { data ->
            totalPages = data.totalPages
            // An empty page leaves the list untouched, but totalPages, the footer and the loading
            // indicator are still updated.
            if (data.result.isNotEmpty()) {
                val oldSize = this.results.size
                val newSize = data.result.size
                this.results.addAll(data.result)
                // Marks the last item once the view model's current page reaches totalPages, for
                // example page 3 of 3.
                adapter?.setLastMarked(data.totalPages <= viewModel.currentPageNo())
                // The first batch fully refreshes the list. Later batches only insert their range,
                // for example 10 existing plus 10 new gives notifyItemRangeInserted(10, 10).
                if (oldSize == 0) {
                    adapter?.notifyDataSetChanged()
                } else {
                    adapter?.notifyItemRangeInserted(oldSize, newSize)
                }
            }
            // Runs after every page, so it replaces the loading footer set by the load-more
            // listener.
            updateEmptyState()
            binding.commentList.finishLoading()
        })
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        viewModel.loadPublishArticles(openId, page, ::showErrorMsg)
    }

    /**
     * The footer is the empty state when nothing has loaded, and no-more otherwise.
     */
    private fun updateEmptyState() {
        if (results.isEmpty()) {
            adapter?.setFooterState(PersonalCollectAdapter.LoadState2.empty)
        } else {
            adapter?.setFooterState(PersonalCollectAdapter.LoadState2.noMore)
        }
    }
}
