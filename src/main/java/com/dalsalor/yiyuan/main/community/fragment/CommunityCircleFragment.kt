/*
 * Shows two grids of circles: a followed grid capped at four tiles, and a paged recommended grid
 * with load-more and exposure reporting. ArticleVM LiveData drives both: a tag list from
 * gameIdsLiveData triggers requestCircles, recObserver appends or replaces pages in recList, and
 * followObserver replaces followList. The two lists are owned here, handed to the adapters, and
 * changed in place before each notify call. onCreateView must run initView first, then lazyLoad
 * runs initData, which registers observers before setupFollow and setupRecList create the
 * adapters, so early emissions reach null adapters harmlessly. The error view appears only after
 * both requests have failed.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.databinding.FragmentCommunityCircleBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.adapter.CircleItemAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.ArticleVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.dalsalor.yiyuan.utils.extension.whenLifecycleState
import com.dalsalor.yiyuan.utils.ggsm.ArticleExposureUtils
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import tsch.stech.qtech.if_.UrlConstants
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.StringUtils2
import app.core.common.util.ext.SwipeRefreshStyles
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import app.common.core.feature.callback.download.LoadMoreCallback
import com.dalsalor.yiyuan.main.helper.RecommendBannerPostHelper
import tsch.stech.sq.analytics.EventReporter

class CommunityCircleFragment : BTBaseFragment() {

    private val viewModel by viewModels<ArticleVM>()
    /**
     * Last list from gameIdsLiveData; every recommend request sends it, so a request made before
     * it arrives sends an empty list.
     */
    private var tags: List<String> = emptyList()
    /**
     * Set to 1 on refresh, incremented by load-more, and overwritten with the page number the
     * server returns in recObserver.
     */
    private var currentPage: Int = 1//处理page多次触发滚动
    /**
     * Backs recAdapter directly, so every change here must be followed by a matching adapter
     * notification.
     */
    private val recList = mutableListOf<CommunityCircleInfo>()
    /**
     * Backs followAdapter and holds at most four entries, the first four of the latest successful
     * response.
     */
    private val followList = mutableListOf<CommunityCircleInfo>()

    private val horizontalSpacing = DimenUtils.dpToPx(8)

    private val verticalSpacing = DimenUtils.dpToPx(8)
    /**
     * Lazy, so the same binding and view tree is returned by every onCreateView call for this
     * fragment instance.
     */
    private val binding by lazy {
        FragmentCommunityCircleBinding.inflate(layoutInflater)
    }
    /**
     * Each flag records whether the latest recommend or follow response failed; showReloadIfFailed
     * acts only when both are true.
     */
    private var pageLoadFailed: Boolean = false
    private var listLoadFailed: Boolean = false


    /**
     * Lets only one of several coroutines queued by repeated tab clicks rerun the exposure
     * reports.
     */
    private var reportPending: Boolean = false

    private var followAdapter: CircleItemAdapter? = null

    private var recAdapter: CircleItemAdapter? = null

    /**
     * Kept so initView can detach the previous listener from the reused app bar before adding a
     * new one.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Blocks duplicate page requests: onLoadMore proceeds only when pageAtCreation equals
     * currentPage. Example: page 2 arrives, setPage(2); a load-more raises currentPage to 3 and
     * requests it; a second trigger before page 3 arrives sees 2 != 3 and returns.
     */
    private val loadMoreListener = object : LoadMoreCallback {
        // Initialized once from currentPage when the fragment is constructed, so it starts at 1.
        private var pageAtCreation: Int = currentPage
        override fun onLoadMore() {
            if (pageAtCreation != currentPage) return
            // A null adapter means setupRecList has not run yet, so no page is requested or
            // counted.
            if (recAdapter != null) {
                currentPage++
                requestCircles()
            }
        }

        fun setPage(page: Int) {
            pageAtCreation = page
        }
    }

    val exposureUtils = ArticleExposureUtils()


    /**
     * Any leave-room event reloads the followed circles; the message text is not used.
     */
    @Subscriber(tag = "nim_leave_room", mode = ThreadMode.MAIN)
    private fun exitRoom(msg: String) {
        viewModel.loadInterestCircles()
    }

    @Subscriber(tag = "community_tab_click_circle", mode = ThreadMode.MAIN)
    fun clickCircleTap(type: Int) {
        // Set before launching so that the first queued coroutine to reach the reporting block
        // clears it and later ones skip reporting.
        reportPending = true
        viewLifecycleOwner.lifecycleScope.launch {
            // Rechecks unread state for the followed tiles right away, without waiting for the
            // resumed state.
            notifyNimMessage()
            whenLifecycleState(lifecycle, Lifecycle.State.RESUMED) {
                if (reportPending) {
                    reportPending = false
                    refreshExposure()
                }
            }
        }
    }

    /**
     * A new tag list requests the current page, not page 1, with the updated tags.
     */
    private fun tagsObserver() = Observer<List<String>> {
        tags = it
        requestCircles()
    }

    private fun recObserver() = Observer<BasePageModel<CommunityCircleInfo>> {
        // Recomputed on every emission, so one success clears an earlier failure before
        // showReloadIfFailed is checked.
        pageLoadFailed = !it.requestSuccess()
        if (it.requestSuccess()) {
            // A successful response without an initialized page returns here, which also leaves
            // the refresh indicator as it was.
            if (!it.hasDataPageInit()) {
                return@Observer
            }
            currentPage = it.dataPage.pageNo
            loadMoreListener.setPage(currentPage)
            val list = it.dataPage.result
            // Page 1 arriving while items exist is treated as a refresh: with 20 items shown and
            // 10 new ones, the list is cleared, start becomes 0 and 10 inserts are notified.
            if (recList.size > 0 && it.dataPage.pageNo == 1) {
                recList.clear()
                recAdapter?.notifyDataSetChanged()
            }
            val start = recList.size
            val itemCount = list.size
            recList.addAll(list)
            recAdapter?.notifyItemRangeInserted(start, itemCount)
            // Passes true once the last page is reached, for example pageNo 3 with totalPages 3.
            recAdapter?.setLoadFailed(it.dataPage.pageNo >= it.dataPage.totalPages)
        } else {
            StringUtils2.showToast(it.message)
            showReloadIfFailed()
        }
        binding.refresh.isRefreshing = false
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun followObserver() = Observer<BaseDataListModel<CommunityCircleInfo>> {
        listLoadFailed = !it.isSuccess
        if (it.isSuccess) {
            if (it.dataList.isEmpty()) {
                setLoading(false)
                return@Observer
            }
            setLoading(true)
            followList.clear()
            followList.addAll(it.dataList.take(4))
            binding.llLookMore.isVisible = it.dataList.size > 4
            followAdapter?.notifyDataSetChanged()

            followList.forEach {
                trackFollowCircle(it)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                notifyNimMessage(true)
            }
        } else {
            setLoading(false)
            StringUtils2.showToast(it.message)
            showReloadIfFailed()
        }
    }


    private fun loadFollowIfLoggedIn() {
        if (LoginHelper.checkLoginValid()) {
            viewModel.loadInterestCircles()
        }
    }

    /**
     * Writes the layout's isLogin variable; the follow observer also passes false for an empty or
     * failed list, so it tracks whether follow content exists as well as login.
     */
    private fun setLoading(isLoggedIn: Boolean) {
        binding.isLogin = isLoggedIn
    }

    private fun requestCircles(isRefresh: Boolean = false) {
        if (isRefresh) {
            currentPage = 1
        }
        viewModel.loadRecommendCircles(tags, currentPage)
    }

    /**
     * Both flags are reset once the error view is shown, so a later error view again needs both
     * requests to fail; the retry restarts both loads.
     */
    private fun showReloadIfFailed() {
        if (pageLoadFailed && listLoadFailed) {
            pageLoadFailed = false
            listLoadFailed = false
            binding.stateView.showError()
            binding.stateView.setCallback {
                binding.stateView.showContent()
                requestCircles()
                loadFollowIfLoggedIn()
            }
        }
    }


    /**
     * initData uses viewLifecycleOwner, so it relies on the base class calling lazyLoad only after
     * onCreateView.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    /**
     * The passed inflater is ignored; the lazy binding inflates with the fragment's own
     * layoutInflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initView()
        return binding.root
    }


    @SuppressLint("NotifyDataSetChanged")
    private suspend fun notifyNimMessage(isResumeOpt: Boolean = false, position: Int = -1) {
        //监听nim消息的更新
        if (followList.isEmpty()) {
            return
        }
        if (isResumeOpt) {
            whenLifecycleState(lifecycle, Lifecycle.State.RESUMED) {
                if (position != -1) {
                    followAdapter?.notifyItemChanged(position)
                    return@whenLifecycleState
                }
                notifyAllFollow()
            }
        } else {
            notifyAllFollow()
        }
    }

    private suspend fun notifyAllFollow() {
        // Redraws the whole grid only when NimManager returns at least one team id from the
        // followed tiles' circleTid values.
        if (NimManager.getInstance().checkHasNewMessageList(followList.map { it.circleTid }).isNotEmpty()) followAdapter?.notifyDataSetChanged()
    }

    private fun initData() {
        viewModel.gameIdsLiveData.observe(viewLifecycleOwner, tagsObserver())

        viewModel.recommendCirclesPage.observe(viewLifecycleOwner, recObserver())

        viewModel.interestCircles.observe(viewLifecycleOwner, followObserver())

        binding.run {
            refresh.setOnRefreshListener {
                loadFollowIfLoggedIn()
                requestCircles(true)
                EventReporter.reportRecommendRefreshClick("圈子")
            }
        }
        setupFollow()
        setupRecList()
    }

    /**
     * Swipe refresh is enabled only while the app bar is fully expanded; preEnable limits writes
     * to the moments the state actually flips.
     */
    private fun initView() {
        SwipeRefreshStyles.applyDefaultStyle(binding.refresh)
        //避免下拉刷新和滑动冲突
        var preEnable = binding.refresh.isEnabled
        val listener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            //verticalOffset=0为完全展开
            val enable = verticalOffset == 0
            if (preEnable != enable) {
                binding.refresh.isEnabled = enable
                preEnable = enable
            }
        }
        offsetListener?.let { binding.appBar.removeOnOffsetChangedListener(it) }
        offsetListener = listener
        binding.appBar.addOnOffsetChangedListener(listener)

    }

    private fun setupFollow() {
        //登录后需要重新请求
        UserManager.getInstance().getUserLiveData().apply {
            observe(viewLifecycleOwner) {
                // 避免触发两次相同操作
                if (null != it && followList.isEmpty()) {
                    viewModel.loadInterestCircles()
                }
                setLoading(null != it)
            }
        }
        setLoading(LoginHelper.checkLoginValid())
        binding.rvFollow.layoutManager = GridLayoutManager(requireActivity(), 2)
        // Odd positions, the right column, get a left gap of horizontalSpacing, for example
        // position 3; every tile gets verticalSpacing below it.
        binding.rvFollow.addItemDecorationCallbacks { position, _, outRect ->
            outRect.set(if (position % 2 == 1) horizontalSpacing else 0, 0, 0, verticalSpacing)
        }
        followAdapter = CircleItemAdapter(followList, {
            NimEnterHelper.enter(
                requireActivity(),
                JumpEnterBean.create(followList[it].circleTid, 0, 0, NimEnterSourceType.HOME_COMMUNITY_CIRCLE_FOLLOW)
            )
            // After entering the chat, only the clicked tile is redrawn once the fragment is
            // resumed again.
            viewLifecycleOwner.lifecycleScope.launch {
                notifyNimMessage(true, it)
            }
        }, true)
        binding.rvFollow.adapter = followAdapter

        val lookMore = binding.llLookMore
        lookMore.setOnClickListener {
            //防止800毫秒内重复点击
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks less than 800 ms after the last recorded one are ignored unless the view
            // implements Checkable.
            if (currentTimeMillis - lookMore.getClickTime() > 800 || lookMore is Checkable) {
                lookMore.setClickTime(currentTimeMillis)
                //跳转我的圈子列表
                EventReporter.reportMoreCircleClick()
                WebActivity.jump(requireActivity(), UrlConstants.getCircleUrl(1))
            }
        }

        loadFollowIfLoggedIn()
    }

    private fun setupRecList() {
        binding.rvRec.addItemDecorationCallbacks { position, _, outRect ->
            outRect.set(if (position % 2 == 1) horizontalSpacing else 0, 0, 0, verticalSpacing)
        }


        val layoutManager = GridLayoutManager(requireActivity(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The row at recList.size spans both columns when the adapter reports view type
                // 100 for it; position 0 is excluded, so an empty list keeps span 1.
                if (position != 0 && position == recList.size && recAdapter?.getItemViewType(position) == 100) {
                    return 2
                }
                return 1
            }
        }
        binding.rvRec.layoutManager = layoutManager

        recAdapter = CircleItemAdapter(recList, {
            RecommendBannerPostHelper.recordGameView(recList[it].gameId.toString())
            NimEnterHelper.enter(
                requireActivity(),
                JumpEnterBean.create(recList[it].circleTid, 0, 1, NimEnterSourceType.HOME_COMMUNITY_CIRCLE_RECOMMEND)
            )
        })
        binding.rvRec.adapter = recAdapter
        recAdapter?.setLoadMoreListener(loadMoreListener)

        viewModel.loadUserPackages()
        binding.rvRec.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll; the listener's onCircleClick routes to
                // trackRecommendCircle, whose isReport flag reports each item once until
                // refreshExposure clears it.
                exposureUtils.reportExposure(recyclerView, recList.filterIsInstance<CommunityCircleInfo>(), recAdapter, object :
                        ArticleItemFragment.ArticleClickListener {
                    override fun onCircleClick(circleInfo: CommunityCircleInfo) {
                        trackRecommendCircle(circleInfo)
                    }

                    override fun onArticleClick(articleInfoBean: ArticleInfoBean) {
                    }
                })
            }
        })
    }


    /**
     * Clears isReport on every recommended item and then reports the currently visible ones;
     * positions at or beyond the list size, such as a footer row, are skipped. Followed tiles are
     * reported again without any per-item check.
     */
    private fun refreshExposure() {
        recList.filterIsInstance<CommunityCircleInfo>().apply {
            forEach {
                it.isReport = false
            }
            if (this.isNotEmpty()) {
                exposureUtils.getVisiblePositions(binding.rvRec)?.forEach {
                    val index = it.toInt()
                    if (index < this.size) {
                        val item = this[index]
                        trackRecommendCircle(item)
                    }
                }
            }
        }

        followList.filterIsInstance<CommunityCircleInfo>().apply {
            if (this.isNotEmpty()) {
                forEach {
                    trackFollowCircle(it)
                }
            }
        }
    }

    /**
     * With actShowSpot, it reports its spotType and business and sends nothing if either is null;
     * without it, it sends 6 and circleDesc instead. It has no once-only guard, unlike
     * trackRecommendCircle.
     */
    fun trackFollowCircle(bean: CommunityCircleInfo) {
        if (bean.actShowSpot != null) {
            bean.actShowSpot?.let {
                val spotType = it.spotType
                val business = it.business
                if (spotType != null && business != null) {
                    EventReporter.reportCircleCardView(
                        "关注", bean.circleId, bean.circleName, spotType,
                        business, bean.circleTipType
                    )
                }
            }
        } else {
            EventReporter.reportCircleCardView(
                "关注",
                bean.circleId,
                bean.circleName,
                6,
                bean.circleDesc,
                bean.circleTipType
            )
        }
    }

    /**
     * isReport is set before the null checks, so an item whose actShowSpot lacks spotType or
     * business is marked as reported without any event being sent.
     */
    private fun trackRecommendCircle(bean: CommunityCircleInfo) {
        if (!bean.isReport) {
            bean.isReport = true
            if (bean.actShowSpot != null) {
                bean.actShowSpot?.let {
                    val spotType = it.spotType
                    val business = it.business
                    if (spotType != null && business != null) {
                        EventReporter.reportCircleCardView(
                            "推荐", bean.circleId, bean.circleName, spotType,
                            business, bean.circleTipType
                        )
                    }
                }
            } else {
                EventReporter.reportCircleCardView(
                    "推荐",
                    bean.circleId,
                    bean.circleName,
                    6,
                    bean.circleDesc,
                    bean.circleTipType
                )
            }
        }
    }

    companion object
}
