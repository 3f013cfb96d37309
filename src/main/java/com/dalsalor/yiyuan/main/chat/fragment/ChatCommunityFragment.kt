/*
 * Shows a game community screen: a collapsing header with topic icons, notices, circle admins and
 * follow state, then a tab per community module, each paging an article list in the chosen sort
 * order. The host activity shares one ChatCommunityViewModel; lazyLoad wires views and then
 * registers observers before the fetches fire, so each LiveData result fills its part of the
 * header. The sort order fetch runs only after the top config arrives, and the tabs are built only
 * once both are in, because each tab's fragment reads the selected order when it is created.
 * Collapse progress is kept in verticalScrollProgress and signalled through EventBus; taps go
 * through debounced inner listeners.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.feature.chat.ui.view.ChartTitleView
import app.common.core.event.community.RefreshArticleEvent
import app.core.common.click.ClickTimeHelper
import app.core.main.ui.widget.title.VerticalScrollProgressProvider
import app.core.common.main.helper.tracker.CommunityTracker
import app.core.common.utils.TabLayoutUtil
import app.common.ui.util.dpToPx
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.common.utils.ui.RefreshLayoutStyle
import tsch.stech.sq.analytics.ToastUtil
import tsch.stech.qtech.if_.UrlConstants
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.common.view.RoundImageView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.PreEnterRoomInfo
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CircleAdminBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.databinding.ActNimChartCommunityBinding
import com.dalsalor.yiyuan.databinding.PopArticleTypeListBinding
import com.dalsalor.yiyuan.main.chat.adapter.ArticleTypeAdapter
import com.dalsalor.yiyuan.main.chat.adapter.CommunityNoticeAdapter
import com.dalsalor.yiyuan.main.chat.adapter.HeadTopicAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatCommunityViewModel
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity
import com.dalsalor.yiyuan.main.community.dialog.CommunitySignDialog
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.main.community.fragment.ArticleItemFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.helper.PageVisibleTimer
import com.dalsalor.yiyuan.main.home.view.VerticalItemDecoration
import com.dalsalor.yiyuan.main.search.activity.TopicSearchActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norteria.yiyuan.R
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class ChatCommunityFragment : BTBaseFragment(), VerticalScrollProgressProvider {

    companion object {
        /**
         * The bean and enter mode travel in the arguments under "swap_comment" and "enter_model",
         * which the lazy properties below read back.
         */
        fun newInstance(commentBean: SwapCommentBean, enterModel: Int) = ChatCommunityFragment().apply {
            arguments = Bundle().apply {
                putParcelable("swap_comment", commentBean)
                putInt("enter_model", enterModel)
            }
        }
    }

    /**
     * Scoped to the activity, so the host and any sibling fragments see the same LiveData,
     * including the order type posted by setOrderList.
     */
    private val viewModel by activityViewModels<ChatCommunityViewModel>()
    /**
     * Inflated once on first access and then reused, so the same root is returned whenever
     * onCreateView runs again.
     */
    private val binding by lazy { ActNimChartCommunityBinding.inflate(layoutInflater) }

    private var tid = ""
    private var circleId = ""
    /**
     * Without arguments, or without the key, the mode falls back to 0.
     */
    private val enterModel by lazy { arguments?.getInt("enter_model") ?: 0 }
    private val commentBean by lazy { arguments?.getParcelable<SwapCommentBean>("swap_comment") }

    /**
     * Parsed from the bean's string id in onCreateView and passed to every fetch and to child
     * fragments as the community id.
     */
    private var commentId = 0
    private var gameId: Int? = null
    private var topConfig: CommunityTopConfigBean? = null
    private var communityModules: List<CommunityModule>? = null

    private var popupWindow: PopupWindow? = null
    private var orderList: List<OrderList> = listOf()
    private var animatorSet: AnimatorSet? = null
    private var verticalScrollProgress: Float = 1f // 1收起 0 展开
    private val pageVisibleTimer = PageVisibleTimer(lifecycle)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each field keeps its current value when the bean or that bean field is null; a commentId
        // that is not an integer, such as "12a", leaves commentId at 0.
        tid = commentBean?.tid ?: tid
        circleId = commentBean?.circleId ?: circleId
        commentId = commentBean?.commentId?.toIntOrNull() ?: commentId
        gameId = commentBean?.gameId ?: gameId
        return binding.root
    }

    /**
     * Views must be wired before initData, since the observers write into views and listeners set
     * up here.
     */
    override fun lazyLoad() {
        initView()
        initData()
    }

    private fun setToolbarHeight(height: Int) {
        // Posted so the new height is applied after the current layout pass instead of during it.
        binding.toolbar.post {
            binding.toolbar.layoutParams = binding.toolbar.layoutParams.apply {
                this.height = height
            }
        }
    }

    private fun initView() {
//        初始化目录离顶部的高度
        initToolbarHeight()
        // The header keeps a space as high as the circle's title bar, which lies over the page.
        (activity as? ChartTitleView)?.registerOnTitleBarPositionChangeListener(titleBarPositionListener)
//        初始化下拉刷新
        initRefresh()

        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val currentVerticalScrollProgress = abs(verticalOffset) / 300f
            // Values past 1 are stored only when the last stored value was still at most 1, so a
            // collapse past 300px is signalled once; moving from 2.0 to 2.5 is skipped because
            // neither is at most 1.
            val needRefreshTitleBar =
                currentVerticalScrollProgress <= 1 || verticalScrollProgress <= 1
            if (needRefreshTitleBar) {
                verticalScrollProgress = currentVerticalScrollProgress
                refreshTitleBar()
            }

            // Only an offset of exactly 0 counts as the top, and pull-to-refresh stays disabled at
            // any other offset.
            val changeScrollTop = abs(verticalOffset) == 0
            viewModel.setScrollTop(changeScrollTop)
//            切换上拉下滑刷新时机
            binding.refresh.isEnabled = changeScrollTop
        })

        // The top state is pushed once the app bar is laid out; if layout is still pending,
        // doOnLayout defers it until the first layout completes.
        binding.appbar.run {
            if (isLaidOut && !isLayoutRequested) {
                viewModel.setScrollTop(true)
            } else {
                doOnLayout {
                    viewModel.setScrollTop(true)
                }
            }
        }

        // Every listener gets an 800ms debounce window in place of its 1000ms default.
        binding.backgroundImage.setOnClickListener(EditPostClickListener(binding.backgroundImage, 800, this))
        binding.flSelectedType.setOnClickListener(ArticleTypeClickListener(binding.flSelectedType, 800, this))
        commentBean?.let {
            CommunityTracker.trackPageEnter(it, PreEnterRoomInfo.getPostEnterTypeName(enterModel))
        }
        binding.topFrame.setOnClickListener(FollowClickListener2(binding.topFrame, 800, this))
        binding.nameText.setOnClickListener(GameInfoClickListener(binding.nameText, 800, this))
        binding.ivArticleRefresh.setOnClickListener(RefreshArticleClickListener(binding.ivArticleRefresh, 800, this))

        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Until initTabs stores the modules nothing is tracked; the position indexes the
                // same list that built the tabs.
                communityModules?.let {
                    val it = it[position]
                    CommunityTracker.trackModuleSelected(commentBean, it)
                    CommunityTracker.trackModuleView(commentBean, it)
                }
            }
        })
        TabLayoutUtil.setTextSize(binding.tabLayout, 15f, 14f)
    }

    /**
     * 初始化下拉刷新
     */
    private fun initRefresh() {
        RefreshLayoutStyle.setup(binding.refresh)
        val statusBarHeight = BTApp.getStatusBarHeight(requireActivity())
        // The spinner starts 50dp and rests 74dp below the status bar, so it clears the toolbar
        // that initToolbarHeight sizes to 50dp plus the status bar.
        binding.refresh.setProgressViewOffset(
            false,
            statusBarHeight + dpToPx(50),
            statusBarHeight + dpToPx(74)
        )
        binding.refresh.setOnRefreshListener {
            // A pull refresh posts RefreshArticleEvent(1, 2), while the refresh icon posts (1, 1);
            // both use the "community_refresh_article" tag, and the tracker gets the matching 2 or
            // 1.
            EventBus.getDefault().post(RefreshArticleEvent(1, 2), "community_refresh_article")
            CommunityTracker.trackArticleRefresh(commentBean, 2)
        }
    }

    /**
     * EventBus delivers on the main thread, and only posts whose tag is "close_fresh_bar" reach
     * this method.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "close_fresh_bar")
    private fun closeRefreshBar(isHome: Boolean) {
        // A true payload leaves the spinner running; only a false one stops it.
        if (!isHome) {
            binding.refresh.isRefreshing = false
        }
    }

    fun initData() {
        // Each observer is bound to the view lifecycle and registered before its fetch starts, so
        // the first result is not missed.
        viewModel.getTopIconList().observe(viewLifecycleOwner, topIconObserver())
        viewModel.getTopConfig().observe(viewLifecycleOwner, topConfigObserver())
        viewModel.getCircleAdminList().observe(viewLifecycleOwner, circleAdminObserver())
        viewModel.getFollowResult().observe(viewLifecycleOwner, followObserver())
        viewModel.signResult.observe(viewLifecycleOwner) {
            // The sign dialog shows today's first sign-in in this circle only.
            val result = it.data
            // The dialog needs a successful call, non-null data and newSign set; a repeat sign-in
            // that day shows nothing.
            if (it.isSuccess && result != null && result.newSign) {
                // If the top config has not arrived yet, communityType falls back to 0.
                CommunitySignDialog(requireContext(), commentId, topConfig?.communityType ?: 0, result.signInfo,
                    result.signAwardList, result.guideGame, viewModel).show()
            }
        }
        viewModel.fetchTopIconList(commentId)
        viewModel.fetchTopConfig(commentId, circleId)
        viewModel.fetchCircleAdminList(tid)
    }

    /**
     * 话题专栏
     */
    private fun topIconObserver(): Observer<BaseDataListModel<TopIconBean>> =
        Observer {
            // A failed result changes nothing here, so the views keep whatever state they already
            // had.
            if (it.isSuccess) {
                if (it.dataList.isEmpty()) {
                    binding.topVisible = false
                    binding.loading = false
                    return@Observer
                }
                // The adapter and layout manager are rebuilt every time the list is emitted.
                binding.loading = true
                val adapter = HeadTopicAdapter(commentBean, it.dataList)
                binding.rvTopList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                binding.rvTopList.adapter = adapter
                adapter.setItemWidth(binding.rvTopList, 46, 5)
                // More than five items set topVisible and attach the indicator; five or fewer hide
                // it, so six icons show the indicator and five do not.
                if (it.dataList.size > 5) {
                    binding.topVisible = true
                    adapter.setIndicatorView(binding.viewIndicator)
                } else {
                    binding.topVisible = false
                }
            }
        }

    /**
     * 社区顶部配置
     */
    private fun topConfigObserver(): Observer<BaseDataModel<CommunityTopConfigBean>> =
        Observer {
            // Saved before the success check, so a failed result also replaces the stored config,
            // which may then be null, as may later reads by the click listeners.
            topConfig = it.data
            if (it.isSuccess) {
                val notice = it.data.notice
                // Every successful emission adds another item decoration, so repeated results
                // stack the spacing.
                if (notice.isNotEmpty()) {
                    CommunityNoticeAdapter(
                        commentBean,
                        notice
                    ).let { adapter ->
                        binding.rvAd.layoutManager = LinearLayoutManager(requireContext())
                        binding.rvAd.adapter = adapter
                        binding.rvAd.addItemDecoration(
                            VerticalItemDecoration(
                                dpToPx(10),
                                dpToPx(16),
                                dpToPx(16)
                            )
                        )
                        binding.vBottomSpace.visibility = View.VISIBLE
                    }
                } else {
                    binding.rvAd.visibility = View.GONE
                }
                // Fills the header, then requests the sort orders that the tabs need, then shows
                // the follow state; focusStatus 1 means followed and any other value not followed.
                initTopConfig(it.data)
                initModel(it.data.communityModule)
                setFollowState(it.data.focusStatus == 1)
            }
            // Runs whether or not the result succeeded, setting the header back to fully expanded
            // and signalling the title bar.
            verticalScrollProgress = 0f
            refreshTitleBar()
        }

    /**
     * 社区圈管
     */
    private fun circleAdminObserver(): Observer<BaseDataListModel<CircleAdminBean>> =
        Observer {
            if (it.isSuccess) {
                val show = it.dataList.isNotEmpty()
                binding.llCircleAdmin.visibility = if (show) View.VISIBLE else View.GONE
                if (show) {
                    // Up to three avatars fill adminOneImage, subtitle and title in that order;
                    // unused slots are cleared, and any list beyond three is ignored.
                    if (it.dataList.size > 2) {
                        binding.adminOneImage = it.dataList[0].headImg
                        binding.subtitle = it.dataList[1].headImg
                        binding.title = it.dataList[2].headImg
                    } else if (it.dataList.size > 1) {
                        binding.adminOneImage = it.dataList[0].headImg
                        binding.subtitle = it.dataList[1].headImg
                        binding.title = ""
                    } else {
                        binding.adminOneImage = it.dataList[0].headImg
                        binding.subtitle = ""
                        binding.title = ""
                    }
                    // Only attached when there is at least one admin, so an empty list leaves no
                    // click target.
                    binding.llCircleAdmin.setOnClickListener(FollowAdminClickListener(binding.llCircleAdmin, 800, this))
                }
            } else {
                binding.llCircleAdmin.visibility = View.GONE
            }
        }

    /**
     * 社区动态配置
     */
    private fun initModel(communityModule: List<CommunityModule>) {
        //帖子排序方式
        viewModel.getCommentOrderList().observe(viewLifecycleOwner) {
            // A failed or empty order list leaves orderList empty and never builds the tabs.
            if (it.isSuccess && it.dataList.isNotEmpty()) {
                orderList = it.dataList
//                拿现帖子排序方式
                orderList.firstOrNull { it.nowOrderType }
                    ?.let { it1 -> it1.selected = true } ?: orderList[0].let { it.selected = true }
                binding.descText.text = orderList.firstOrNull { it.selected }?.desc ?: ""
                initTabs(communityModule)
            }
        }
        // Issued after observing so the result reaches the observer above.
        viewModel.fetchOrderList()
    }

    private fun initTopConfig(bean: CommunityTopConfigBean) {
        binding.setTopConfig(bean)
        // A signed-in user signs in to the circle for the day on entering it.
        if (AppUtils.isLogin()) viewModel.communitySign(commentId)
        // This listener holds the bean it was created with, so later config results install a new
        // listener with the newer bean.
        binding.bottomFrame.setOnClickListener(FollowClickListener(binding.bottomFrame, 800, this, bean))
    }

    private fun initTabs(communityModule: List<CommunityModule>) {
        communityModules = communityModule
        val tabTitle = communityModule.map { it.moduleName }
        // With no modules, the tabs, pager, sort selector and refresh icon are all hidden and no
        // adapter is set.
        if (tabTitle.isEmpty()) {
            binding.tabLayout.visibility = View.GONE
            binding.vp.visibility = View.GONE
            binding.flSelectedType.visibility = View.GONE
            binding.ivArticleRefresh.visibility = View.GONE
            return
        }
        // Passing the fragment ties the child pages to this fragment's child FragmentManager and
        // lifecycle.
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitle.size

            /**
             * The sort order and game id are read when each page is created, so a page built after
             * a sort change starts with the new order; pages that already exist do not pick it up
             * here.
             */
            override fun createFragment(position: Int): Fragment {
                return ArticleItemFragment.newInstance(
                    type = 2,
                    communityId = commentId,
                    moduleId = communityModule[position].moduleId.toInt(),
                    orderType = orderList.firstOrNull { it.selected }?.orderType ?: 1,
                    gameId = topConfig?.gameId ?: 0,
                    circleId = circleId
                )
            }
        }.let {
            binding.vp.adapter = it
            // The mediator reads titles from the same list the adapter counts, so tabs and pages
            // line up by position.
            TabLayoutMediator(binding.tabLayout, binding.vp, true) { tab, position ->
                tab.text = tabTitle[position]
            }.attach()
        }
    }

    /**
     * Read by the host's title bar as the collapse fraction set by the offset listener and
     * topConfigObserver.
     */
    override fun getVerticalScrollProgress(): Float {
        return verticalScrollProgress
    }

    override fun onPause() {
        super.onPause()
        // The upload gets the raw total as a string, while the tracker gets it divided by 1000
        // with integer division, so 12345 becomes 12.
        uploadStayTime(pageVisibleTimer.totalLifetime.toString())
        CommunityTracker.trackPageStay(commentBean, pageVisibleTimer.totalLifetime / 1000)
    }

    private fun uploadStayTime(totalLifeTime: String) {
        // Inside run the bean is the receiver, so commentId and gameId here are the bean's own
        // fields, not the fragment's; a null bean skips the report.
        commentBean?.run {
            viewModel.reportStayTime(
                commentId.toString(),
                totalLifeTime,
                gameId.toString()
            )
        }
    }

    private fun getTrackData(): TrackData {
        return TrackData.create()
    }

    /**
     * Opens the post editor after login; like every listener below, it lets a tap through only
     * when more than delay ms have passed since the last accepted tap on the same view, or when
     * the view is Checkable.
     */
    inner class EditPostClickListener : View.OnClickListener {
        private var view: View
        private var fragment: ChatCommunityFragment
        private var delay: Long = 1 * 1000

        constructor(view: View, delay: Long, fragment: ChatCommunityFragment) {
            this.view = view
            this.delay = delay
            this.fragment = fragment
        }

        override fun onClick(v: View) {
            val clickTime = System.currentTimeMillis()
            // With an 800ms delay, a second tap 500ms later is dropped, and one 900ms later goes
            // through and resets the timestamp.
            if (clickTime - ClickTimeHelper.getLastClickTime(view) > delay || view is Checkable) {
                ClickTimeHelper.setLastClickTime(view, clickTime)
                view as ImageView
                val manager = NimManager.getInstance()
                val activity = fragment.requireActivity()
                // When requireLogin returns false, nothing more happens on this tap.
                if (tsch.stech.qtech.util.LoginHelper.requireLogin(activity)) {
                    // Takes the modules from the latest top config value, which is null if the
                    // config has not loaded.
                    val communityTopConfig = fragment.viewModel.getTopConfig().value
                    EditPostActivity.start(
                        fragment.requireActivity(),
                        false,
                        objId = fragment.gameId.toString(), //gameId 游戏ID
                        circleId = circleId, //社区ID
                        communityId = fragment.commentId.toString(), //评论ID
                        modules = communityTopConfig?.data?.communityModule
                    )
                    CommunityTracker.trackPostClick(commentBean)
                }
            }
        }
    }

    /**
     * Opens the sort popup and tracks it together with the module of the current tab, or null when
     * the config or index is missing.
     */
    inner class ArticleTypeClickListener : View.OnClickListener {
        private var view: View
        private var fragment: ChatCommunityFragment
        private var delay: Long = 1 * 1000

        constructor(view: View, delay: Long, fragment: ChatCommunityFragment) {
            this.view = view
            this.delay = delay
            this.fragment = fragment
        }

        override fun onClick(v: View) {
            val clickTime = System.currentTimeMillis()
            if (clickTime - ClickTimeHelper.getLastClickTime(view) > delay || view is Checkable) {
                ClickTimeHelper.setLastClickTime(view, clickTime)
                (view as FrameLayout)
                fragment.showArticleTypePopup()
                CommunityTracker.trackOrderTypeClick(commentBean,
                    topConfig?.communityModule?.let { it.getOrNull(binding.vp.currentItem) })
            }
        }
    }

    /**
     * Despite its name, this listener reports a topic search click and opens the topic search
     * screen for this circle, using the config bean passed in.
     */
    inner class FollowClickListener : View.OnClickListener {
        private var view: View
        private var fragment: ChatCommunityFragment
        private var delay: Long = 1 * 1000
        private var bean: CommunityTopConfigBean

        constructor(
            view: View,
            delay: Long,
            fragment: ChatCommunityFragment,
            bean: CommunityTopConfigBean
        ) {
            this.view = view
            this.delay = delay
            this.fragment = fragment
            this.bean = bean
        }

        override fun onClick(v: View) {
            val clickTime = System.currentTimeMillis()
            if (clickTime - ClickTimeHelper.getLastClickTime(view) > delay || view is Checkable) {
                ClickTimeHelper.setLastClickTime(view, clickTime)
                (view as FrameLayout)
                EventReporter.reportTopicSearchClick(
                    commentId.toString(),
                    circleId,
                    bean.gameId.toString(),
                    CommunityTracker.getSourcePage()
                )
                TopicSearchActivity.start(
                    fragment.requireActivity(),
                    bean.circleName,
                    "1",
                    commentId.toString(),
                    circleId,
                    bean.gameId.toString()
                )
            }
        }
    }

    /**
     * Toggles the follow state: the flag sent is the opposite of what titleText shows, and the
     * view changes only when followObserver receives a successful result.
     */
    inner class FollowClickListener2 : View.OnClickListener {
        private var view: View
        private var fragment: ChatCommunityFragment
        private var delay: Long = 1 * 1000

        constructor(view: View, delay: Long, fragment: ChatCommunityFragment) {
            this.view = view
            this.delay = delay
            this.fragment = fragment
        }

        override fun onClick(v: View) {
            val clickTime = System.currentTimeMillis()
            if (clickTime - ClickTimeHelper.getLastClickTime(view) > delay || view is Checkable) {
                ClickTimeHelper.setLastClickTime(view, clickTime)
                (view as FrameLayout)
                commentBean?.let {
                    val selected = binding.titleText.isSelected
                    fragment.viewModel.setFollowed(it.commentId, it.gameId, !selected)
                    if (!selected) {
                        CommunityTracker.trackFollow(it)
                    } else {
                        CommunityTracker.trackUnfollow(it)
                    }
                }
            }
        }
    }

    /**
     * Opens the game detail page only when the bean has a non-zero gameId; otherwise the tap does
     * nothing.
     */
    inner class GameInfoClickListener : View.OnClickListener {
        private var view: View
        private var fragment: ChatCommunityFragment
        private var delay: Long = 1 * 1000

        constructor(view: View, delay: Long, fragment: ChatCommunityFragment) {
            this.view = view
            this.delay = delay
            this.fragment = fragment
        }

        override fun onClick(v: View) {
            val clickTime = System.currentTimeMillis()
            if (clickTime - ClickTimeHelper.getLastClickTime(view) > delay || view is Checkable) {
                ClickTimeHelper.setLastClickTime(view, clickTime)
                (view as RoundImageView)
                commentBean?.takeIf { it.gameId != 0 }?.run {
                    GameInfoActivity.jump(fragment.requireActivity(), this.gameId, fragment.getTrackData())
                }
            }
        }
    }

    /**
     * Opens the circle admin web page; the URL is built from circleId, communityType (0 if the
     * config is missing) and commentId.
     */
    inner class FollowAdminClickListener : View.OnClickListener {
        private var view: View
        private var fragment: ChatCommunityFragment
        private var delay: Long = 1 * 1000

        constructor(view: View, delay: Long, fragment: ChatCommunityFragment) {
            this.view = view
            this.delay = delay
            this.fragment = fragment
        }

        override fun onClick(v: View) {
            val clickTime = System.currentTimeMillis()
            if (clickTime - ClickTimeHelper.getLastClickTime(view) > delay || view is Checkable) {
                ClickTimeHelper.setLastClickTime(view, clickTime)
                view as LinearLayout
                WebActivity.jump(
                    fragment.requireActivity(),
                    UrlConstants.getCircleAdminUrl(
                        circleId,
                        topConfig?.communityType ?: 0,
                        commentId
                    )
                )
                commentBean?.let { CommunityTracker.trackCircleAdminClick(it) }
            }
        }
    }

    /**
     * Asks the article lists to reload through EventBus, just as a pull refresh does but with a
     * second argument of 1.
     */
    inner class RefreshArticleClickListener : View.OnClickListener {
        private var view: View
        private var fragment: ChatCommunityFragment
        private var delay: Long = 1 * 1000

        constructor(view: View, delay: Long, fragment: ChatCommunityFragment) {
            this.view = view
            this.delay = delay
            this.fragment = fragment
        }

        override fun onClick(v: View) {
            val clickTime = System.currentTimeMillis()
            if (clickTime - ClickTimeHelper.getLastClickTime(view) > delay || view is Checkable) {
                ClickTimeHelper.setLastClickTime(view, clickTime)
                view as ImageView
                EventBus.getDefault()
                    .post(RefreshArticleEvent(1, 1), "community_refresh_article")
                CommunityTracker.trackArticleRefresh(commentBean, 1)
            }
        }
    }

    /**
     * Used for the initial state from the top config, with no toast, unlike followObserver.
     */
    private fun setFollowState(isFollow: Boolean) {
        binding.titleText.isSelected = isFollow
        updateFollowText(isFollow)
    }

    /**
     * On success the returned flag is the new follow state and drives the selection, label and
     * toast; on failure only the server message is shown and the button stays as it was.
     */
    private fun followObserver(): Observer<BaseDataModel<Boolean>> {
        return Observer {
            if (it.isSuccess) {
                binding.titleText.isSelected = it.data
                val tips = if (it.data) "已关注" else "已取消关注"
                updateFollowText(it.data)
                ToastUtil.show(tips)
            } else {
                ToastUtil.show(it.message)
            }
        }
    }

    private fun updateFollowText(isSelected: Boolean) {
        binding.titleText.text = if (isSelected) "已关注" else "关注"
    }

    // 左侧导航的显示/隐藏动画：透明度与横向位移
    private fun setNavAnimation(show: Boolean) {
        // Launched in the lifecycle scope, so a destroyed lifecycle stops it before a new set is
        // built.
        lifecycleScope.launch {
            // A running set is cancelled first, so a new call starts over from its own start
            // values instead of blending with the old animation.
            animatorSet?.run {
                if (isRunning) cancel()
            }
            if (!isActive) {
                return@launch
            }
            animatorSet = AnimatorSet()

            val showAlpha = if (show) 1f else 0f
            val alpha = if (show) 0f else 1f

            // The slide distance is the measured width plus 8dp; a 200px wide layout with 8dp as
            // 24px moves 224px, in from the right when shown and out to the right when hidden.
            val width: Float = binding.leftLayout.measuredWidth.toFloat() + dpToPx(8)
            val fromPos = if (show) width else 0f
            val toPos = if (show) 0f else width

            animatorSet?.playTogether(
                ObjectAnimator.ofFloat(binding.leftLayout, "alpha", alpha, showAlpha),
                ObjectAnimator.ofFloat(binding.leftLayout, "translationX", fromPos, toPos),
                ObjectAnimator.ofFloat(binding.leftLayout, "translationY", 0f, 0f)
            )
            animatorSet?.duration = 300
            animatorSet?.start()
        }
    }

    /**
     * Toolbar height is 50dp plus the status bar, matching the 50dp base of the refresh spinner
     * offset.
     */
    fun initToolbarHeight() {
        setToolbarHeight(dpToPx(50) + BTApp.getStatusBarHeight(requireContext()))
    }

    fun refreshTitleBar() {
        // The payload is empty; receivers act on the "refresh_gamers_circle_title_bar" tag and
        // read the progress back through getVerticalScrollProgress.
        EventBus.getDefault().post("","refresh_gamers_circle_title_bar")
    }

    /**
     * Kept in one property so that registration and unregistration pass the same lambda instance.
     */
    private val titleBarPositionListener: (Rect) -> Unit = {
        binding.topView.layoutParams = binding.topView.layoutParams.apply { height = it.height() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? ChartTitleView)?.unRegisterOnTitleBarPositionChangeListener(titleBarPositionListener)
        popupWindow?.dismiss()
        animatorSet?.cancel()
    }

    private fun showArticleTypePopup() {
        // A new window is created each time, replacing the reference to any earlier one.
        popupWindow = PopupWindow(requireActivity()).apply {
            val mDrawable = GradientDrawable()
            mDrawable.cornerRadius = dpToPx(4).toFloat()
            mDrawable.shape = GradientDrawable.RECTANGLE
            mDrawable.setColor(ResExpFun.getColor(R.color.white))
            setBackgroundDrawable(mDrawable)
            isOutsideTouchable = true

            elevation = dpToPx(4).toFloat()
        }
        val popBinding = PopArticleTypeListBinding.inflate(LayoutInflater.from(requireActivity()))
        popupWindow?.contentView = popBinding.root

        // Choosing an item dismisses the popup, marks only that index selected, and pushes its
        // order type to the view model.
        val adapter = ArticleTypeAdapter(orderList) { position ->
            popupWindow?.dismiss()
            orderList.forEachIndexed { index, orderList ->
                orderList.selected = index == position
            }
            setOrderList(orderList[position])
            CommunityTracker.trackOrderTypeSelected(commentBean, topConfig?.communityModule?.let { it.getOrNull(binding.vp.currentItem) }, this.orderList[position])
        }
        popBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        popBinding.recyclerView.addItemDecoration(VerticalItemDecoration(dpToPx(16)))
        popBinding.recyclerView.adapter = adapter

        val location = IntArray(2)
        binding.descText.getLocationOnScreen(location)
        // Anchored below descText, moved 20dp left and 4dp down.
        popupWindow?.showAsDropDown(binding.descText, dpToPx(-20), dpToPx(4), Gravity.BOTTOM or Gravity.START)
    }

    private fun setOrderList(orderList: OrderList) {
        // postValue hands the new order type to the shared view model asynchronously; the label
        // updates at once.
        viewModel.getOrderType().postValue(orderList.orderType)
        binding.descText.text = orderList.desc
    }
}
