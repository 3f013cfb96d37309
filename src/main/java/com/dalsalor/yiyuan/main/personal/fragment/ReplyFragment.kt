/*
 * Shows a paged list of reply items for the user whose open id is passed in, and follows the same
 * load cycle. lazyLoad wires the adapter and requests page 1, and each page the view model posts
 * through data is appended to replies. The load listener asks for the page after currentPageNo()
 * until totalPages is reached. Footer states are PersonalCollectAdapter.LoadState2 values passed
 * through setFooterState.
 */
package com.dalsalor.yiyuan.main.personal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean
import com.dalsalor.yiyuan.databinding.FragmentReplayLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalReplayAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalReplayVM

class ReplyFragment : BTBaseFragment() {

    companion object {
        /**
         * The open id is stored under "open_id" and read back in onCreate; missing arguments leave
         * it empty.
         */
        fun newInstance(openId: String): ReplyFragment {
            val fragment = ReplyFragment()
            val bundle = Bundle()
            bundle.putString("open_id", openId)
            fragment.arguments = bundle
            return fragment
        }
    }

    var adapter: PersonalReplayAdapter? = null
    val viewModel: PersonalReplayVM by viewModels()
    var openId: String = ""

    /**
     * Stays 0 until a page arrives, so an early load-more attempt shows noMore.
     */
    var totalPages: Int = 0

    /**
     * The same list instance is given to PersonalReplayAdapter; it is only appended to.
     */
    val replies: ArrayList<PersonalReplayBean> = arrayListOf()

    /**
     * Created once per fragment instance and reused by every onCreateView call.
     */
    val binding: FragmentReplayLayoutBinding by lazy {
        FragmentReplayLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            openId = it.getString("open_id", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * initView must run first because the callbacks set up in initData go through the adapter.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initView()
        initData()
    }

    fun onLoadMore() {
        // Example: currentPageNo() 1 with totalPages 4 shows a loading footer and requests page 2;
        // at 4 of 4 it shows noMore and sends no request.
        val nextPage = viewModel.currentPageNo()
        if (nextPage < totalPages) {
            adapter?.setFooterState(PersonalCollectAdapter.LoadState2.loading)
            loadPage(nextPage + 1)
        } else {
            adapter?.setFooterState(PersonalCollectAdapter.LoadState2.noMore)
        }
    }

    fun loadPage(page: Int) {
        viewModel.loadReplayList(openId, page) { showErrorMsg(it) }
    }

    fun onPageLoaded(page: PageData<PersonalReplayBean>) {
        totalPages = page.totalPages
        // The last-page mark is set before the empty check, so even a page with no results updates
        // it.
        adapter?.apply {
            // 是否已加载到最后一页
            val lastPageLoaded = viewModel.currentPageNo() >= page.totalPages
            setLastMarked(lastPageLoaded)
        }
        if (page.result.isNotEmpty()) {
            val before = replies.size
            val added = page.result.size

            replies.addAll(page.result)
            // An empty list before the append means the first page and a full refresh; otherwise
            // only the appended range is announced, e.g. 10 existing plus 10 new inserts positions
            // 10 to 19.
            if (before == 0) {
                // 首页：全量刷新
                adapter?.notifyDataSetChanged()
            } else {
                // 非首页追加
                adapter?.notifyItemRangeInserted(before, added)
            }
        }
        // The footer is reset before the loading indicator stops, ending as empty if there are no
        // replies and noMore otherwise.
        updateFooterState()
        binding.recyclerView.finishLoading()
    }

    fun createDataObserver(): Observer<PageData<PersonalReplayBean>> {
        return Observer { page ->
            onPageLoaded(page)
        }
    }

    fun updateFooterState() {
        if (replies.isEmpty()) {
            adapter?.setFooterState(PersonalCollectAdapter.LoadState2.empty)
        } else {
            adapter?.setFooterState(PersonalCollectAdapter.LoadState2.noMore)
        }
    }

    /**
     * The message is ignored; on failure the list keeps its items and only the loading state and
     * footer are reset.
     */
    override fun showErrorMsg(msg: String?) {
        binding.recyclerView.finishLoading()
        updateFooterState()
    }

    fun initData() {
        // The observer is bound to the view lifecycle and attached before page 1 is requested.
        viewModel.data.observe(viewLifecycleOwner, createDataObserver())
        loadPage(1)
    }

    fun initView() {
        // A new adapter is built on every lazyLoad call, always over the same replies list.
        adapter = PersonalReplayAdapter(replies)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setMode(1)
        // The recycler view's load callback drives paging through onLoadMore.
        binding.recyclerView.setOnLoadListener {
            onLoadMore()
        }
    }
}
