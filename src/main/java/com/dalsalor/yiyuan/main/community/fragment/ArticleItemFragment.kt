/*
 * Shows a paged community article list in a RecyclerView in one of three modes set by the type
 * argument: 1 adds banner and top-icon rows, 2 adds a hot-search row and ties pull-to-refresh and
 * the bottom navigator to the activity-scoped chat view model, and 0 observes a page feed it never
 * requests itself. onCreateView reads the arguments, then lazyLoad runs initView and initData,
 * which builds the adapter with dataList as its data, registers the LiveData observers and asks
 * for page 1. Every observer edits dataList in place and then sends the adapter a matching notify
 * call. pageNo and the load-more listener's expectedPage keep at most one page request open, and
 * the scroll listener drives exposure tracking, header alpha, refresh enabling and navigator
 * visibility.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.core.event.community.RefreshArticleEvent
import app.common.core.feature.callback.download.LoadMoreCallback
import app.base.feature.chat.ui.helper.CommunityReporter
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.ActivityHolder
import androidx.lifecycle.LifecycleOwner
import app.core.common.util.ext.SwipeRefreshStyles
import app.core.common.util.ext.StringUtils2
import app.common.stat.track.TabTracker
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.ArticleQuantityBean
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.databinding.FragmentCommunityArticleBinding
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatCommunityViewModel
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity
import com.dalsalor.yiyuan.main.community.adapter.ArticleItemAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityGioHelper
import com.dalsalor.yiyuan.main.community.viewmodel.ArticleVM
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.helper.HomeCommunityToTopHelper
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.dalsalor.yiyuan.utils.extension.repeatOnState
import com.dalsalor.yiyuan.utils.ggsm.ArticleExposureUtils
import com.norteria.yiyuan.R
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * dataList mixes ArticleInfoBean items with header rows, each stored as a single List value
 * (banners, top icons or hot search), so positions in dataList are adapter positions.
 */
class ArticleItemFragment : BTBaseFragment() {

    /**
     * Read from arguments: 0, 1 or 2. Picks the LiveData observed in initData, the request made in
     * loadPage, and the spacing and dividers.
     */
    internal var type = 0
    private var communityId = 0
    private var gameId = 0
    private var circleId = ""
    private var orderType = 0
    private var moduleId = 0
    /**
     * Caller's ceiling for pull-to-refresh: setRefreshEnabled ANDs it with every requested state,
     * so false keeps refresh off for good.
     */
    private var enableRefresh = true

    /**
     * Scoped to this fragment, while chatViewModel is scoped to the activity and shared with other
     * fragments there (follow state, order counter, navigator flag).
     */
    internal val articleViewModel: ArticleVM by viewModels()
    internal val chatViewModel: ChatCommunityViewModel by activityViewModels()

    internal val dataList = ArrayList<Any>()
    /**
     * 1-based. onLoadMore raises it before a request, a successful answer overwrites it with the
     * response page, and a failed later page lowers it again.
     */
    private var pageNo = 1

    private var bannerLoopHelper: BannerLoopHelper? = null

    /**
     * Evaluated once on first read, after onCreateView has set type, so later changes to the
     * gamers-circle visibility are not seen.
     */
    private val isHomeCommunityForumPage: Boolean by lazy {
        type == 2 &&
                !CommunityGioHelper.isGamersCircleVisible()
    }

    /**
     * Inflated once per fragment instance; onCreateView returns this same root on every call.
     */
    internal val binding: FragmentCommunityArticleBinding by lazy { FragmentCommunityArticleBinding.inflate(layoutInflater) }

    /**
     * Index in dataList of the article last opened from the list, or -1 when none was opened or it
     * was not found.
     */
    internal var selectedIndex = -1

    /**
     * Gate for paging: a new page is only asked for when expectedPage equals pageNo, meaning the
     * last page requested has answered. Example: page 2 arrives, both are 2, so onLoadMore raises
     * pageNo to 3 and loads; further calls see 2 against 3 and do nothing until page 3's answer
     * sets expectedPage to 3.
     */
    private val loadMoreListener = object : LoadMoreCallback {

        private var expectedPage = 0

        override fun onLoadMore() {
            if (expectedPage == pageNo) {
                // Before initData builds the adapter, load-more is ignored and pageNo stays put.
                if (articleAdapter != null) {
                    pageNo++
                    loadPage()
                }
            }
        }

        fun setExpectedPage(expected: Int) {
            this.expectedPage = expected
        }
    }

