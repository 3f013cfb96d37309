/*
 * Shows a horizontally paging bar of chat-room activities and red envelopes in a ViewPager2. It is
 * hosted by GamersCircleActivity and fed by the activity-scoped ChatActivityViewModel. LiveData
 * from the view model reaches setActivities and updateRedPackets, and both funnel into
 * applyActivities. That method pads any list longer than one with a clipped copy at each end,
 * diffs it against the shared activities list the adapter reads, and replaces that list's contents
 * in place; the idle scroll handler jumps off those copies so the pager loops. Expand and collapse
 * animate content height, arrow rotation and horizontal offset, while animateVisibility slides the
 * whole bar in or out. Page views, swipes and clicks go to EventReporter, and remembered ids
 * suppress repeated view reports.
 */
package com.dalsalor.yiyuan.main.chat.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeStatusNotificationBean
import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.GetImGameDetailBean
import com.dalsalor.yiyuan.databinding.LayoutChatActivityBarBinding
import com.dalsalor.yiyuan.dialog.ChatActivityDialog
import com.dalsalor.yiyuan.dialog.CommentTwoOptionDialog
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketDialog
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.adapter.ChatActivityAdapter
import com.dalsalor.yiyuan.main.chat.adapter.diff.ChatActivityDiffCallback
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewRedPacketHolder
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatActivityViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.user.activity.BindPhoneActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.ToastUtil
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class ChatActivityBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The cast runs at construction and throws for any context that is not a GamersCircleActivity.
     */
    private val activity: GamersCircleActivity = context as GamersCircleActivity
    /**
     * Activity-scoped, so this bar shares one view model instance with anything else in the same
     * activity that asks for it.
     */
    private val viewModel: ChatActivityViewModel by activity.viewModels()
    /**
     * Inflated with attachToParent true, so all binding views exist as children of this layout
     * before init runs.
     */
    private val binding: LayoutChatActivityBarBinding =
        LayoutChatActivityBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * ViewPager2 keeps its pages in an internal RecyclerView at child 0; fetched lazily so
     * padding, scrolling and saved layout state can be applied to it directly.
     */
    private val recyclerView: RecyclerView by lazy { binding.viewPager.getChildAt(0) as RecyclerView }
    /**
     * Called from a red envelope card's button with that button's current state, so the view model
     * decides which action applies.
     */
    private val onRedPacketClickCallback:
            (RedEnvelopeBean, ChatActivityViewRedPacketHolder.ActionButtonState) -> Unit = { it, state ->
        viewModel.handleRedEnvelopeAction(it, state)
    }

    /**
     * Called when an activity card's sign-up control is tapped; the check itself is left to the
     * view model.
     */
    private val onActivitySignUpCallback: (NimQuickBean) -> Unit = {
        viewModel.checkActivitySignUp(it)
    }

    /**
     * One list instance shared with the adapter; applyActivities swaps its contents in place, so
     * the adapter's reference always sees the current entries.
     */
    private val activities = mutableListOf<ExpandableActivityBean>()
    private val adapter = ChatActivityAdapter(activities, onRedPacketClickCallback, onActivitySignUpCallback)
    /**
     * Set only by updateRedPackets; ACTIVE is the one state that enables the horizontal offset
     * during the expand/collapse animation.
     */
    private var redPacketState = RedPacketState.NONE
    /**
     * Actual expanded state of the content, while expandRequested holds the host's last request
     * from toggleExpanded and gates whether the bar is shown at all.
     */
    private var expanded = true
    private var expandRequested = true
    /**
     * Becomes true on the first reportPageSelected call and is not reset after init; from then on
     * every page selection is reported even if AppState.roomReportEnabled is false.
     */
    private var selectPending = false
    private var currentPosition = 0
    /**
     * -1 means no drag is in progress.
     */
    private var dragStartPage = -1 // 记录拖拽时的起始页
    private var lastReportedActivityId: String  // 上次上报的活动ID
    /**
     * 0 means no envelope has been reported since the last activity report.
     */
    private var lastRedPacketId: Int = 0       // 上次上报的红包ID
    private var lastRedPacketStatus: Int = 0   // 上次上报的红包状态

    /**
     * Property initializers above run first, so binding, adapter and the list are ready before
     * initView and setupListeners use them.
     */
    init {
        initView()
        setupListeners()
        lastReportedActivityId = ""  // 初始化
    }


    /**
     * Runs on the main thread for the "first_select_room_report" tag and ignores its argument; it
     * reports the current page only if no selection has been reported yet.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "first_select_room_report")
    private fun setFloatBubble(place: String) {
        // The size check also skips an empty list; currentPosition is re-read after 200 ms, so a
        // page selected in that window is the one reported.
        if (!selectPending && currentPosition < activities.size) {
            TaskUtils.instance.postDelayedMain({
                reportPageSelected(currentPosition)
            }, 200)
        }
    }

    // 根据当前展开状态确定显示内容
    private fun updateCountText() {
        // 显示共计数量（减去占位元素）
        val totalCount = if (activities.size > 1) activities.size - 2 else activities.size
        // When there is more than one entry, two are counted as looping placeholders; e.g. three
        // real items stored as five entries show 3, and a single entry shows 1.
        binding.tvCountBar.text = "共计${totalCount}个"

        // 仅在展开且有活动时显示数量
        binding.tvCountBar.visibility =
            if (expanded && activities.size > 1) VISIBLE else GONE
    }

    /**
     * The EventBus subscription is tied to the activity's lifetime: registered here and removed on
     * ON_DESTROY, not on view detach.
     */
    private fun initView() {
        EventBus.getDefault().register(this)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                EventBus.getDefault().unregister(this@ChatActivityBar)
            }
        })
        // Starts hidden; animateVisibility reveals it once there are entries or a visible red
        // packet icon.
        visibility = GONE
        selectPending = false // 重置状态

        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 1

        // Applied once before any data arrives, so padding and width start in the empty, no-icon
        // configuration.
        updateLayoutParams()
    }

    private fun setupListeners() {
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Selections are reported only when room reporting is enabled globally or a first
            // report has already set selectPending.
            override fun onPageSelected(position: Int) {
                AppLogUtil.logInfo("---ChatActivityBar---", "position = $position")
                currentPosition = position

                if (AppState.roomReportEnabled || selectPending) {
                    reportPageSelected(position)
                    super.onPageSelected(position)
                }

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Remembers the page where a drag started so that, when scrolling settles, a swipe
            // direction can be reported and the loop jump applied.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // 开始拖拽时记录起始位置
                        dragStartPage = binding.viewPager.currentItem
                    }

                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // 拖拽结束后处理滑动事件
                        val endPage = binding.viewPager.currentItem

                        // Programmatic scrolls never enter DRAGGING, so dragStartPage stays -1 and
                        // the loop jumps below are not reported as swipes.
                        if (dragStartPage != -1 && dragStartPage != endPage) {
                            // 有效拖拽：从一页拖到另一页
                            val direction = if (dragStartPage > endPage) 1 else 0

                            NimManager.getInstance().apply {
                                // 上报滑动结果
                                EventReporter.reportCommunityNavigationClick(roomId, roomName, direction)
                            }
                        }

                        dragStartPage = -1  // 重置起始页记录

                        // 处理无缝滚动逻辑
                        val currentPosition = binding.viewPager.currentItem
                        // With real items A, B, C stored as [C', A, B, C, A'], settling on index 0
                        // jumps without animation to 3 (C), and settling on index 4 jumps to 1
                        // (A).
                        when (currentPosition) {
                            0 -> { // 滑动到第一个占位符
                                // 跳转到真实最后一个条目
                                binding.viewPager.setCurrentItem(activities.size - 2, false)
                            }

                            activities.size - 1 -> { // 滑动到最后一个占位符
                                // 跳转到真实第一个条目
                                binding.viewPager.setCurrentItem(1, false)
                            }
                        }
                    }
                }
            }
        })

        binding.layoutToggle.setOnClickListener { onToggleClick(it) }

        // Full list replacements from the view model go through setActivities, which rebuilds the
        // looping placeholders.
        viewModel.activityList.observe(activity) { activities ->
            setActivities(activities)
        }

        // Each emission is a pair of the envelope list and whether it is the first load.
        viewModel.getRedEnvelopeList().observe(activity) { (packets, isInitial) ->
            updateRedPackets(packets, isInitial)
        }

        viewModel.getRedEnvelope().observe(activity) {
            OpenRedPacketDialog.show(
                activity, it
            )
        }

        // Each emitted task is queued with DownloadManager2 and a toast tells the user it is
        // downloading.
        viewModel.getDownload().observe(activity) {
            val trackData = this.trackData()
            DownloadManager2.getInstance(context).addTask(it)
            ToastUtil.show(
                context,
                "下载中,请稍候"
            )
        }

        // 设置红包提醒
        viewModel.getRemindRedEnvelope().observe(activity) { redPacket ->
            showRemindDialog(redPacket)
        }

        // 报名成功后更新活动参与状态
        viewModel.getActivityId().observe(activity) { activityId ->
            val changedPositions = ArrayList<Int>()
            // Every entry matching the signed-up id is marked joined and its participant count
            // raised by one.
            activities.forEachIndexed { index, item ->
                if (item is NimQuickBean && item.id == activityId) {
                    item.joinStatus = 1
                    item.peoNum += 1
                    changedPositions.add(index)
                }
            }
            // Layout state is saved and restored around the notifications so the pager keeps its
            // page; a non-null payload makes RecyclerView rebind the same holder instead of
            // running a crossfade change.
            val state = recyclerView.layoutManager?.onSaveInstanceState()
            changedPositions.forEach { adapter.notifyItemChanged(it, Any()) }
            recyclerView.layoutManager?.onRestoreInstanceState(state)
        }


        viewModel.getGameDetail().observe(activity) { game ->
            showGameDownloadDialog(game)
        }

        // 处理活动预约逻辑
        viewModel.getPendingGame().observe(activity) { detail ->
            showReserveDialog(detail)
        }

        // Handled only after a tid is set and only for custom type 3 carrying a
        // RedEnvelopeStatusNotificationBean; state 3 reloads envelopes from the view model, any
        // other state patches the count locally.
        ClassifyEvent.instance.chartRoomSystemMsgEvent
            .observe(activity) { sysMsgBean ->
                if (TextUtils.isEmpty(viewModel.getTid())) return@observe
                if (sysMsgBean?.sys_custom_type == 3) {
                    val data = sysMsgBean.sys_custom_data
                    if (data is RedEnvelopeStatusNotificationBean) {
                        if (data.state == 3) {
                            viewModel.refreshRedPacket()
                        } else {
                            updateRedPacketStatus(data)
                        }
                    }
                }
            }
    }

    // 根据红包状态通知更新红包数量
    private fun updateRedPacketStatus(data: RedEnvelopeStatusNotificationBean) {
        // 列表中没有对应红包时不处理
        val hasReservation = activities.any { it is RedEnvelopeBean && it.id == data.id }
        // Returning early avoids a diff pass when no envelope entry has this id.
        if (!hasReservation) {
            return
        }

        // Mapping over the stored list, placeholders included, keeps positions unchanged;
        // isClipRemoved defaults to false, so no new placeholders are added around them.
        val newList = activities.map {
            if (it is RedEnvelopeBean && it.id == data.id) {
                // 更新红包数量
                it.copy(
                    nowNum = data.numberCount,
                )
            } else it
        }

        // 提交更新后的列表
        submitActivities(newList)
    }

    private fun setActivities(list: List<ExpandableActivityBean>) {
        // Each incoming item is cloned with the current expansion flag so new cards match the
        // bar's state; true rebuilds the looping placeholders.
        submitActivities(list.map { it.clone(isExpanded = expanded) }.toMutableList(), true)
        // Called without an argument, so the standalone red packet icon is hidden whenever the
        // full list is replaced.
        showRedPacket()
    }

    /**
     * Entry point for the host: the tid must be set before loading starts, and results arrive
     * through the observers in setupListeners.
     */
    fun reportTid(tid: String) {
        viewModel.setTid(tid)
        viewModel.initActivityData()
    }

    /**
     * Expanding from collapsed runs the full expand animation; any other call only re-runs the
     * visibility animation, so with expand false the bar slides away while expanded keeps its
     * value.
     */
    fun toggleExpanded(expand: Boolean): String {
        expandRequested = expand
        if (expand && !expanded) {
            this.expand()
        } else {
            // 更新可见性但保持状态
            animateVisibility()
        }

        NimManager.getInstance().apply {
            if (expand) {
                // 展开时上报
                EventReporter.reportShortcutBarSlideClick(this.roomId, this.roomName)
            } else {
                // 收起时上报
                EventReporter.reportShortcutBarCollapse(this.roomId, this.roomName)
            }
        }

        // The returned text is the host's toggle label: "收起" when expanding, otherwise the current
        // page's title or name, or "展开" when that page is neither kind.
        return if (expand) {
            "收起"
        } else {
            when (val currentItem = activities.getOrNull(binding.viewPager.currentItem)) {
                is NimQuickBean -> currentItem.activityTitle
                is RedEnvelopeBean -> currentItem.name
                else -> "展开"
            }
        }
    }

    /**
     * The dialog's confirm action signs the user up for the game's activity.
     */
    private fun showGameDownloadDialog(detail: GetImGameDetailBean) {
        ChatActivityDialog(activity, detail, true) {
            viewModel.signUpActivityForGame(detail)
        }.show()
    }

    /**
     * A null gameId is reported as 0 and a null gameOs as an empty string before the reservation
     * is sent.
     */
    private fun showReserveDialog(detail: GetImGameDetailBean) {
        ChatActivityDialog(activity, detail, false) {
            // 上报点击事件
            EventReporter.reportGameReserveClick(
                detail.gameId?.toInt() ?: 0,
                detail.gameName,
                NimManager.getInstance().roomId,
                "1",
                "19",
                NimManager.getInstance().roomName,
                detail.gameOs?.toString() ?: ""
            )
            viewModel.reserveGame(detail)
        }.show()
    }

    // 根据展开状态更新悬浮窗数据
    private fun refreshExpandedItems() {
        // Set directly here for immediate feedback; updateCountText recomputes it after the
        // submission below.
        binding.tvCountBar.visibility = if (expanded) VISIBLE else GONE

        // Every entry, placeholders included, is cloned with the new flag so the adapter receives
        // items in the new layout mode.
        val expandedActivities = activities.map {
            it.clone(isExpanded = expanded)
        }

        // 使用 DiffUtil 更新数据
        submitActivities(expandedActivities)
    }

    /**
     * expanded is changed before animateHeight because that method calls refreshExpandedItems
     * synchronously, which reads the flag.
     */
    private fun collapse() {
        expanded = false
        // 显示 activityButton
        activity.setActivityBarButtonVisible(true)
        animateHeight(EXPANDED_HEIGHT, COLLAPSED_HEIGHT)
    }

    /**
     * The first status-2 packet is treated as ongoing and the first status-1 packet as waiting; an
     * ongoing packet takes priority.
     */
    private fun updateRedPackets(packets: List<RedEnvelopeBean>, isInitial: Boolean) {
        val ongoingPacket = packets.firstOrNull { it.status == 2 }
        val waitingPacket = packets.firstOrNull { it.status == 1 }

        // With no usable packet, envelope entries and entries marked extraData are removed only if
        // an envelope entry is present, and the placeholders are rebuilt.
        if (packets.isEmpty() || (ongoingPacket == null && waitingPacket == null)) {
            redPacketState = RedPacketState.NONE
            // 只有当有红包项时再移除
            if (activities.any { it is RedEnvelopeBean }) {
                submitActivities(
                    activities.filterNot { it is RedEnvelopeBean }.filter { !it.extraData },
                    true
                )
            }
            // 隐藏红包入口
            showRedPacket()
            return
        }

        val redPacketToShow = when {
            // If an envelope entry already exists, each one is replaced by the ongoing packet and
            // the icon is left as it is; otherwise the ongoing packet is shown as the standalone
            // icon, not inserted into the list.
            ongoingPacket != null -> {
                redPacketState = RedPacketState.ACTIVE
                if (activities.any { it is RedEnvelopeBean }) {
                    submitActivities(activities.map {
                        if (it is RedEnvelopeBean) ongoingPacket else it
                    })
                    return
                }
                ongoingPacket
            }

            waitingPacket != null -> {
                redPacketState = RedPacketState.PREVIEW
                val existingRedPacket =
                    activities.firstOrNull { it is RedEnvelopeBean } as? RedEnvelopeBean

                // A waiting packet with the same id replaces the stored one in place; a new id
                // rebuilds the list with it first, e.g. [X, Y] plus W becomes [Y', W, X, Y, W']
                // scrolled to page 1, which is W.
                if (existingRedPacket?.id == waitingPacket.id) {
                    // 红包ID未变化，更新现有项
                    submitActivities(activities.map {
                        if (it is RedEnvelopeBean) waitingPacket else it
                    }, false)
                } else {
                    // 红包ID发生变化，替换项
                    val newList = activities
                        .filterNot { it is RedEnvelopeBean }
                        .filter { !it.extraData }
                        .toMutableList()
                        .apply {
                            add(0, waitingPacket)
                        }
                    applyActivities(newList, true, true)
                }
                // 隐藏红包入口
                showRedPacket()
                return
            }

            else -> return
        }

        // 非首次加载且红包入口未显示时不处理
        if (!isInitial && binding.ivActiveRedPacket.visibility != VISIBLE) return
        showRedPacket(redPacketToShow)
    }

    private fun showRedPacket(redPacket: RedEnvelopeBean? = null) {
        // 上报红包展示事件
        if (redPacket != null) {
            // findFragment throws if this view is not inside a fragment's view hierarchy, so the
            // bar must live in a ChatRoomFragment to show an icon.
            this@ChatActivityBar.findFragment<ChatRoomFragment>().apply {
                // The view report waits until the fragment's view lifecycle is resumed.
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    val nim = NimManager.getInstance()
                    EventReporter.reportRedEnvelopeView(
                        nim.roomId,
                        nim.roomName,
                        redPacket.type,
                        redPacket.status,
                        redPacket.id,
                        redPacket.pollingId
                    )
                }
            }
        }

        // 更新显示状态
        binding.ivActiveRedPacket.visibility = if (redPacket != null) VISIBLE else GONE
        // 更新布局参数
        updateLayoutParams()
        // 根据当前状态更新可见性
        animateVisibility()

        // The listener is replaced on every call; with a null packet the click only reaches
        // VdsAgent before returning.
        binding.ivActiveRedPacket.setOnClickListener {
            onReceiveClick(redPacket, it)
        }
    }

    /**
     * Wrapper that supplies defaults: no placeholders and no scroll unless asked.
     */
    private fun submitActivities(
        newActivities: List<ExpandableActivityBean>,
        isClipRemoved: Boolean = false,
        shouldScroll: Boolean = false,
    ) {
        applyActivities(newActivities, isClipRemoved, shouldScroll)
    }

    private fun applyActivities(
        newActivities: List<ExpandableActivityBean>,
        isClipRemoved: Boolean,
        shouldScroll: Boolean
    ) {
        // Checked before the contents are replaced, so it reflects the previous list.
        val wasEmpty = activities.isNullOrEmpty()
        val finalActivities = ArrayList(newActivities)

        // 首尾各加一个占位项，用于无缝滚动
        if (isClipRemoved && newActivities.size > 1) {
            // Placeholders are clipped clones: [A, B, C] becomes [C', A, B, C, A'], and a single
            // entry gets none.
            finalActivities.add(0, newActivities.last().clone(isClipped = true))
            finalActivities.add(newActivities.first().clone(isClipped = true))
        }

        // Restored after the updates are dispatched so diffing does not move the pager off its
        // page.
        val savedState = recyclerView.layoutManager?.onSaveInstanceState()
        // On the first load with more than one entry the pager moves to page 1, the first real
        // item, instead of the leading placeholder.
        var wasFirstAdd = wasEmpty && finalActivities.size > 1

        // The diff must be computed before the clear below, because the callback is given this
        // same list object.
        val diffResult = DiffUtil.calculateDiff(
            ChatActivityDiffCallback(this.activities, finalActivities)
        )
        this.activities.clear()
        this.activities.addAll(finalActivities)

        // Dispatched after the swap so the adapter reads the new contents when notified.
        diffResult.dispatchUpdatesTo(adapter)
        if (shouldScroll || wasFirstAdd) {
            binding.viewPager.setCurrentItem(1)
        }

        recyclerView.layoutManager?.onRestoreInstanceState(savedState)
        // Count text and bar visibility are refreshed after every submission.
        updateCountText()
        animateVisibility()
    }

    // 更新布局参数
    private fun updateLayoutParams() {
        // Three layouts: at most one entry with the icon gives the content zero width, leaving
        // only the icon; several entries with the icon use full width shifted right by the
        // expanded or collapsed offset; no icon uses full width unshifted.
        val isRedPacketVisible = binding.ivActiveRedPacket.visibility == VISIBLE
        // 设置容器宽度和位置
        val layoutParams = binding.layoutContent.layoutParams
        if (activities.size <= 1 && isRedPacketVisible) {
            layoutParams.width = 0
            binding.layoutContent.translationX = 0f
        } else if (isRedPacketVisible) {
            layoutParams.width = LayoutParams.MATCH_PARENT
            val targetX = if (expanded) EXPANDED_WIDTH else COLLAPSED_WIDTH
            binding.layoutContent.translationX = targetX
        } else {
            layoutParams.width = LayoutParams.MATCH_PARENT
            binding.layoutContent.translationX = 0f
        }
        binding.layoutContent.layoutParams = layoutParams

        // 设置RecyclerView的padding
        // 动态设置填充值
        val leftPadding = if (activities.size <= 1 && !isRedPacketVisible) {
            DimenUtils.dpToPx(16, activity)
        } else {
            DimenUtils.dpToPx(8, activity)
        }

        // The right padding is 28dp with several entries, 8dp when there is no icon, and 0 for a
        // single entry beside the icon.
        val rightPadding = when {
            activities.size > 1 -> DimenUtils.dpToPx(28, activity)
            !isRedPacketVisible -> DimenUtils.dpToPx(8, activity)
            else -> 0 // 红包显示时固定为0
        }
        recyclerView.setPadding(leftPadding, 0, rightPadding, 0)

        // Re-scrolling after the padding change keeps the current page aligned; clipToPadding
        // false lets pages draw into the padding.
        recyclerView.scrollToPosition(binding.viewPager.currentItem)
        recyclerView.clipToPadding = false
    }

    // 动画处理可见性变化
    private fun animateVisibility() {
        // Always hidden after the host requests collapse; otherwise shown when there are entries
        // or the icon is visible.
        val shouldShow =
            if (!expandRequested) false else activities.isNotEmpty() || binding.ivActiveRedPacket.visibility == VISIBLE

        // Slides up by its own height; before the first layout the height is 0, so hiding does not
        // move it.
        val targetTranslation = if (shouldShow) 0f else -height.toFloat()

        // VISIBLE is set at the start so a slide-in is drawn, and GONE only after a slide-out
        // finishes.
        animate()
            .translationY(targetTranslation)
            .setDuration(300)
            .withStartAction { if (shouldShow) visibility = VISIBLE }
            .withEndAction { if (!shouldShow) visibility = GONE }
            .start()
    }

    /**
     * Reports the click with teamId as the room argument, then asks the view model to receive the
     * packet.
     */
    private fun onReceiveClick(item: RedEnvelopeBean?, view: View) {
        VdsAgent.lambdaOnClick(view)
        if (item == null) return
        NimManager.getInstance().apply {
            EventReporter.reportRedEnvelopeClick(
                teamId,
                roomName,
                item.type,
                item.status,
                item.id,
                item.pollingId
            )
        }
        viewModel.handleRedEnvelopeAction(item, ChatActivityViewRedPacketHolder.ActionButtonState.RECEIVE)
    }

    private fun showRemindDialog(item: RedEnvelopeBean) {
        // Without a bound phone the user is sent to phone binding and no dialog is shown.
        if (!LoginHelper.isPhoneBound()) {
            ToastUtil.show(activity, "请先绑定手机号")
            BindPhoneActivity.jump(activity, "2", null)
            return
        }
        // Type 0 selects one reminder text and any other type selects the other.
        val content = when (item.type) {
            0 -> "设置后，将在【红包开抢前3分钟】通过短信通知您"
            else -> "设置后，将在【红包开抢时】通过短信通知您"
        }

        // The first action sets the reminder; the second only reports the click with false.
        CommentTwoOptionDialog(
            activity,
            "设置提醒",
            content,
            { viewModel.setRedPacketRemind(item) },
            {
                NimManager.getInstance().apply {
                    EventReporter.reportRedEnvelopeRemindClick(
                        teamId,
                        roomName,
                        item.id,
                        item.pollingId,
                        false
                    )
                }
            }
        ).show()
    }

    // 收起/展开动画
    private fun animateHeight(start: Int, end: Int) {
        // A 300 ms integer animation drives each frame through onExpandAnimationUpdate.
        ValueAnimator.ofInt(start, end).apply {
            addUpdateListener {
                onExpandAnimationUpdate(start, end, it)
            }
            duration = 300
            this.start()
        }
        // Runs immediately, not at the end of the animation, so cards switch mode as the height
        // starts to change.
        refreshExpandedItems()
    }

    /**
     * Collapses or expands based on the current state and reports which of the two it was.
     */
    private fun onToggleClick(view: View) {
        VdsAgent.lambdaOnClick(view)
        if (expanded) {
            // 收起操作
            NimManager.getInstance().apply {
                EventReporter.reportShortcutCollapseAll(roomId, roomName)
            }
            collapse()
        } else {
            // 展开操作
            NimManager.getInstance().apply {
                EventReporter.reportShortcutExpandIcon(roomId, roomName)
            }
            expand()
        }
    }

    /**
     * Public so the host can expand directly; it also hides the host's activity button.
     */
    fun expand() {
        expanded = true
        // 隐藏 activityButton
        activity.setActivityBarButtonVisible(false)
        animateHeight(COLLAPSED_HEIGHT, EXPANDED_HEIGHT)
    }

    // 位移处理器
    private fun onExpandAnimationUpdate(start: Int, end: Int, animation: ValueAnimator) {
        // The arrow goes from 0 to 180 when expanding and from -180 to 0 when collapsing; e.g. at
        // fraction 0.5 it is 90 or -90.
        val isExpanding = start < end

        // 高度动画处理
        val layoutParams = binding.layoutContent.layoutParams
        layoutParams.height = animation.animatedValue as Int
        binding.layoutContent.layoutParams = layoutParams

        // 箭头旋转
        binding.ivArrow.rotation =
            180 * (if (isExpanding) animation.animatedFraction else (animation.animatedFraction - 1))

        // Horizontal shift animates only with several entries and an active packet; e.g.
        // collapsing at fraction 0.25 gives 70dp + (40dp - 70dp) × 0.25 = 62.5dp.
        if (activities.size > 1 && redPacketState == RedPacketState.ACTIVE) {
            val fromX = if (isExpanding) COLLAPSED_WIDTH else EXPANDED_WIDTH
            val toX = if (isExpanding) EXPANDED_WIDTH else COLLAPSED_WIDTH
            val currentTranslation =
                fromX + (toX - fromX) * animation.animatedFraction
            binding.layoutContent.translationX = currentTranslation
        }
    }

    /**
     * Builds tracking data from the current room's name and id.
     */
    private fun trackData(): TrackData {
        val nim = NimManager.getInstance()
        return TrackData.create().withName(nim.roomName).withId(nim.roomId)
    }

    // 上报当前选中的活动或红包，相同内容不重复上报
    private fun reportPageSelected(position: Int) {
        // Setting this lets later selections report even when global room reporting is off.
        selectPending = true
        val item = activities.getOrNull(position)
        // Activities are deduplicated by id and envelopes by id and status, so a status change is
        // reported again; viewing one kind resets the other's memory, so returning to it reports
        // it again.
        if (item is NimQuickBean) {
            if (lastReportedActivityId != item.id) {
                NimManager.getInstance().apply {
                    EventReporter.reportActivityView(roomId, roomName, item.activityTitle)
                }
                lastReportedActivityId = item.id
            }
            lastRedPacketId = 0
            lastRedPacketStatus = 0
        } else if (item is RedEnvelopeBean) {
            lastReportedActivityId = ""
            if (lastRedPacketId != item.id || lastRedPacketStatus != item.status) {
                NimManager.getInstance().apply {
                    EventReporter.reportRedEnvelopeView(
                        roomId,
                        roomName,
                        item.type,
                        item.status,
                        item.id,
                        item.pollingId
                    )
                }
                lastRedPacketId = item.id
                lastRedPacketStatus = item.status
            }
        }
    }

    // 辅助类型
    private enum class RedPacketState { NONE, PREVIEW, ACTIVE }

    /**
     * Sizes are converted from dp once, using the application context, when the class is first
     * used.
     */
    companion object {
        private val COLLAPSED_HEIGHT = DimenUtils.dpToPx(44, BTApp.getContext())
        private val EXPANDED_HEIGHT = DimenUtils.dpToPx(84, BTApp.getContext())
        private val EXPANDED_WIDTH = DimenUtils.dpToPx(70, BTApp.getContext()).toFloat()
        private val COLLAPSED_WIDTH = DimenUtils.dpToPx(40, BTApp.getContext()).toFloat()
    }
}
