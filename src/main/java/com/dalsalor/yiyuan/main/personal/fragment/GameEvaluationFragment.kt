/*
 * Shows a paged list of game comments published by the user whose open id is passed to
 * newInstance, and reloads that list from the first page when a comment is sent. lazyLoad builds
 * the adapter, gives it the view's lifecycle scope, and then observes the view model before
 * requesting page 1. Each page the view model emits is appended to the results list that the
 * adapter displays. The event bus subscriber clears this same list before the reload, which relies
 * on the observer already being registered. Failures and successes both finish loading and reset
 * the footer.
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
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.databinding.FragmentGameEvaluationBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCommentAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalPublishCommentVM
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 游戏评价列表 Fragment
 */
class GameEvaluationFragment : BTBaseFragment() {
    companion object {
        fun newInstance(openId: String): GameEvaluationFragment {
            val fragment = GameEvaluationFragment()
            val bundle = Bundle()
            bundle.putString("open_id", openId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by lazy { FragmentGameEvaluationBinding.inflate(layoutInflater) }
    /**
     * Owns the current page number that the load-more listener and the observer read.
     */
    private val viewModel: PersonalPublishCommentVM by viewModels()
    private var adapter: PersonalCommentAdapter? = null
    private var totalPages: Int = 0
    /**
     * The adapter holds this same list instance, so it is cleared in place and never reassigned.
     */
    private val results = arrayListOf<PersonalPublishCommentResult>()

    private var openId = ""

    /**
     * Called on the main thread for events posted to this tag. Only the "sendCommentSuccess"
     * message triggers a reload, and any other message is ignored.
     */
    @Subscriber(tag = "personal_comment_data_update", mode = ThreadMode.MAIN)
    private fun updateComment(msg: String) {
        if (msg == "sendCommentSuccess") {
            // The adapter is notified of the cleared list. The reloaded page then arrives with
            // oldSize 0 and triggers a full refresh.
            results.clear()
            adapter?.notifyDataSetChanged()
            // Requests page 1 directly, with the same effect as loadPage(1).
            viewModel.loadPublishComments(openId, 1, ::showErrorMsg)
        }
    }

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
     * Failure callback for the view model: it stops the loading indicator and sets the footer from
     * the items already loaded.
     */
    override fun showErrorMsg(msg: String?) {
        binding.commentList.finishLoading()
        updateEmptyState()
    }

    private fun initView() {
        // The adapter receives the view's lifecycle scope, so any work it launches there ends when
        // the view is destroyed.
        adapter = PersonalCommentAdapter(results, viewLifecycleOwner.lifecycleScope)
        binding.commentList.layoutManager = LinearLayoutManager(requireActivity())
        binding.commentList.adapter = adapter
        binding.commentList.setOnLoadListener {
            // Example: on page 1 of 2, page 2 is requested with a loading footer. On page 2 of 2,
            // the footer switches to no-more.
            var page = viewModel.currentPageNo()
            if (page < totalPages) {
                adapter?.setFooterState(PersonalCollectAdapter.LoadState2.loading)
                loadPage(++page)
            } else {
                adapter?.setFooterState(PersonalCollectAdapter.LoadState2.noMore)
            }
        }
    }

    private fun initData() {
        viewModel.data.observe(viewLifecycleOwner, Observer { data ->
            totalPages = data.totalPages
            // Empty pages add nothing but still refresh totalPages and the footer.
            if (data.result.isNotEmpty()) {
                val oldSize = this.results.size
                val newSize = data.result.size
                this.results.addAll(data.result)
                // True once the current page reaches totalPages, such as page 2 of 2.
                adapter?.setLastMarked(data.totalPages <= viewModel.currentPageNo())
                // This is also the path taken after a reload, because the list was cleared first.
                if (oldSize == 0) {
                    adapter?.notifyDataSetChanged()
                } else {
                    adapter?.notifyItemRangeInserted(oldSize, newSize)
                }
            }
            binding.commentList.finishLoading()
            updateEmptyState()
        })
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        viewModel.loadPublishComments(openId, page, ::showErrorMsg)
    }

    private fun updateEmptyState() {
        // No items shows the empty footer, and any items shows the no-more footer, which replaces
        // the loading state.
        if (results.isEmpty()) {
            adapter?.setFooterState(PersonalCollectAdapter.LoadState2.empty)
        } else {
            adapter?.setFooterState(PersonalCollectAdapter.LoadState2.noMore)
        }
    }
}