    /**
     * true calls track with the RecyclerView, false calls untrack; the last argument is true only
     * for type 1.
     */
    fun reportExposure(cleanExposeFlag: Boolean = false) {
        if (cleanExposeFlag) {
            exposureUtils?.track(binding.rv, articleViewModel, articleAdapter, type == 1)
        } else {
            exposureUtils?.untrack(articleViewModel, articleAdapter, type == 1)
        }
    }


    // 记录当前滚动位置用于判断是否在顶部
    private var scrollOffset = 0
    /**
     * Observed on quantityLiveData; the pair holds an adapter position and the new counts for the
     * row at that position.
     */
    private fun getViewNumObserver() = Observer<Pair<Int, ArticleQuantityBean>> { onViewNumChanged(it) }

    private fun onViewNumChanged(pair: Pair<Int, ArticleQuantityBean>) {
        val position = pair.first
        // A position past the end is dropped, for example when the list was reloaded and shrank
        // before this answer came.
        if (position >= dataList.size) return
        val item = dataList[position]
        // The position is only checked by type, so a header row at that index is left alone.
        if (item is ArticleInfoBean) {
            item.viewNumStr = pair.second.viewNumStr
            // The non-null payload is passed to onBindViewHolder's payload list, and the default
            // item animator then reuses the same holder instead of cross-fading it.
            articleAdapter?.notifyItemChanged(position, Any())
        }
    }

    /**
     * Type 2 only: observed on chatViewModel.counter, whose value is the order type to list by.
     */
    private fun getOrderTypeObserver() = Observer<Int> { onOrderTypeChanged(it) }

    private fun onOrderTypeChanged(type: Int) {
        // Posting the current order again does not reload.
        if (orderType != type) {
            orderType = type
            // The spinner is turned on here, since this reload comes from the order change and not
            // from a swipe.
            binding.refresh.isRefreshing = true
            reloadList(orderType)
        }
    }

    /**
     * Resets paging to page 1 and refetches. Types 0 and 1 clear dataList fully; type 2 keeps rows
     * that are neither articles nor lists.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun reloadList(orderType: Int) {
        pageNo = 1
        // expectedPage 0 against pageNo 1 blocks load-more until the page-1 answer arrives.
        loadMoreListener.setExpectedPage(0)
        this.orderType = orderType
        // Type 2 keeps entries that are neither articles nor lists and refetches its hot search
        // row. Type 1 clears everything and refetches banners.
        if (type == 2) {
            this.cleanArticleList()
        } else {
            dataList.clear()
        }
        // Removals are scattered through the list, so only a full change notification keeps the
        // adapter in step.
        articleAdapter?.notifyDataSetChanged()
        if (type == 1) {
            articleViewModel.loadBanners()
        }
        if (type == 2) articleViewModel.loadHotSearch(communityId, moduleId)
        // Requests page 1, since pageNo was reset above.
        loadPage()
    }

    fun observeReserveListener() {
        // The block runs on every move into RESUMED, the first resume included, and is cancelled
        // when the lifecycle drops below it.
        lifecycleScope.launch {
            repeatOnState(lifecycle, Lifecycle.State.RESUMED) {
                // Back from an opened article: its view count is fetched again.
                reportSelectedArticle(this@ArticleItemFragment)
            }
        }
    }

    private fun setRefreshEnabled(enabled: Boolean) {
        binding.refresh.isEnabled = enabled && enableRefresh
    }

    /**
     * For type 2, follows chatViewModel.followed; refresh can only be enabled while it is true.
     */
    private var showNavigator = false

    /**
     * Latest navigator post; cancelled by the next changeNavigator call so only the last requested
     * state is posted.
     */
    private var navigatorJob: Job? = null

