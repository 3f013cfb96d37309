/*
 * Shows a paged list of discover cards and opens a web page, a topic screen or a detail screen
 * depending on each card's type. Pages are requested through the view model with this fragment as
 * the failure listener. The observer merges each batch into gameList, replacing it when the view
 * model's current page is 1 and appending otherwise. Pull-to-refresh reloads page 1, and reaching
 * the list end asks for the next page up to totalPages. Card exposure is reported when scrolling
 * stops, and once, 200 ms after a "slect_class" event bus post.
 */
package com.dalsalor.yiyuan.main.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseFragment
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.custom.LoadRecyclerView
import com.dalsalor.yiyuan.databinding.FragmentDiscoverLayoutBinding
import com.dalsalor.yiyuan.main.category.adapter.DiscoverGameAdapter
import com.dalsalor.yiyuan.main.category.viewmodel.DiscoverGameViewModel
import com.dalsalor.yiyuan.main.classify.DiscoverDetailActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.home.view.BottomDecoration
import com.dalsalor.yiyuan.main.web.WebActivity
import com.norteria.yiyuan.R
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.shared.core.listener.RequestFailListener
import app.ui.common.callback.DiscoverTypeCallback
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter

class DiscoverFragment: BaseFragment<BasePresenter<*>>(), RequestFailListener {

    /**
     * Set by every exposure report, whether it comes from scroll idle or the delayed event path;
     * once true, selectClass ignores further posts.
     */
    private var exposed = false

    private var binding: FragmentDiscoverLayoutBinding? = null
    private val viewModel: DiscoverGameViewModel by viewModels()
    private var gameAdapter: DiscoverGameAdapter? = null
    /**
     * The adapter holds this same list, so it is changed in place and each change is followed by a
     * notify call.
     */
    private val gameList = ArrayList<ClassifyDiscoverGameBean>()

    override fun initData() {
        // Registered before the first request so that its result is merged; it is bound to the
        // view lifecycle because it touches the binding.
        viewModel.discoverTypeLiveData.observe(viewLifecycleOwner, createDataObserver())
        loadPage(1)
    }

    override fun initViewProperty() {
        gameAdapter = DiscoverGameAdapter(requireContext(), gameList,
            DiscoverTypeCallback { type ->
                when (type.cartType) {
                    // cartType 0 and 6 open jumpurl as a web page, and 8 opens a topic with that
                    // url. Any other value opens the detail screen with the card's title, type and
                    // id.
                    0, 6 -> WebActivity.jump(requireContext(), type.jumpurl)
                    8 -> GameTopicActivity.start(requireContext(), type.jumpurl, null)
                    else -> DiscoverDetailActivity.start(requireContext(), type.title, type.cartType, type.cartId)
                }
            })

        binding?.ech?.setMode(1)
        binding?.ech?.setAdapter(gameAdapter)
        binding?.ech?.setLayoutManager(LinearLayoutManager(requireContext()))
        // The 23 dp spacing below each item is converted to pixels for the current screen.
        binding?.ech?.addItemDecoration(BottomDecoration(DimenUtils.dpToPx(23,requireContext())))
        binding?.ech?.setOnLoadListener { loadMore() }

        binding?.sqch?.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.white))
        binding?.sqch?.setColorSchemeResources(R.color.appColor)
        binding?.sqch?.setOnRefreshListener { loadFirstPage() }

        binding?.ech?.setCustomScrollListener(object : LoadRecyclerView.CustomScrollListener {
            override fun onScrolled(rv: RecyclerView?, dx: Int, dy: Int) {
                // no-op
            }

            override fun onScrollStateChanged(rv: RecyclerView?, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollIdle(rv)
                }
            }
        })
    }

    private fun loadMore() {
        val nextPage = viewModel.currentPage + 1
        // If currentPage is 3 and totalPages is 3, nextPage is 4 and nothing is requested.
        if (nextPage <= viewModel.totalPages) {
            loadPage(nextPage)
        }
    }

    private fun loadFirstPage() {
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        // Passing this routes failures to onRequestFail, while results go to the observer.
        viewModel.getDiscoverTypeData(page, this)
    }

    private fun createDataObserver(): Observer<ArrayList<ClassifyDiscoverGameBean>> {
        return Observer { data ->
            binding?.ech?.finishLoading()
            binding?.sqch?.isRefreshing = false
            // Visibility follows whether gameList will be empty once this batch is merged.
            binding?.qech?.isVisible = data.isEmpty() && (viewModel.currentPage == 1 || gameList.isEmpty())

            var startPosition = 0
            if (viewModel.currentPage == 1) {
                // 第一页，清空数据
                gameList.clear()
            } else {
                // With 20 items listed and 10 new ones, the insert covers positions 20 to 29.
                startPosition = gameList.size
            }

            gameList.addAll(data)
            // A later page appended to an empty list also starts at 0 and takes the full refresh.
            if (startPosition == 0) {
                // 第一页数据，直接刷新
                gameAdapter?.notifyDataSetChanged()
            } else {
                gameAdapter?.notifyItemRangeInserted(startPosition, data.size)
            }
        }
    }

    private fun onScrollIdle(rv: RecyclerView?) {
        // 滚动停止时上报当前可见的卡片
        reportVisibleItems(rv)
    }

    private fun reportVisibleItemsDelayed(rv: LoadRecyclerView) {
        reportVisibleItems(rv)
    }

    /**
     * 曝光上报：遍历 LinearLayoutManager 当前可见的卡片并逐个上报
     */
    private fun reportVisibleItems(rv: RecyclerView?) {
        val lm = rv?.layoutManager ?: return
        val ad = rv.adapter ?: return
        if (lm !is LinearLayoutManager) return
        exposed = true
        // When nothing is visible, both positions are -1; the bounds check skips -1 and the loop
        // ends on the first pass.
        var i = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        if (i <= last) {
            while (true) {
                if (i in gameList.indices) {
                    val db = gameList[i].discoverTypeBean
                    // If discoverTypeBean is null, the title and id are reported as null.
                    EventReporter.reportDiscoverCardView(ActivityStack.pageName(db), db?.title, db?.cartId)
                }
                // Breaking after handling last makes the range inclusive of the last visible card.
                if (i == last) break
                i++
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        EventBus.getDefault().register(this)
        binding = FragmentDiscoverLayoutBinding.inflate(layoutInflater)
        // The binding is assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "slect_class")
    private fun selectClass(type: String) {
        // 延迟 200ms 上报当前可见卡片的曝光
        // 已上报过则不再处理
        if (exposed) {
            return
        }
        // The delayed report runs on the main thread; reportVisibleItems checks for a layout
        // manager and adapter again when it runs.
        binding?.ech?.let { rv ->
            rv.postDelayed({ reportVisibleItemsDelayed(rv) }, 200)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        fun create(): DiscoverFragment {
            return DiscoverFragment()
        }
    }

    override fun onRequestFail(message: String) {
        binding?.ech?.finishLoading()
        binding?.sqch?.isRefreshing = false
        // A failed later page keeps the listed items visible; the empty view appears only for a
        // failed first page with nothing listed.
        if (viewModel.currentPage <= 1 && gameList.isEmpty()) {
            // 第一页加载失败且没有数据，显示空界面
            binding?.qech?.isVisible = true
        }
    }
}
