/*
 * Shows a paged, scrolling list of collect items for the user whose open id is passed in at
 * creation. When the base class calls lazyLoad, the list is wired to the adapter and page 1 is
 * requested. Each page the view model posts through its data LiveData is appended to the shared
 * collects list. The recycler view's load listener then asks for the page after the view model's
 * current one until totalPages is reached. Both successful loads and errors end by stopping the
 * loading indicator and resetting the footer.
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
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalCollectBean
import com.dalsalor.yiyuan.databinding.FragmentPersonalCollectLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalCollectVM

class PersonalCollectFragment : BTBaseFragment() {

    companion object {
        /**
         * Stores the open id under the "open_id" key, which onCreate reads back; an instance built
         * without arguments keeps an empty openId.
         */
        fun newInstance(openId: String): PersonalCollectFragment {
            val fragment = PersonalCollectFragment()
            val bundle = Bundle()
            bundle.putString("open_id", openId)
            fragment.arguments = bundle
            return fragment
        }
    }

    var layoutManager: LinearLayoutManager? = null
    var adapter: PersonalCollectAdapter? = null
    val viewModel: PersonalCollectVM by viewModels()
    var openId: String = ""

    /**
     * Page count from the most recently loaded page; it stays 0 until the first page arrives, so
     * an earlier load-more shows noMore.
     */
    var totalPages: Int = 0

    /**
     * Backing list handed to the adapter in initView; pages are only appended to it, never cleared
     * here.
     */
    val collects = arrayListOf<PersonalCollectBean>()

    /**
     * Inflated once per fragment instance, so every onCreateView call returns the same root view.
     */
    val binding: FragmentPersonalCollectLayoutBinding by lazy {
        FragmentPersonalCollectLayoutBinding.inflate(layoutInflater)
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
     * initView runs first because the data callbacks and footer updates go through the adapter,
     * which is null until initView creates it.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initView()
        initData()
    }

    fun onLoadMore() {
        // Example: currentPage 2 with totalPages 3 shows a loading footer and requests page 3;
        // currentPage 3 shows noMore and sends no request.
        val nextPage = viewModel.currentPage
        if (nextPage < totalPages) {
            adapter?.footerState = PersonalCollectAdapter.LoadState2.loading
            loadPage(nextPage + 1)
        } else {
            adapter?.footerState = PersonalCollectAdapter.LoadState2.noMore
        }
    }

    fun loadPage(page: Int) {
        viewModel.getPersonCollectList(openId, page) { showErrorMsg(it) }
    }

    /**
     * Only non-empty pages are appended; an empty page still stops the loading indicator and
     * updates the footer.
     */
    fun onPageLoaded(page: PageData<PersonalCollectBean>) {
        totalPages = page.totalPages
        if (page.result.isNotEmpty()) {
            val before = collects.size
            val added = page.result.size

            collects.addAll(page.result)
            adapter?.apply {
                // 是否已加载到最后一页
                val lastPageLoaded = viewModel.currentPage >= page.totalPages
                // Marked as last when the view model's current page has reached the page count,
                // e.g. page 3 of 3.
                setLastMarked(lastPageLoaded)
            }

            // An empty list before the append means the first page, so the whole list is
            // refreshed; otherwise only the new range is announced, e.g. 20 existing plus 20 new
            // inserts positions 20 to 39.
            if (before == 0) {
                // 首页：全量刷新
                adapter?.notifyDataSetChanged()
            } else {
                // 非首页追加
                adapter?.notifyItemRangeInserted(before, added)
            }
        }
        binding.recyclerView.finishLoading()
        // Runs after the insert so the footer matches the updated list: empty if nothing has
        // loaded, otherwise noMore.
        updateFooterState()
    }

    fun createDataObserver(): Observer<PageData<PersonalCollectBean>> {
        return Observer { page ->
            onPageLoaded(page)
        }
    }

    fun updateFooterState() {
        if (collects.isEmpty()) {
            adapter?.footerState = PersonalCollectAdapter.LoadState2.empty
        } else {
            adapter?.footerState = PersonalCollectAdapter.LoadState2.noMore
        }
    }

    /**
     * The message is not shown; a failure keeps the loaded items and only resets the loading
     * indicator and footer.
     */
    override fun showErrorMsg(msg: String?) {
        binding.recyclerView.finishLoading()
        updateFooterState()
    }

    fun initData() {
        // The observer is tied to the view's lifecycle and is registered before page 1 is
        // requested.
        viewModel.data.observe(viewLifecycleOwner, createDataObserver())
        loadPage(1)
    }

    fun initView() {
        // The adapter holds the same collects instance, so items appended there appear once the
        // adapter is notified.
        adapter = PersonalCollectAdapter(collects, viewLifecycleOwner.lifecycleScope)
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setMode(1)
        // Load callbacks from the recycler view drive paging through onLoadMore.
        binding.recyclerView.setOnLoadListener {
            onLoadMore()
        }
    }
}