    /**
     * 切换底部导航显示状态
     */
    fun changeNavigator(show: Boolean) {
        navigatorJob?.cancel()
        // launchWhenResumed holds the post while the view is not resumed, so a change made while
        // paused is applied on return.
        navigatorJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            chatViewModel.showBottomNavigator.postValue(show)
        }
    }

    /**
     * True from loadPage until any article answer arrives; updateRefreshOnScroll stops the spinner
     * only when no load is in flight.
     */
    private var isLoading = false

    /**
     * Leaves the state alone while the spinner runs. Otherwise refresh is enabled only when
     * following and at the top: scrollOffset 0 with showNavigator true enables it, subject to
     * enableRefresh; any other case disables it.
     */
    fun updateRefreshState() {
        if (binding.refresh.isRefreshing) return
        if (showNavigator && scrollOffset == 0) {
            if (!binding.refresh.isEnabled) setRefreshEnabled(true)
        } else {
            if (binding.refresh.isEnabled) setRefreshEnabled(false)
        }
    }

    var articleAdapter: ArticleItemAdapter? = null

    /**
     * The List object last inserted as the hot-search row; found again in dataList by identity,
     * not by content.
     */
    var hotSearchList: List<HotSearchBean>? = null

    fun cleanArticleList() {
        // Besides articles, this drops every List row, which for type 2 means the hot-search row;
        // the empty check only skips a call on an empty list.
        dataList.takeIf { it.isNotEmpty() }?.removeAll { e -> e is ArticleInfoBean || e is List<*> }
    }

    /**
     * Reloads with the current order and keeps the event, so the article observer can post
     * close_fresh_bar when the next answer is handled.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "community_refresh_article")
    fun clickFollowTap(event: RefreshArticleEvent) {
        reloadWithCurrentOrder()
        pendingRefreshEvent = event
    }

    fun reloadWithCurrentOrder() {
        reloadList(orderType)
    }

    private var pendingRefreshEvent: RefreshArticleEvent? = null

    private var stopRefreshJob: Job? = null

    @SuppressLint("NotifyDataSetChanged")
    fun getArticleObserver() = Observer<BasePageModel<ArticleInfoBean>> {
        if (it.requestSuccess()) {
            // The page number comes from the response, and the paging gate is reopened here on
            // success, and below after a failed later page.
            pageNo = it.dataPage.pageNo
            loadMoreListener.setExpectedPage(pageNo)
            val data = it.dataPage.result
            // On page 1 the articles are dropped before appending; the header rows (banner, top
            // icons, hot search) stay, as they may have come in before the page.
            if (it.dataPage.pageNo == 1) {
                dataList.removeAll { e -> e is ArticleInfoBean }
                articleAdapter?.notifyDataSetChanged()
            }
            val startPos = dataList.size
            val newSize = data.size
            dataList.addAll(data)
            articleAdapter?.notifyItemRangeInserted(
                startPos,
                newSize
            )
            // Passes true once the answered page reaches totalPages, e.g. page 3 of 3.
            articleAdapter?.setLoadFailed(it.dataPage.pageNo >= it.dataPage.totalPages)
        } else {
            articleAdapter?.refreshLoadState()
            StringUtils2.showToast(it.message)
        }
        // Header rows count too, so the empty view shows only when there are no rows of any kind.
        binding.empty.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
        if (dataList.isEmpty()) {
            binding.empty.setMessage("暂无数据")
        }
        // Also true after a failed first page. Exposure is rebound with its flag cleared, a single
        // stop-refresh job is kept by cancelling the earlier one, and untracking is scheduled 2
        // seconds later.
        if (pageNo == 1) {
            this@ArticleItemFragment.setupExposure(true)
            stopRefreshJob?.cancel()
            stopRefreshJob = viewLifecycleOwner.lifecycleScope.launch { repeatOnState(lifecycle, Lifecycle.State.RESUMED) {
                stopRefreshAfterDelay(this@ArticleItemFragment)
            } }
            // 延迟上报曝光
            TaskUtils.postDelayedMain({ reportExposure() }, 2000L)
        }
        // Failed later page: pageNo goes back one and the gate reopens on it, so the next
        // onLoadMore asks for the same page again. Example: page 3 fails, pageNo and expectedPage
        // become 2, and the next scroll to the end requests page 3.
        if (!it.requestSuccess() && pageNo > 1) loadMoreListener.setExpectedPage(--pageNo)
        isLoading = false
        // 通知关闭刷新提示条
        pendingRefreshEvent?.let { ev ->
            EventBus.getDefault().post(ev.type == 0, "close_fresh_bar")
            pendingRefreshEvent = null
        }
    }

    /**
     * Type 0 has no branch here: it only shows what arrives on articlesPage.
     */
    fun loadPage() {
        isLoading = true
        when (type) {
            1 -> articleViewModel.loadRecommendArticles(pageNo)
            2 -> articleViewModel.loadCommunityArticles(communityId, moduleId, orderType, pageNo)
        }
    }

    /**
     * Type 1 only. The whole banner list becomes one row at index 0, replacing an existing banner
     * row in place so the rows below do not move.
     */
    fun getBannerObserver() = Observer<BaseDataListModel<BannerInfoBean>> {
        if (it.isSuccess && it.dataList.isNotEmpty()) {
            // 确保 banner 在 list 的0位置
            val replaced = hasBannerAtTop()
            if (replaced) dataList.removeAt(0)
            dataList.add(0, it.dataList)
            if (replaced) articleAdapter?.notifyItemChanged(0) else articleAdapter?.notifyItemInserted(0)
             // Behavior and exposure tracking are sent only when exactly one banner came back.
             if (it.dataList.size == 1){
                 val bannerInfo = it.dataList[0]
                 CommunityGioHelper.postCommunityBannerBehavior(bannerInfo.id, 1)
                 // 上报banner曝光事件
                 CommunityGioHelper.trackBannerViewExposure(bannerInfo)
             }
        }
        // Banner 返回后加载顶部图标
        articleViewModel.loadRecTopIcons()
    }

    /**
     * Type 2 only. Empty or failed answers leave any shown row as it is.
     */
    fun getHotSearchObserver() = Observer<BaseDataListModel<HotSearchBean>> {
        if (it.isSuccess && it.dataList.isNotEmpty()) {
            // A row an earlier answer put in (one still on its way when a reload began) gives way.
            val shown = dataList.indexOfFirst { e -> e === hotSearchList }
            // Compared by identity against the previous answer's list, so only the row this
            // fragment inserted is removed.
            if (shown >= 0) dataList.removeAt(shown).also { articleAdapter?.notifyItemRemoved(shown) }
            hotSearchList = it.dataList
            // Hot search is always inserted at index 0, ahead of anything already present. At the
            // list's top it shows there: the list would otherwise keep its first post in place and
            // hold the row above it, out of sight.
            dataList.add(0, hotSearchList!!)
            articleAdapter?.notifyItemInserted(0)
            if (scrollOffset == 0) binding.rv.scrollToPosition(0)
        }
    }

    /**
     * Result of praiseArticle: updates like state and count on the matching article and rebinds
     * just that row.
     */
    fun getPraiseObserver() = Observer<BaseDataModel<LinkBeanInfo>> {
        if (it.isSuccess) {
            // 根据id在list中找到对应的文章信息，然后改变点赞状态
            val articleInfo = dataList.filterIsInstance<ArticleInfoBean>().firstOrNull { data -> data.articleId == it.data.articleId.toString() }
            if (articleInfo != null) {
                articleInfo.praiseSelf = it.data.type
                articleInfo.likeCountStr = it.data.likeShowStr
                articleAdapter?.notifyItemChanged(dataList.indexOf(articleInfo), Any())
            }
        } else {
            StringUtils2.showToast(it.message)
        }
    }

    /**
     * Type 1 only; called after each banner answer. Example of the insert: with [banners, a1, a2]
     * the icons go to index 1; with no banner row they go to index 0.
     */
    fun getTopIconObserver() = Observer<BaseDataListModel<TopIconBean>> {
        if (it.isSuccess && it.dataList.isNotEmpty()) {
            val topIconPosition = dataList.indexOfLast { v -> v is List<*> && v.isNotEmpty() && v[0] is TopIconBean }
            if (topIconPosition == -1) {
                val bannerPosition = if (hasBannerAtTop()) 1 else 0
                dataList.add(bannerPosition, it.dataList)
                articleAdapter?.notifyItemInserted(bannerPosition)
            } else {
                // An existing icon row is replaced at its own index, so rows below keep their
                // positions.
                dataList.removeAt(topIconPosition)
                dataList.add(topIconPosition, it.dataList)
                articleAdapter?.notifyItemChanged(topIconPosition)
            }
        }
    }

    /**
     * 列表首项是否为 Banner
     */
    private fun hasBannerAtTop(): Boolean {
        // False on an empty list or when the first row is not a List.
        val first = dataList.takeIf { it.isNotEmpty() }?.first()
        return (first as? List<*>)?.firstOrNull() is BannerInfoBean
    }

    /**
     * moveAlpha 1 forces the header opaque; past 300 px it is transparent; in between it fades
     * linearly, e.g. scrollOffset 150 gives fraction 0.5 and alpha 0.5, and offset 0 gives alpha
     * 1.
     */
    private fun updateHeaderAlpha(moveAlpha: Int) {
        if (scrollOffset > 300f || moveAlpha == 1) {
            if (moveAlpha == 1) {
                binding.header.alpha = 1f
            } else {
                binding.header.alpha = 0f
            }
            return
        }
        val fraction = (scrollOffset / 300f).coerceIn(0f, 1f)
        binding.header.alpha = abs(1 - fraction) // 透明度计算
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Views are set up before initData attaches the adapter and observers and asks for the
        // first page.
        initView()
        initData()
    }

    fun initData() {
        // Uses the lifecycleScope of the context's activity when that activity is a
        // LifecycleOwner; otherwise the adapter gets null.
        bannerLoopHelper = context?.let { ctx ->
            BannerLoopHelper((ActivityHolder.findActivity(ctx) as? LifecycleOwner)?.lifecycleScope ?: return@let null)
        }
        lifecycleScope.launch {
            repeatOnState(lifecycle, Lifecycle.State.RESUMED) {
            }
        }
        articleAdapter = ArticleItemAdapter(
            data = dataList,
            sourceType = type,
            hotSearchBack = { hotSearchBean ->
                CommunityGioHelper.trackHotSearchClick(type, communityId.toString(), gameId.toString(), circleId, moduleId.toString(), hotSearchBean)
            },
            likeCallBack = {
                articleViewModel.praiseArticle(it.articleId.toIntOrNull() ?: 0)
                CommunityGioHelper.trackOpenArticle(CommunityGioHelper.getSourceType(type), it.articleId)
            },
            articleCallBack = {
                openCommunityDetail(it.articleId)
                selectedIndex = dataList.indexOf(it)
            },
            bannerLoopHelper = bannerLoopHelper
        )
        binding.rv.addItemDecorationCallbacks()
        binding.rv.adapter = articleAdapter

        // Spacing example for type 1: each row gets 14dp on both sides; the first row gets 4dp on
        // top (and 4dp below only when it is the sole row), middle rows 8dp on top, the last row
        // 8dp on top and 4dp below. Type 2 uses no side margin and 6dp gaps.
        binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val adapter = parent.adapter ?: return
                val itemCount = adapter.itemCount
                val position = parent.getChildAdapterPosition(view)
                val h1 = DimenUtils.dpToPx(4, requireContext())
                val h2 = if (type == 2) DimenUtils.dpToPx(6, requireContext()) else DimenUtils.dpToPx(8, requireContext())
                val marginHor = if (type == 2) 0 else DimenUtils.dpToPx(14, requireContext())
                when {
                    position >= itemCount -> { }
                    position == 0 -> {
                        outRect.set(marginHor, h1, marginHor, if (itemCount == 1) h1 else 0)
                    }
                    position == itemCount - 1 -> {
                        outRect.set(marginHor, h2, marginHor, h1)
                    }
                    else -> {
                        outRect.set(marginHor, h2, marginHor, 0)
                    }
                }
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                if (type == 2) {
                    val dividerPaint = Paint().apply {
                        color = ResExpFun.getColor(R.color.color_FFE1E1E5)
                    }
                    val height = DimenUtils.dpToPx(0.5f, requireContext())
                    /*列表添加分隔线*/
                    val childCount = parent.childCount
                    var hasHotSearch = false
                    val leftMargin = ResExpFun.getDimenPixelSize(R.dimen.article_item_padding_hor, requireContext())
                    val topMargin = DimenUtils.dpToPx(6, requireContext())
                    if (childCount <= 2) return
                    for (i in 1 until childCount) {
                        val adapterPos = parent.getChildAdapterPosition(parent.getChildAt(i))
                        if (adapterPos == RecyclerView.NO_POSITION) continue
                        // A row of view type 100 ends the drawing for every child after it.
                        if (articleAdapter?.getDataViewType(adapterPos) == 100) {
                            return
                        }
                        if (hasHotSearch) {
                            hasHotSearch = false
                            continue
                        }
                        // A row of view type 10001 sets hasHotSearch, so both it and the child
                        // after it get no line.
                        if (articleAdapter?.getDataViewType(adapterPos) == 10001) {
                            hasHotSearch = true
                            continue
                        }
                        val view = parent.getChildAt(i)
                        view?.let {
                            val lineRect = Rect(
                                view.left + leftMargin,
                                view.top - topMargin,
                                view.right - leftMargin,
                                view.top - topMargin + height
                            )
                            c.drawRect(lineRect, dividerPaint)
                        }
                    }
                }
            }
        })

        // Type 0 observes articlesPage only; praise and view-count results below are observed for
        // every type.
        when (type) {
            0 -> {
                articleViewModel.articlesPage.observe(viewLifecycleOwner, getArticleObserver())
            }

            1 -> {
                articleViewModel.articlesResult.observe(viewLifecycleOwner, getArticleObserver())
                articleViewModel.banners.observe(viewLifecycleOwner, getBannerObserver())
                articleViewModel.topIcons.observe(viewLifecycleOwner, getTopIconObserver())
                // 初始加载 banner
                articleViewModel.loadBanners()
            }

            2 -> {
                articleViewModel.communityArticles.observe(viewLifecycleOwner, getArticleObserver())
                chatViewModel.counter.observe(viewLifecycleOwner, getOrderTypeObserver())
                articleViewModel.hotSearchLiveData.observe(viewLifecycleOwner, getHotSearchObserver())
                // 初始加载热搜数据
                articleViewModel.loadHotSearch(communityId, moduleId)
                // The current follow state is applied at once, so refresh is enabled before the
                // observer's first delivery.
                chatViewModel.followed.value?.let {
                    if (it) {
                        showNavigator = true
                        setRefreshEnabled(true)
                    }
                }
                chatViewModel.followed.observe(viewLifecycleOwner) {
                    showNavigator = it
                    updateRefreshState()
                }
            }
        }
        articleViewModel.linkResult.observe(viewLifecycleOwner, getPraiseObserver())
        articleViewModel.quantityLiveData.observe(viewLifecycleOwner, getViewNumObserver())
        // First request, for page 1.
        loadPage()

        // Set after the first request; the gate stays shut until page 1 answers and sets
        // expectedPage.
        articleAdapter?.setLoadMoreListener(loadMoreListener)

        // Created here, so reportExposure and setupExposure do nothing before initData.
        exposureUtils = ArticleExposureUtils()
        // One lambda object is both posted and removed, so the pending track call can be cancelled
        // when scrolling resumes.
        val delayReport = { reportExposure(true) }
        var lastScrolledTime = 0L
        var scrollJob: Job? = null
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滚动结束时，检查第一个 Item 是否在最顶部
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkFirstItemVisible()
                    reportExposure()
                    TaskUtils.postDelayedMain(delayReport, 2000L)
                }
                // 仅 type == 2 时处理
                if (type == 2 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollJob?.cancel()
                    // 滚动静止 300ms 后显示导航
                    scrollJob = viewLifecycleOwner.lifecycleScope.launch {
                        delay(300L)
                        changeNavigator(true)
                    }
                    lastScrolledTime = 0L
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateRefreshOnScroll(recyclerView)
                TaskUtils.removeMainCallback(delayReport)
                if (type == 1) {
                    // Writes the companion flag, which every instance shares.
                    setSEnableRefresh(exposureUtils!!.collectArticles(recyclerView))
                }
                scrollOffset = recyclerView.computeVerticalScrollOffset()
                setupExposure()
                // Slot 2 for type 1 and slot 3 for the forum page match the values initView
                // listens for on positionLiveData.
                if (type == 1) HomeCommunityToTopHelper.updateScrollPoint(2, scrollOffset.toLong())
                if (isHomeCommunityForumPage) HomeCommunityToTopHelper.updateScrollPoint(3, scrollOffset.toLong())
                // 更新头部透明度
                updateHeaderAlpha(0)
                // 仅 type == 2 时处理
                if (type == 2) {
                    // The navigator is hidden only after a scroll has gone on for more than 300ms,
                    // e.g. started at t and still moving at t+350 with the navigator shown.
                    if (dy != 0) {
                        if (lastScrolledTime == 0L) lastScrolledTime = System.currentTimeMillis()
                        // 滚动超过 300ms 后才更改状态
                        if (System.currentTimeMillis() - lastScrolledTime > 300L
                            && chatViewModel.showBottomNavigator.value == true
                        ) {
                            changeNavigator(false) // 滚动时隐藏导航
                        }
                    }
                    updateRefreshState()
                }
            }
        }
        binding.rv.addOnScrollListener(scrollListener!!)

        binding.refresh.apply {
            SwipeRefreshStyles.applyDefaultStyle(this)
            setOnRefreshListener {
                onRefresh()
            }
        }
    }

    var exposureUtils: ArticleExposureUtils? = null

    /**
     * Handed to the exposure utils; only onArticleClick does anything here.
     */
    interface ArticleClickListener {
        fun onArticleClick(articleInfoBean: ArticleInfoBean)
        fun onCircleClick(circleInfo: CommunityCircleInfo)
    }

    fun initView() {
        if (type == 2) binding.rv.setBackgroundColor(ResExpFun.getColor(R.color.white))
        observeReserveListener()
        if (type == 1) {
                //发帖按钮
                binding.ivArticlePublish.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        onPublishClick(it)
                    }
                }
                CommunityReporter.reportPageEnter(null, "社区广场-推荐")
                // Value 2 scrolls to the top and sets needsScrollReset, so the next idle check
                // forces the header opaque.
                HomeCommunityToTopHelper.positionLiveData.observe(viewLifecycleOwner, {
                    if (it != null && it == 2) {
                        needsScrollReset = true
                        HomeCommunityToTopHelper.scrollRecyclerToTop(binding.rv)
                        TabTracker.trackBackTop(type)
                    }
                })
                binding.header.background = null
                binding.container.background = ColorDrawable(ResExpFun.getColor(R.color.color_FFF7F7FA))
            }

                if (isHomeCommunityForumPage) {
                    HomeCommunityToTopHelper.positionLiveData.observe(viewLifecycleOwner, {
                        if (it != null && it == 3) {
                            HomeCommunityToTopHelper.scrollRecyclerToTop(binding.rv)
                        }
                    })
                }

        setRefreshEnabled(enableRefresh)

    }

    /**
     * Set by the back-to-top request; consumed and cleared in checkFirstItemVisible.
     */
    private var needsScrollReset = false

    /**
     * Type 2 always disables refresh here; updateRefreshState later in the same onScrolled may
     * enable it again. Other types stop the spinner once no load is in flight, and allow refresh
     * only when the first laid-out child is position 0 with its top at or below the list's top, or
     * when there are no children.
     */
    private fun updateRefreshOnScroll(view: RecyclerView?) {
        if (type == 2) {
            setRefreshEnabled(false)
            return
        }
        if (!isLoading && binding.refresh.isRefreshing) {
            binding.refresh.isRefreshing = false
        }
        val firstView = if (view != null && view.childCount > 0) view.getChildAt(0) else null
        if (firstView != null) {
            val position = view!!.getChildLayoutPosition(firstView)
            if (type != 2) {
                setRefreshEnabled(position == 0 && firstView.top >= 0)
            }
        } else {
            setRefreshEnabled(true)
        }
    }

    /**
     * Missing arguments fall back to 0 and the empty string; a bundle without the refresh key
     * makes getBoolean give false.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        type = arguments?.getInt(KEY_TYPE) ?: 0
        communityId = arguments?.getInt(KEY_COMMUNITY_ID) ?: 0
        moduleId = arguments?.getInt(KEY_MODULE_ID) ?: 0
        orderType = arguments?.getInt(KEY_ORDER_TYPE) ?: 0
        gameId = arguments?.getInt(KEY_GAME_ID) ?: 0
        circleId = arguments?.getString(KEY_CIRCLE_ID) ?: ""
        arguments?.let { enableRefresh = it.getBoolean(KEY_ENABLE_REFRESH) }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the scroll listener and stops the banner loop.
        scrollListener?.let { binding.rv.removeOnScrollListener(it) }
        bannerLoopHelper?.stop()
    }

    // 滚动监听器
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * 检查首项可见状态并更新头部透明度
     */
    private fun checkFirstItemVisible() {
        val layoutManager = binding.rv.layoutManager
        // Null when row 0 is not laid out, which counts as not covered.
        val firstItemView = layoutManager?.findViewByPosition(0)

        val isCovered = firstItemView?.let {
            val itemHeight = it.height
            val visibleRect = Rect()
            it.getLocalVisibleRect(visibleRect)
            // Traced by cases: a fully shown row (top 0, bottom equal to its height) gives true; a
            // row clipped at an edge gives false, e.g. a 200px row with 50px scrolled off has rect
            // top 50 and bottom 200.
            !((visibleRect.top > 0 && visibleRect.left == 0 && visibleRect.bottom == itemHeight) ||
                    (visibleRect.top == 0 && visibleRect.left == 0 && visibleRect.bottom < itemHeight))
        } ?: false
        if (isCovered || needsScrollReset) {
            updateHeaderAlpha(1)
            needsScrollReset = false
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "community_tab_hide")
    fun reSetIsReport(event: Int) {
        dataList.filterIsInstance<ArticleInfoBean>().forEach { it.setReport(false) }
    }

    /**
     * 绑定文章曝光统计
     */
    fun setupExposure(cleanExposeFlag: Boolean = false) {
       exposureUtils?.let {
            // Passes a new list holding the current articles only; the utils' onArticleClick
            // callback is routed to reportArticle. Called with the flag cleared on every
            // onScrolled.
            it.bind(
                viewLifecycleOwner.lifecycle, binding.rv,
                dataList.filterIsInstanceTo(ArrayList<ArticleInfoBean>()),
                articleAdapter,
                cleanExposeFlag,
                object : ArticleClickListener {
                    override fun onArticleClick(articleInfoBean: ArticleInfoBean) {
                        reportArticle(articleInfoBean)
                    }

                    override fun onCircleClick(circleInfo: CommunityCircleInfo) {
                    }
                }
            )
        }
    }

    fun onRefresh() {
        if (type == 1) {
            TabTracker.trackRefresh("推荐")
            CommunityReporter.reportPageEnter(null, "社区广场-推荐")
        }
        reloadList(orderType)
    }

    /**
     * 点击发布图标
     */
    private fun onPublishClick(view: View) {
        // Stops here when requireLogin returns false.
        if (!LoginHelper.requireLogin(requireActivity())) return
        EditPostActivity.start(requireActivity(), true)
        CommunityReporter.reportPageEnter(null, "社区广场-推荐")
    }

    // 已上报的文章不再重复上报
    private fun reportArticle(articleInfoBean: ArticleInfoBean) {
        // The flag lives on the bean, so it survives rebinding until reSetIsReport clears it.
        if (articleInfoBean.isReport()) {
            return
        }
        articleInfoBean.setReport(true)
        CommunityGioHelper.trackArticleExposure(type, communityId.toString(), gameId.toString(), circleId, moduleId.toString(), articleInfoBean)
    }

    private fun openCommunityDetail(articleId: String) {
        // Track data depends on the host activity; other hosts pass null.
        val trackData = when (requireActivity()) {
            is GamersCircleActivity -> TrackData.newTracker()
            is MainActivity -> TrackData.newTracker().withTabTitle("社区首页")
            else -> null
        }
        val sourceType = CommunityGioHelper.getSourceType(type)
        CommunityDetailActivity.openByUrl(requireActivity(), articleId, trackData = trackData, clickSource = sourceType)
        CommunityGioHelper.trackOpenArticle(sourceType, articleId)
    }

    companion object {
        /**
         * Shared by every instance in the process and written only from type 1 scrolling.
         */
        private var sEnableRefresh = true
        fun getSEnableRefresh(): Boolean = sEnableRefresh
        fun setSEnableRefresh(enable: Boolean) { sEnableRefresh = enable }
        private const val KEY_TYPE = "key_type"
        private const val KEY_COMMUNITY_ID = "key_community_id"
        private const val KEY_MODULE_ID = "key_module_id"
        private const val KEY_ORDER_TYPE = "key_order_type"
        private const val KEY_GAME_ID = "key_game_id"
        private const val KEY_CIRCLE_ID = "key_circle_id"
        private const val KEY_ENABLE_REFRESH = "key_enable_refresh"

        /**
         * Packs every setting into the arguments bundle, which onCreateView reads back.
         */
        fun newInstance(type: Int, communityId: Int = 0, moduleId: Int = 0, orderType: Int = 0, gameId: Int = 0, circleId: String = "",  enableRefresh: Boolean = true): Fragment {
            return ArticleItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, type)
                    putInt(KEY_COMMUNITY_ID, communityId)
                    putInt(KEY_MODULE_ID, moduleId)
                    putInt(KEY_ORDER_TYPE, orderType)
                    putInt(KEY_GAME_ID, gameId)
                    putString(KEY_CIRCLE_ID, circleId)
                    putBoolean(KEY_ENABLE_REFRESH, enableRefresh)
                }
            }
        }
    }
}
