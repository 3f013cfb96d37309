/*
 * Hosts a player-circle screen built from the JumpEnterBean passed in the intent: a chat-room page
 * always, plus a topic page when the circle has a usable commentId. initViewProperty shows a
 * loading view, then a coroutine resolves the tid, the SwapCommentBean and the PreEnterRoomInfo,
 * and finishes the page if any of them is null. Once they are resolved, applyEnterInfo picks the
 * first page, setupTabs and setupViewPager build the ViewPager2 and its scroll callback, and
 * initMessage wires the message entry and red dot. TitleBarHelper draws the title bar from a
 * scroll progress blended between the pages' fragments, and the bar's window rectangle goes out to
 * registered listeners after each layout. EventBus tags close the page, switch pages and refresh
 * the bar, and onDestroy saves the last page per tid and reports how long the page was visible.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norteria.yiyuan.R
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.PreEnterRoomInfo
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.callback.ViewPage2HalfScreenCallback
import com.dalsalor.yiyuan.databinding.ActivityGamersCircleBinding
import com.dalsalor.yiyuan.main.chat.adapter.GamersCircleAdapter
import com.dalsalor.yiyuan.main.chat.fragment.ChatCommunityFragment
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.task.ShowWebDialogTask
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleViewModel
import com.dalsalor.yiyuan.main.community.dialog.CommunityDetailDialog
import com.dalsalor.yiyuan.main.helper.PageVisibleTimer
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.repeatOnState
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.core.common.feature.host.CommunityDetailHost
import app.base.feature.chat.ui.view.ChartTitleView
import app.core.main.ui.widget.title.VerticalScrollProgressProvider
import app.common.ui.chat.circle.helper.CommentReporter
import app.common.ui.chat.circle.helper.TitleBarHelper
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.StatusBarUtil
import app.core.common.util.ext.ViewClickUtils
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter

class GamersCircleActivity : BaseActivity(), ChartTitleView, CommunityDetailHost {

    companion object {
        /**
         * Key under which start stores the JumpEnterBean; initViewProperty and onNewIntent read it
         * back under the same key.
         */
        const val JUMP_INFO = "jump_info"

        const val ENTER_MODEL = "enter_model"

        /**
         * 启动玩家圈页面
         */
        fun start(context: Context, jumpInfo: JumpEnterBean) {
            val intent = Intent(context, GamersCircleActivity::class.java).apply {
                putExtra(JUMP_INFO, jumpInfo)
            }
            // 非 Activity Context（如 Application）启动时必须加 NEW_TASK
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Inflated on first access; setContentView, initViews and the lazy titleHelper all use this
     * same instance.
     */
    val mBinding: ActivityGamersCircleBinding by lazy { ActivityGamersCircleBinding.inflate(layoutInflater) }
    private val viewModel: GamersCircleViewModel by viewModels()

    //标题栏ViewModel
    private val titleViewModel: GamersCircleTitleViewMode by viewModels()

    //页面可见计时器，绑定到 Lifecycle
    private val pageVisibleTimer = PageVisibleTimer(lifecycle)

    //TitleBar 辅助：将标题栏切换逻辑委托给 TitleBarHelper
    private val titleHelper by lazy { TitleBarHelper(this, mBinding.includeTitle, titleViewModel) }

    /**
     * Assigned in initViews, before the loading coroutine can call setupTabs or any page callback
     * can ask for a fragment.
     */
    private lateinit var mAdapter: GamersCircleAdapter

    /**
     * Stays uninitialized when the intent lacks JUMP_INFO and the page finishes at once, which is
     * why onDestroy checks isInitialized.
     */
    private lateinit var jumpEnterBean: JumpEnterBean
    /**
     * Null until applyEnterInfo runs; until then report params carry nulls and onDestroy skips the
     * stay report.
     */
    private var commentBean: SwapCommentBean? = null
    /**
     * Page chosen by applyEnterInfo for the first display; setupViewPager opens the pager on it.
     */
    private var tabIndex: Int = 0
    /**
     * Saved per tid in onDestroy; setupViewPager seeds it with tabIndex and each onPageSelected
     * overwrites it, so it keeps 1 only if loading never completes.
     */
    private var currentPosition: Int = 1

    /**
     * 初始化页面属性
     */
    override fun initViewProperty() {
        findViewById<View>(android.R.id.content)?.setBackgroundColor(ResExpFun.getColor(R.color.white))
        // Without the extra the page finishes before any content view is set; `return finish()`
        // compiles because finish returns Unit.
        jumpEnterBean = intent.getParcelableExtra(JUMP_INFO)
            ?: return finish()
        // onDestroy sets pageState to 2.
        AppState.pageState = 3
        setContentView(mBinding.root)
        // Runs before the coroutine so the adapter exists and the loading view shows while data is
        // fetched.
        initViews()
        lifecycleScope.launch {
            Log.d("circle_ ", "initViewProperty -->  jumpEnterBean:$jumpEnterBean")
            // When isTempChat is false, the tid comes from resolveTempTid(tempGameId) and is
            // written back into jumpEnterBean so getEnterRoomInfo, the room fragment's copy and
            // the tid saved in onDestroy all use it. Either branch stamps that tid onto the
            // returned bean, and a null bean finishes the page.
            val commentBean: SwapCommentBean = if (jumpEnterBean.isTempChat.not()) {
                val realTid =
                    NimEnterHelper.resolveTempTid(jumpEnterBean.tempGameId)
                jumpEnterBean.tid = realTid
                viewModel.getCommentIdByTid(realTid)?.apply { this.tid = realTid }
            } else {
                viewModel.getCommentIdByTid(jumpEnterBean.tid)
                    ?.apply { this.tid = jumpEnterBean.tid }
            } ?: return@launch finish()

            // A null result also finishes the page, with the loading view never hidden.
            val preEnterRoomInfo: PreEnterRoomInfo = viewModel.getEnterRoomInfo(jumpEnterBean.tid)
                ?: return@launch finish()

            titleViewModel.circleName.set(commentBean.circleName)
            // Called before the visit report; the local commentBean shadows the field, and
            // applyEnterInfo is what stores it.
            applyEnterInfo(commentBean, preEnterRoomInfo)
            EventReporter.reportCircleVisitCount(
                commentBean.circleId,
                commentBean.circleName,
                false,
                PreEnterRoomInfo.getPostEnterTypeName(preEnterRoomInfo.enterType)
            )
        }
    }

    override fun initData() {
    }

    /**
     * 初始化 View
     */
    fun initViews() {
        StatusBarUtil.setStatusBarColor(this, 0)
        StatusBarUtil.setLightStatusBar(this, true)
        // Stays visible until setupTabs hides it after both lookups succeed.
        mBinding.loading.isVisible = true
        //展开操作
        mBinding.includeTitle.llActivityBar.setOnClickListener {
            onExpandClick(it)
        }
        mBinding.viewModel = viewModel
        mBinding.titleViewModel = titleViewModel
        // The adapter holds no fragments until setupTabs calls updateFragments.
        mAdapter = GamersCircleAdapter(this)
        mBinding.vp.adapter = mAdapter

        // 交给 TitleBarHelper 初始化标题栏
        titleHelper.setup()

        // 监听标题栏位置变化，分发给所有注册的监听器
        mBinding.includeTitle.root.let { titleLayout ->
            if (titleLayout.isAttachedToWindow) {
                titleLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            } else {
                titleLayout.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        titleLayout.removeOnAttachStateChangeListener(this)
                        v.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        // no-op
                    }
                })
            }
        }
        // 关闭按钮
        mBinding.includeTitle.badgeLayout.setOnClickListener {
            onCloseClick(it)
        }

        //显示更多群组入口
        viewModel.getRedDotVisible().observe(this) {
            mBinding.includeTitle.rlMoreGroup.isVisible = true
        }
    }

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        dispatchTitleBarPosition()
    }

    /**
     * Measures the title bar in window coordinates and notifies listeners only when that rectangle
     * changes. For example, at (0, 88) with size 1080×132 the rectangle is Rect(0, 88, 1080, 220).
     * The first pass always dispatches because titleRect starts null.
     */
    private fun dispatchTitleBarPosition() {
        val rootView = mBinding.includeTitle.root
        val currentLeft: Int
        val currentTop: Int
        val currentRight: Int
        val currentBottom: Int
        val location = IntArray(2)
        rootView.getLocationInWindow(location)
        currentLeft = location[0]
        currentTop = location[1]
        currentRight = currentLeft + rootView.width
        currentBottom = currentTop + rootView.height
        val currentRect: Rect = Rect(currentLeft, currentTop, currentRight, currentBottom)
        if (currentRect != titleRect) {
            titleBarPositionListeners.forEach {
                it.invoke(currentRect)
            }
        }
        titleRect = currentRect
    }

    /**
     * Last measured rectangle; registerOnTitleBarPositionChangeListener replays it to late
     * registrants.
     */
    private var titleRect: Rect? = null
    override fun onDestroy() {
        super.onDestroy()
        // 记录当前所在位置，供下次进入时恢复
        if (::jumpEnterBean.isInitialized) {
            // The saved page is what applyEnterInfo falls back to through NimEnterHelper.getType
            // the next time this tid is opened.
            NimEnterHelper.setType(jumpEnterBean.tid, currentPosition)
        }
        mBinding.includeTitle.root.let { titleLayout ->
            titleLayout.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
        AppState.pageState = 2
        // 上报页面停留时长（秒）
        commentBean?.let { bean ->
            CommentReporter.reportCircleEnter(bean, pageVisibleTimer.totalLifetime / 1000)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // On a back-key press, the first ChatRoomFragment among the activity's fragments may
        // consume it; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // 查找 ChatRoomFragment，交给它优先处理返回键
            val chatRoomFragment =
                supportFragmentManager.fragments.find { it is ChatRoomFragment } as? ChatRoomFragment
            chatRoomFragment?.let { fragment ->
                if (fragment.handleKeyEvent(keyCode, event)) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // 展开/收起的点击
    private fun onExpandClick(it: View) {
        // 切换展开状态
        expanded = !expanded
        // Expanded shows the icon at 0°, collapsed at 180°, animated over 300 ms.
        val targetRotation = if (expanded) 0f else 180f
        // 旋转动画
        mBinding.includeTitle.searchIcon.animate()
            .rotation(targetRotation)
            .setDuration(300)
            .start()
        // Uses the room fragment's online text when page 0 holds a ChatRoomFragment, and plain
        // expand/collapse labels otherwise.
        mBinding.includeTitle.titleText.text =
            (tabs[0].second as? ChatRoomFragment)?.formatOnlineText(expanded) ?: if (expanded) "收起" else "展开"
    }

    //消息点击
    private fun onMessageClick(ifBean: SwapCommentBean, it: View) {
        // Opens the message center only when requireLogin returns true, then reports the red-point
        // info currently bound in the layout.
        if (LoginHelper.requireLogin(this)) {
            MessageCenterActivity.start(
                this,
                3
            )
            CommentReporter.reportRedPoint(
                ifBean,
                mBinding.getMessageInfo()
            )
        }
    }

    /**
     * 关闭按钮点击事件处理
     */
    private fun onCloseClick(view: View) {
        // Avoids calling finish again on a page that is already closing.
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    /**
     * Flipped by onExpandClick and forced to true by setActivityBarButtonVisible.
     */
    var expanded = false

    /**
     * 应用预进入信息：确定初始 Tab，初始化标签页与消息入口
     */
    fun applyEnterInfo(ifBean: SwapCommentBean, info: PreEnterRoomInfo) {
        // Stored so report params, updateCommentTitle and the stay-time report in onDestroy can
        // use it.
        this.commentBean = ifBean
        val currentSourceType = jumpEnterBean.sourceType
        // isAllowed returns a page index or -1. For example, a reuse of 1 opens the topic page,
        // while -1 falls back to the page saved for this tid in onDestroy.
        val reuse = NimEnterSourceType.isAllowed(
            currentSourceType, info.enterType, jumpEnterBean.selectItem
        )
        // 决定初始打开的位置
        tabIndex = if (reuse != -1) {
            reuse
        } else {
            // 没有则查找 Helper 存储的
            NimEnterHelper.getType(jumpEnterBean.tid)
        }
        setupTabs(ifBean, info)
        initMessage(ifBean)
    }

    private fun selectTab(index: Int) {
        mBinding.vp.currentItem = index
    }

    /**
     * 初始化标签页：聊天标签，以及 commentId 不为 0 时的话题标签
     */
    private fun setupTabs(ifBean: SwapCommentBean, info: PreEnterRoomInfo) {

        // Web dialogs are suppressed globally whenever the first page is not the chat page.
        ShowWebDialogTask.setGloballySuppressed(tabIndex != 0)

        mBinding.loading.isVisible = false

        // 重置标签状态
        if (tabs.isNotEmpty()) {
            tabs.clear()
            tabIndex = 0
        }

        // The room gets the bean as it came (with its pop-up parameter); the kept one is reset.
        val chatFragment = ChatRoomFragment.newInstance(jumpEnterBean.copy(), ifBean, info.enterType)
        jumpEnterBean.resetTempState()
        jumpEnterBean.resetExtendParam()
        tabs.add(Pair(ResExpFun.getString(R.string.string_chart), chatFragment))

        // A commentId that is empty or "0" leaves only the chat page, so the pager has one item.
        ifBean.commentId.takeIf { it.isNotEmpty() && it != "0" }?.let {
            val communityFragment =
                ChatCommunityFragment.newInstance(ifBean, info.enterType)
            tabs.add(Pair(ResExpFun.getString(R.string.string_topic_title_cite), communityFragment))
        }

        // 绑定适配器
        val fragments = tabs.map { it.second }
        // Fragments go in the same order as tabs, so a tab index equals a pager index, which
        // getReportParams and onExpandClick rely on.
        mAdapter.updateFragments(fragments, true)
        setupViewPager()
    }

    private fun setupViewPager() {
        val viewPager = mBinding.vp
        viewPager.setCurrentItem(tabIndex, false)
        // Together with the item cache below, every page stays alive instead of being rebuilt when
        // swiped away.
        viewPager.offscreenPageLimit = tabs.size

        // 缓存全部页面，避免切换时重建
        (viewPager.getChildAt(0) as? RecyclerView)?.setItemViewCacheSize(tabs.size)

        // 绑定页面指示器
        titleHelper.bindPager(mBinding.vp, tabs)
        currentPosition = tabIndex

        // Receives tabs.size - 1, which is 1 with both pages and 0 with only the chat page.
        mBinding.vp.registerOnPageChangeCallback(object : ViewPage2HalfScreenCallback(
            tabs.size - 1
        ) {

            // 本次切换是否由拖动滑动触发
            private var slide = false
            // Previous scroll state, needed to tell a drag-driven settle from a programmatic one.
            private var state: Int? = null
            // Page at the last idle state, captured after setCurrentItem so it starts at the first
            // page shown.
            private var currentIndex: Int = mBinding.vp.currentItem

            /**
             * 滚动状态变化：停止时判断是否切换了页面并上报
             */
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // At rest, a changed page is reported as a slide or a channel change. For example,
                // dragging from 0 to 1 goes DRAGGING → SETTLING (slide = true) → IDLE at 1 ≠ 0,
                // which sends the slide report. A smooth setCurrentItem goes straight from IDLE to
                // SETTLING, so it is reported as a change.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val index = mBinding.vp.currentItem
                    updateCommentTitle(mBinding.vp.currentItem)
                    if (index != currentIndex) {
                        // Read at rest, so the params describe the new page.
                        val params = getReportParams()
                        if (slide) {
                            EventReporter.reportCircleChannelSlide(
                                params["circle_id"] as String?,
                                params["circle_name"] as String?,
                                params["channel_type"] as Int?,
                                params["channel_type_id"] as String?,
                                params["red_dot"] as Int?
                            )
                        } else {
                            EventReporter.trackCircleChannelChange(
                                params["circle_id"] as String?,
                                params["circle_name"] as String?,
                                params["channel_type"] as Int?,
                                params["channel_type_id"] as String?,
                                params["red_dot"] as Int?
                            )
                        }
                    }
                    // Cleared and re-based so the next gesture is judged on its own.
                    slide = false
                    currentIndex = mBinding.vp.currentItem
                } else if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                    slide = this.state == ViewPager2.SCROLL_STATE_DRAGGING
                }
                this.state = state
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This activity's own "refresh_gamers_circle_title_bar" subscriber recomputes the
                // bar progress for the new page; page 0 also sends a separate room report event.
                EventBus.getDefault().post("", "refresh_gamers_circle_title_bar")
                if (position == 0) {
                    EventBus.getDefault().post("", "first_select_room_report")
                }
                currentPosition = position // 记录当前位置，onDestroy 时写入 Helper
            }

            override fun onPageChange(page: Int) {
                // 仅在房间 Tab 才显示活动栏按钮
                mBinding.includeTitle.llActivityBar.isVisible = activityBarVisible && page == 0
                // A touched tab scrolls the pager to its page (settling) and is already selected;
                // selecting the page passed on the way would turn the pager back.
                if (mBinding.vp.scrollState != ViewPager2.SCROLL_STATE_SETTLING) titleHelper.onPageChanged(page)
                // True only on page 0 here, while onResume and onStop set it regardless of page.
                AppState.isForeground = if (page == 0) {
                    true
                } else {
                    false
                }
            }

            /**
             * 页面滚动中，按两页的滚动进度插值更新标题栏
             */
            override fun onPageScroll(
                fromPage: Int, toPage: Int,
                offset: Float,
            ) {
                // Blends the two pages' progress by the swipe offset. For example, from a page at
                // 0.2 toward a non-provider page at 1.0 with an offset of 0.25, the result is 0.2
                // + 0.8 × 0.25 = 0.4. Moving to a lower page uses 1 - offset instead.
                val startProgress = getTabScrollProgress(fromPage)
                val endProgress = getTabScrollProgress(toPage)
                val adjustedOffset = if (toPage < fromPage) {
                    1 - offset
                } else {
                    offset
                }
                val progress = if (startProgress < endProgress) {
                    startProgress + (endProgress - startProgress) * adjustedOffset
                } else {
                    startProgress - (startProgress - endProgress) * adjustedOffset
                }
                updateTitleBar(progress)
            }
        })
    }

    /**
     * 更新标题栏滚动进度
     */
    private fun updateTitleBar(progress: Float) {
        titleHelper.setScrollProgress(progress)
    }

    /**
     * Remembered so onPageChange shows the bar again only on page 0.
     */
    private var activityBarVisible = false

    //是否显示活动栏按钮
    fun setActivityBarButtonVisible(visible: Boolean) {
        // Forces expanded so the next expand click switches to collapsed.
        expanded = true
        activityBarVisible = visible
        mBinding.includeTitle.llActivityBar.isVisible = visible
    }

    /**
     * Title and fragment pairs in pager order, read by bindPager, getReportParams and
     * onExpandClick.
     */
    private val tabs = mutableListOf<kotlin.Pair<String, Fragment>>()

    /**
     * 获取指定 page 的标题栏滚动进度
     */
    fun getTabScrollProgress(page: Int): Float {
        // A page whose fragment is not a VerticalScrollProgressProvider, or has no fragment yet,
        // counts as fully scrolled at 1.0.
        val fragment = mAdapter.getFragment(page)
        if (fragment is VerticalScrollProgressProvider) {
            return fragment.getVerticalScrollProgress()
        }
        return 1.0f
    }

    /**
     * 当前页面的上报参数
     */
    fun getReportParams(): Map<String, Any?> {
        val currentItem = mBinding.vp.currentItem
        // Indexes tabs by the pager position, relying on both having the same order.
        val pair = tabs[currentItem]
        // channel_type is 1 for the room and 2 for the topic page, and red_dot is 1, 0 or null.
        // The scroll callback casts these values back as String?/Int?, so they must keep these
        // types.
        return mapOf(
            "circle_id" to commentBean?.circleId,
            "circle_name" to commentBean?.circleName,
            "channel_type" to when (pair.second) {
                is ChatRoomFragment -> 1
                is ChatCommunityFragment -> 2
                else -> null
            },
            "channel_type_id" to when (pair.second) {
                is ChatRoomFragment -> commentBean?.roomId
                is ChatCommunityFragment -> commentBean?.commentId.toString()
                else -> null
            },
            "red_dot" to titleViewModel.redDotVisible.get()?.let { if (it) 1 else 0 }
        )
    }

    private val titleBarPositionListeners by lazy { mutableListOf<(Rect) -> Unit>() }

    //监听标题栏位置变化
    override fun registerOnTitleBarPositionChangeListener(listener: (Rect) -> Unit) {
        // A late listener is called at once with the last rectangle. Adding the same listener
        // twice makes it get every dispatch twice, and remove drops one occurrence.
        titleBarPositionListeners.add(listener)
        titleRect?.run {
            listener.invoke(this)
        }
    }

    //取消监听标题栏位置变化
    override fun unRegisterOnTitleBarPositionChangeListener(listener: (Rect) -> Unit) {
        titleBarPositionListeners.remove(listener)
    }

    /**
     * 退房消息订阅，关闭页面
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "nim_leave_room")
    private fun exitRoom(info: String) {
        // Any event on this tag closes the page, whatever the payload.
        finish()
    }

    /**
     * 标签切换通知 "switch_circle_tab"
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "switch_circle_tab")
    private fun switchTab(position: Int) {
        // Any non-zero position maps to page 1; with only the chat page, ViewPager2 clamps that to
        // 0.
        val targetIndex = if (position == 0) 0 else 1
        mBinding.vp.setCurrentItem(targetIndex, false)
    }

    //接收刷新标题栏事件
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_gamers_circle_title_bar")
    private fun updateTitleBar(info: String) {
        // Overload picked by its String parameter; it reapplies the current page's own progress
        // instead of a blended value.
        val progress = getTabScrollProgress(mBinding.vp.currentItem)
        updateTitleBar(progress)
    }

    /**
     * 处理 onNewIntent 传入的跳转信息
     * @return true 表示已关闭当前页面并重新打开，无需后续处理
     */
    fun handleJumpIntent(newIntent: Intent?): Boolean {
        // Returns false for a null intent, a missing extra or a null tid, leaving tab selection to
        // onNewIntent.
        newIntent ?: return false
        val currentTeamId = NimManager.getInstance().teamId
        val info = newIntent.getParcelableExtra<JumpEnterBean>(JUMP_INFO) ?: return false
        val newTeamId = info.tid ?: return false
        //进入不同的房间 则关闭当前房间重新打开新的房间
        if (currentTeamId != newTeamId) {
            finish()
            // Starting from this Activity context means start adds no NEW_TASK flag.
            start(this, info)
            return true
        }
        return false
    }

    /**
     * 关闭当前打开的社区详情弹窗
     */
    override fun dismissCommunityDetail() {
        // Looks only at fragments held by the activity's own manager and dismisses the first
        // dialog found.
        supportFragmentManager.fragments
            .find { it is CommunityDetailDialog }
            ?.let { (it as CommunityDetailDialog).dismiss() }
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        // 同一房间时切换到指定的 Tab
        if (handleJumpIntent(newIntent).not()) {
            newIntent?.getParcelableExtra<JumpEnterBean>(JUMP_INFO)?.run {
                val targetIndex = selectItem
                // A selectItem of -1 means no target page; otherwise the switch is posted to the
                // main thread instead of running inside onNewIntent.
                if (targetIndex != -1) {
                    TaskUtils.postToMain {
                        selectTab(targetIndex)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppState.isForeground = true
    }

    override fun onStop() {
        super.onStop()
        AppState.isForeground = false
    }

    /**
     * 设置活跃人数
     */
    override fun setActiveCount(count: Int) {
        titleHelper.setActiveCount(count)
    }

    /**
     * 初始化消息入口及红点
     */
    fun initMessage(ifBean: SwapCommentBean) {
        // Binds red-point data only on success; onMessageClick reads it back with getMessageInfo
        // for its report.
        viewModel.redPointData.observe(this) { redPointInfoList ->
            if (redPointInfoList.isSuccess) {
                mBinding.setMessageInfo(redPointInfoList.data)
            }
        }

        // With user data present the status is fetched now; otherwise checkLogin waits for a user
        // and runs the fetch then.
        if (checkLogin { viewModel.getMessageStatus() }) {
            viewModel.getMessageStatus()
        }

        // The message icon's click is set with an enlarged touch area through
        // expandClickAreaLater.
        ViewClickUtils.expandClickAreaLater(
            mBinding.includeTitle.messageIcon,
            View.OnClickListener { view ->
                onMessageClick(ifBean, view)
            },
            8
        )

        // Fetches the message status again through repeatOnState with the RESUMED state.
        lifecycleScope.launch {
            lifecycle.repeatOnState(Lifecycle.State.RESUMED) {
                viewModel.getMessageStatus()
            }
        }
    }

    override fun initTitle(roomName: String, sessionType: Int, groupInfo: EnterChartBean.DataList?) {
        titleViewModel.setRoomInfo(roomName, sessionType, groupInfo)
    }

    override fun getOpenFullScreenCommunityDetail(): Boolean {
        return false
    }

    fun checkLogin(callback: () -> Unit): Boolean {
        val manager = UserManager.instance
        return if (manager.userData != null) {
            true
        } else {
            // The observer lives as long as this activity and runs the callback for each non-null
            // user while the page is not finishing.
            manager.getUserLiveData().observe(this) {
                if (it != null && !isFinishing) {
                    callback.invoke()
                }
            }
            false
        }
    }

    /**
     * 切换到社区 Tab 时通知标题栏
     */
    fun updateCommentTitle(index: Int) {
        // Only the topic page marks its red dot as read, passing commentId as a string; this runs
        // at every scroll idle.
        val fragment = getFragment(index)
        if (fragment is ChatCommunityFragment) {
            val commentId = commentBean?.commentId?.toString()
            titleViewModel.readCommunityRed(commentId)
        }
    }

    /** 获取指定位置的 Fragment */
    fun getFragment(index: Int): Fragment? {
        // May return null when the adapter has no fragment for that index.
        return mAdapter.getFragment(index)
    }

}
