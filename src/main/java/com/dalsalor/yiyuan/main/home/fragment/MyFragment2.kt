/*
 * Builds the personal center screen from a FragmentMy2Binding and an activity-scoped MyViewModel:
 * onViewCreated wires adapters, LiveData observers and click handlers, and each onResume registers
 * for login events and loads either the logged-in or the logged-out content. LiveData from the
 * ViewModel and UserManager drives the adapters, header texts, member card, VIP colours and
 * message badges, while an unread-count LiveData triggers circle reloads only while logged in.
 * Clicks on circles, games, modules and header areas first send analytics events and then open the
 * matching screen, often behind a login check. Game exposures are reported once per game ID
 * between onResume and onPause, and only after the game list has been laid out.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.common.view.download.HomeDownTipView
import com.dalsalor.yiyuan.base.BTBaseTransactionFragment
import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.FragmentMy2Binding
import com.dalsalor.yiyuan.enums.ChatGroupPromptType
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.CloudOnHookActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.home.adapter.BaseMyItemAdapter
import com.dalsalor.yiyuan.main.home.adapter.ModuleAdapter
import com.dalsalor.yiyuan.main.home.adapter.MyCircleAdapter
import com.dalsalor.yiyuan.main.home.adapter.MyGameAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.user.activity.AboutActivity
import com.dalsalor.yiyuan.main.user.activity.MyGamesActivity
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity
import com.dalsalor.yiyuan.main.user.activity.SettingActivity
import com.dalsalor.yiyuan.main.user.activity.UserInfoActivity
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity
import com.dalsalor.yiyuan.main.user.activity.YYRechargeActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.yiyuan.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tsch.stech.qtech.util.DownloadManagerHolder
import com.dalsalor.yiyuan.main.home.helper.refreshList
import core.app.common.event.user.LoginEvent
import core.app.common.event.user.LogoutEvent
import app.common.core.event.bus.RefreshGamesEvent
import tsch.stech.qtech.if_.UrlConstants
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter
import app.common.tracking.analytics.agent.StatAgent
import java.util.LinkedList

// 个人中心页
class MyFragment2 : BTBaseTransactionFragment() {

    /**
     * Assigned in onCreateView; reading binding before that throws, because the field is lateinit.
     */
    private lateinit var _binding: FragmentMy2Binding

    /**
     * Internal so that MedalImageLoadListener can toggle ivMedal from outside the fragment.
     */
    internal val binding: FragmentMy2Binding
        get() = _binding

    /**
     * Assigned in onViewCreated, which runs before observeData and onResume use the ViewModel.
     */
    private lateinit var _myViewModel: MyViewModel

    private val viewModel: MyViewModel
        get() = _myViewModel

    /**
     * Fetched once when the fragment is constructed; showLoggedInContent observes it and
     * showLoggedOutContent removes that observer.
     */
    private val unreadCount = GroupSessionManager.getInstance().unreadCount
    /**
     * IDs of games already reported as exposed, used to report each game once; onPause clears it
     * so the next resume reports the visible games again.
     */
    private val exposedGameIds = LinkedList<Int>()

    private val circleAdapter = MyCircleAdapter(object : MyCircleAdapter.CircleItemListener {
        override fun onItemClick(item: MyInterestCircleBean, adapter: MyCircleAdapter) {
            reportCircleClick("已加入圈子", item, adapter)
            // The click is reported even when the circle has no tid, but without one neither the
            // prompt handling nor the chat runs.
            val tid = item.circleTid ?: return
            // Handles the prompt before the chat opens, so it is only handled for circles that can
            // actually be entered.
            viewModel.handleAitPrompt(item)
            NimEnterHelper.enterChat(
                    requireActivity(),
                    JumpEnterBean.create(tid, -1, 1, NimEnterSourceType.MINE_CIRCLE, null)
            )
        }

        override fun onSubItemClick(item: MyInterestCircleBean, adapter: MyCircleAdapter) {
            reportCircleClick("推荐圈子", item, adapter)
            val tid = item.circleTid ?: return
            NimEnterHelper.enterChat(
                requireActivity(),
                JumpEnterBean.create(tid, -1, 1, NimEnterSourceType.MINE_CIRCLE, null)
            )
        }

        // Unlike the item clicks, this report carries only the list status and a session name,
        // with every per-circle field left null.
        override fun onMoreClick(adapter: MyCircleAdapter) {
            EventReporter.reportPersonalMyImClick(
                    cardStyle = null,
                    unreadCount = null,
                    bubbleType = null,
                    status = circleStatusText(adapter),
                    sessionName = "推荐圈子",
                    circleTid = null,
                    circleName = null
            )
            ClickTracker.trackCircleMore(2, 0)
            // The footer opens the full list of the groups the account has joined.
            startActivity(android.content.Intent(requireContext(), com.dalsalor.yiyuan.main.user.activity.MyGroupActivity::class.java))
        }

        // Shared by both item clicks. cardStyle is 1 when the recent contact has unread messages,
        // 2 when it has none, and null without a recent contact; for example unreadCount 3 gives
        // cardStyle 1 and reports unreadCount 3.
        private fun reportCircleClick(sessionName: String, item: MyInterestCircleBean, adapter: MyCircleAdapter) {
            val cardStyle: Int? = item.recentContact?.let { if (it.unreadCount > 0) 1 else 2 }

            // 气泡提示类型对应的埋点值
            val bubbleType: Int? = when (item.bubble?.chatGroupPromptType) {
                ChatGroupPromptType.RED_PACKAGE -> 3
                ChatGroupPromptType.ACTIVITY -> 5
                ChatGroupPromptType.COMMUNITY -> 7
                ChatGroupPromptType.WIKI -> 6
                ChatGroupPromptType.AIT -> 2
                ChatGroupPromptType.REPLY -> 4
                ChatGroupPromptType.UNREAD -> 1
                else -> null
            }
            EventReporter.reportPersonalMyImClick(
                    cardStyle = cardStyle,
                    unreadCount = item.recentContact?.unreadCount,
                    bubbleType = bubbleType,
                    status = circleStatusText(adapter),
                    sessionName = sessionName,
                    circleTid = item.circleTid,
                    circleName = item.circleName
            )
        }
    })

    private val gameAdapter = MyGameAdapter(object : MyGameAdapter.GameItemListener {
        override fun onItemClick(item: GameInfoResult.DataBean, adapter: MyGameAdapter) {
            // H5 games use their own report with only ID and name; all other games report with the
            // list status and session name.
            if (item.isH5Game) {
                EventReporter.reportMyGameSmallGameClick(item.gameId, item.gameName)
            } else {
                EventReporter.reportMyGameClick(
                        status = gameStatusText(adapter),
                        sessionName = "在玩游戏",
                        gameId = item.gameId.toString(),
                        gameName = item.gameName
                )
            }

            // A null or zero gameId stops here, after the click has already been reported, so no
            // detail page opens.
            val gameId = item.gameId?.takeIf { it != 0 } ?: return
            val origin = TrackData.newMineTracker().playingGame()
            GameInfoActivity.start(requireActivity(), gameId, origin)
        }

        // Instead of navigating, this posts a RefreshGamesEvent on the default EventBus for its
        // subscribers.
        override fun onMoreClick(adapter: MyGameAdapter) {
            EventReporter.reportMyGameClick(
                    status = gameStatusText(adapter),
                    sessionName = "更多推荐游戏",
                    gameId = null,
                    gameName = null
            )

            EventBus.getDefault().post(RefreshGamesEvent())
        }

        override fun onSubItemClick(item: GameInfoResult.DataBean, adapter: MyGameAdapter) {
            EventReporter.reportMyGameClick(
                status = gameStatusText(adapter),
                sessionName = "推荐游戏",
                gameId = item.gameId.toString(),
                gameName = item.gameName
            )

            // Same guard as for main items; recommended games are opened with a recommendGame
            // origin instead of playingGame.
            val gameId = item.gameId?.takeIf { it != 0 } ?: return
            val origin = TrackData.newMineTracker().recommendGame()
            GameInfoActivity.start(requireActivity(), gameId, origin)
        }
    })

    /**
     * Each click first reports the tab name, the module name and the item's badge style. A text
     * label wins over a red point: an item with both flags set reports "文字标签", and one with
     * neither reports "无".
     */
    private val moduleAdapter = ModuleAdapter { module, item ->
        val moduleName = if (item.isShowTextBoolean) {
            "文字标签"
        } else if (item.isShowRedPointNum) {
            "红点"
        } else {
            "无"
        }
        EventReporter.reportPersonalTab(item.name, module.moduleName, moduleName)

        // Types missing from every branch produce only the report above and open nothing.
        when (item.type) {
            //我的礼包
            6 -> {
                MyGiftListActivity.launch(requireActivity())
            }
            //申请中福利
            7 -> {
                ApplyWelfareListActivity.jump(requireActivity())
            }
            //云挂机
            8 -> {
                EventReporter.reportPersonalCloudIdleClick()

                CloudOnHookActivity.start(requireActivity())
                // Refreshes the download manager's list right after the cloud activity is started.
                DownloadManagerHolder.getInstance().refreshList()
            }
            // 我的小号
            10 -> {
                XiaoHaoActivity.start(requireActivity())
            }
            //我的客服
            11 -> {
                // 个人中心-右上角-我的客服-点击数
                StatAgent.trackPersonalService(
                    requireActivity(),
                    "个人中心-右上角-我的客服-点击数",
                    0
                )
                // 埋点名称：personal_right_service_click_count
                // 触发位置：个人中心-右上角-我的客服-点击数
                EventReporter.trackAndLog(
                    "personal_right_service_click_count",
                    "个人中心-右上角-我的客服-点击数"
                )
            }
            // 建议反馈
            12 -> {
                // 埋点：personal_feedback_button_click_count 个人中心-建议反馈-点击数
                EventReporter.trackAndLog(
                    "personal_feedback_button_click_count",
                    "个人中心-建议反馈-点击数"
                )
                // The feedback page opens only when LoginHelper.requireLogin returns true.
                if (LoginHelper.requireLogin(requireActivity())) {
                    WebActivity.jump(
                        requireActivity(),
                        "https://share.app.example/suggested/feedback"
                    )
                }
            }
            //系统设置
            13 -> {
                SettingActivity.start(requireActivity())
            }
            //关于我们
            14 -> {
                AboutActivity.start(requireActivity())
            }

            // These types are link items; one without a jumpUrl does nothing. The nullable context
            // is passed here, not requireActivity.
            1, 9, 2, 3, 4, 5 -> {
                item.jumpUrl?.let {
                    WebActivity.jump(context, it)
                }
            }
        }
    }

    /**
     * Anonymous EventBus subscriber that is registered in onResume and unregistered in onPause, so
     * login and logout events only switch the content while the fragment is resumed; onResume
     * re-checks the login state anyway.
     */
    private val eventSubscriber = object {
        @Suppress("unused")
        @Subscribe
        fun onEvent(event: LoginEvent?) {
            showLoggedInContent()
        }

        @Suppress("unused")
        @Subscribe
        fun onEvent(event: LogoutEvent?) {
            showLoggedOutContent()
        }
    }

    /**
     * Visible positions are only valid after layout. If the list is laid out and has no pending
     * layout, it reports now; otherwise a one-shot layout listener removes itself and reports
     * after the next layout pass. Scrolling and both game-list observers call it.
     */
    private fun trackVisibleGames() {
        val recycler = binding.rvMyGame
        if (ViewCompat.isLaidOut(recycler) && !recycler.isLayoutRequested) {
            val layoutManager = recycler.layoutManager as? LinearLayoutManager ?: return
            reportVisibleGames(layoutManager)
        } else {
            recycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    val layoutManager = binding.rvMyGame.layoutManager as? LinearLayoutManager ?: return
                    reportVisibleGames(layoutManager)
                }
            })
        }
    }

    /**
     * Walks every visible position; for example first 2 and last 4 checks positions 2, 3 and 4.
     * Main items get a playingGame origin, sub items a recommendGame origin, and other item types
     * are skipped.
     */
    private fun reportVisibleGames(manager: LinearLayoutManager) {
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // Before layout, or with an empty list, the manager returns NO_POSITION and nothing is
        // reported.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return

        for (position in first..last) {
            val (origin, item) = when (gameAdapter.getMyItemType(position)) {
                BaseMyItemAdapter.MyItemType.TYPE_MAIN_ITEM -> TrackData.newMineTracker().playingGame() to gameAdapter.getMainItem(position)
                BaseMyItemAdapter.MyItemType.TYPE_SUB_ITEM -> TrackData.newMineTracker().recommendGame() to gameAdapter.getSubItem(position)
                else -> continue
            }
            // A game whose ID is already in exposedGameIds is skipped, so scrolling back and forth
            // reports it once until the next onPause.
            if (item != null && item.gameId !in exposedGameIds) {
                EventReporter.track2(
                    eventKey = "new_gameload_game_view",
                    data = origin.toGameJson(item.gameId.toString(), item.gameName, item.gameOs),
                    eventName = "新游戏下载安装-游戏曝光"
                )
                exposedGameIds.add(item.gameId)
            }
        }
    }

    /**
     * 显示已登录状态的内容
     */
    private fun showLoggedInContent() {
        // 加载数据
        UserManager.instance.requestUserData()
        // Module list and game list are loaded on every resume while logged in.
        viewModel.loadModule()

        binding.vgMyGame.visibility = View.VISIBLE
        binding.vgMyCircle.visibility = View.VISIBLE
        circleAdapter.isLogin = true
        gameAdapter.isLogin = true
        viewModel.loadMyGame()
        // 未读数尚无值时先加载一次圈子列表
        if (unreadCount.value == null) {
            viewModel.loadMyCircleList()
        }
        // 添加监听，当数据发生变化时，重新加载数据
        unreadCount.observe(viewLifecycleOwner, unreadObserver)

        // The red point result arrives through getRedPointData, which observeData handles.
        viewModel.subscribeRedPoint()
    }

    /**
     * A single instance, so removeObserver in showLoggedOutContent detaches the same observer that
     * showLoggedInContent attached. It is initialised when the fragment is constructed, so it
     * exists before any resume.
     */
    private val unreadObserver = Observer<Any?> { onUnreadCountChanged(it) }

    /**
     * 显示未登录状态的内容
     */
    private fun showLoggedOutContent() {
        viewModel.loadModule()
        circleAdapter.isLogin = false
        gameAdapter.isLogin = false
        // Joined circles and played games are emptied at once, then the ViewModel is asked for the
        // logged-out lists.
        circleAdapter.setMainItems(emptyList())
        gameAdapter.setMainItems(emptyList())

        viewModel.loadMyGame(isLogin = false)
        viewModel.loadMyCircleList(isLogin = false)

        // Stops unread-count changes from reloading the circle list while logged out.
        unreadCount.removeObserver(unreadObserver)

        // Hidden directly because the red point is not subscribed while logged out.
        binding.tvMsgCount.visibility = View.GONE
        binding.viewMsgRedPoint.visibility = View.GONE
    }

    /**
     * Levels 0 to 5 each pick a card image; null, which includes a level string that is not a
     * number, or any other number falls back to the not-logged-in card.
     */
    private fun updateMemberCard(level: Int?) {
        when (level) {
            0 -> binding.memberCardIcon.setImageResource(R.drawable.img_my_member_card_silver)
            1 -> binding.memberCardIcon.setImageResource(R.drawable.img_my_member_card_gold)
            2 -> binding.memberCardIcon.setImageResource(R.drawable.img_my_member_card_diamond)
            3 -> binding.memberCardIcon.setImageResource(R.drawable.img_my_member_card__starlight_v1)
            4 -> binding.memberCardIcon.setImageResource(R.drawable.img_my_member_card__starlight_v2)
            5 -> binding.memberCardIcon.setImageResource(R.drawable.img_my_member_card__starlight_v3)
            else -> binding.memberCardIcon.setImageResource(R.drawable.img_my_member_card_silver_notlogin)
        }
    }

    /**
     * The text depends only on whether level is null, while the colours depend on its value: level
     * 0 keeps the else palette but still shows "查看特权", and null gives the login prompt with that
     * same palette.
     */
    private fun updateVipPrivilegeStyle(level: Int?) {
        val content = if (level == null) "登录领多项会员特权" else "查看特权"
        val vipBadgeColor: Int
        val numberColor: Int
        val levelColor: Int
        when (level) {
            1 -> {
                vipBadgeColor = "#A87943".toColorInt()
                numberColor = "#573611".toColorInt()
                levelColor = "#947F68".toColorInt()
            }

            2 -> {
                vipBadgeColor = "#668BCC".toColorInt()
                numberColor = "#3D4C66".toColorInt()
                levelColor = "#7D91B2".toColorInt()
            }

            3, 4, 5 -> {
                vipBadgeColor = "#76768A".toColorInt()
                numberColor = "#ABABC2".toColorInt()
                levelColor = "#8B8B9E".toColorInt()
            }

            else -> {
                vipBadgeColor = "#586B81".toColorInt()
                numberColor = "#113257".toColorInt()
                levelColor = "#687E94".toColorInt()
            }
        }

        binding.vipBadge.text = content
        binding.vipBadge.setTextColor(vipBadgeColor)
        // The badge colour also tints the background image, so both change together.
        binding.backgroundImage.imageTintList = ColorStateList.valueOf(vipBadgeColor)

        binding.coinText.setTextColor(numberColor)
        binding.followText.setTextColor(numberColor)

        binding.pointText.setTextColor(levelColor)
        binding.fansText.setTextColor(levelColor)
    }

    /**
     * Combines both lists into one of four states; for example played games with no
     * recommendations gives "有在玩无推荐", and two empty lists give "无数据".
     */
    private fun gameStatusText(adapter: MyGameAdapter): String {
        return when {
            adapter.getMainItems().isNotEmpty() -> if (adapter.getSubItems().isNotEmpty()) "有在玩有推荐" else "有在玩无推荐"
            adapter.getSubItems().isNotEmpty() -> "无在玩有推荐"
            else -> "无数据"
        }
    }

    /**
     * Same four-way state as gameStatusText, built from joined and recommended circles.
     */
    private fun circleStatusText(adapter: MyCircleAdapter): String {
        return when {
            adapter.getMainItems().isNotEmpty() -> if (adapter.getSubItems().isNotEmpty()) "有加入有推荐" else "有加入无推荐"
            adapter.getSubItems().isNotEmpty() -> "无加入有推荐"
            else -> "无数据"
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMy2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the scroll listener that initView added to this view's game list.
        binding.rvMyGame.clearOnScrollListeners()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register call in onResume; EventBus throws if the same subscriber is
        // registered twice, so the two calls must stay balanced.
        EventBus.getDefault().unregister(eventSubscriber)
        // Forgets reported exposures, so the games shown after the next onResume reload are
        // reported again.
        exposedGameIds.clear()
    }

    override fun onResume() {
        super.onResume()
        // Registered before the content loads, so a login or logout while resumed switches the
        // content right away.
        EventBus.getDefault().register(eventSubscriber)
        when {
            // 已登录
            UserManager.instance.hasLoginToken() -> showLoggedInContent()
            // 未登录
            else -> showLoggedOutContent()
        }
    }

    /**
     * The ViewModel must be assigned before observeData, because every observer there reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化 ViewModel
        _myViewModel = ViewModelProvider(requireActivity())[MyViewModel::class.java]

        // 初始化视图
        initView()

        observeData()
        bindClickListeners()
    }

    private fun initView() {
        // Loaded from the app's assets; the two number texts use this font.
        val typeface =
                Typeface.createFromAsset(requireContext().assets, "fonts/semiBold.ttf")
        binding.coinText.typeface = typeface
        binding.followText.typeface = typeface

        binding.listRecycler.adapter = circleAdapter
        binding.listRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        binding.rvMyGame.adapter = gameAdapter
        binding.rvMyGame.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Every scroll re-checks visible games; the exposed-ID list keeps each game reported once.
        binding.rvMyGame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                trackVisibleGames()
            }
        })

        binding.gridRecycler.adapter = moduleAdapter

        binding.downTipView.setShowTipCallBack(object : HomeDownTipView.ShowTipCallBack {
            // Returns false for isEnabled; the other callbacks still handle the tip view.
            override fun isEnabled(): Boolean = false

            override fun onClick() {
                EventReporter.reportHomeDownloadCentreClick("我的")
            }

            override fun onTipPositioned(
                tip: View,
                layoutParams: ViewGroup.MarginLayoutParams
            ) {
                // Removing first lets the tip be re-added to vipContainer with new layout params
                // without becoming its child twice.
                binding.vipContainer.removeView(tip)
                binding.vipContainer.addView(tip, layoutParams)
            }

            override fun onTipHide(tip: View) {
                binding.vipContainer.removeView(tip)
            }
        })
    }

    private fun observeData() {
        // Null user data is the logged-out state and resets the header to placeholders; a missing
        // title list shows as empty.
        UserManager.instance.getUserLiveData().observe(viewLifecycleOwner) { data ->
            if (data != null) {
                binding.idText.text = data.nickname
                binding.avatarView.setAvatarAndFrame(data.headImg, data.frameImg)

                //用户称号
                binding.titleRecycler.setData(data.memberIdentityList ?: arrayListOf())
                //铜钱
                binding.followText.text = data.ttbAmount.toString()
                //代金券总数
                binding.coinText.text = data.voucherCount.toString()
                // level is a string, so both the card and the VIP style parse it, and a
                // non-numeric value behaves like logged out.
                updateMemberCard(data.level.toIntOrNull())
                updateVipPrivilegeStyle(data.level.toIntOrNull())

                // Loads the first medal's zipImg; MedalImageLoadListener shows the view on success
                // and hides it on error, which includes a null URL when the user has no medals.
                binding.ivMedal.load(data.userMedalDetailList?.firstOrNull()?.zipImg) {
                    listener(MedalImageNoopListener())
                    listener(MedalImageLoadListener(this@MyFragment2))
                }
            } else {
                binding.idText.text = "登录/注册"
                binding.avatarView.clear()
                //用户称号
                binding.titleRecycler.setData(arrayListOf())
                //铜钱
                binding.followText.text = "-"
                //代金券总数
                binding.coinText.text = "-"
                updateMemberCard(null)
                updateVipPrivilegeStyle(null)
                binding.ivMedal.isGone = true
            }
        }

        viewModel.getCircleList().observe(viewLifecycleOwner) {
            // A null list becomes empty, so the adapter never receives null.
            circleAdapter.setMainItems(it ?: emptyList())
        }
        viewModel.getRecommendCircles().observe(viewLifecycleOwner) {
            circleAdapter.setSubItems(it ?: emptyList())
        }
        viewModel.getGameInfoList().observe(viewLifecycleOwner) {
            gameAdapter.setMainItems(it ?: emptyList())
            // New game data changes what is visible, so exposures are checked again, possibly
            // after layout.
            trackVisibleGames()
        }
        viewModel.getHotGameList().observe(viewLifecycleOwner) {
            gameAdapter.setSubItems(it ?: emptyList())
            trackVisibleGames()
        }

        viewModel.getModuleList().observe(viewLifecycleOwner) {
            moduleAdapter.setModules(it)
        }

        viewModel.getRedPointData().observe(viewLifecycleOwner) {
            // A failed red-point result hides both the count and the dot.
            if (it.isFail) {
                binding.tvMsgCount.isGone = true
                binding.viewMsgRedPoint.isGone = true
                return@observe
            }
            it.data.apply {
                // showMsgCount and showRedPoint decide visibility separately; the count text is
                // set even when it stays hidden.
                val showCount = showMsgCount()
                binding.tvMsgCount.isGone = !showCount

                val showRedPoint = showRedPoint()
                binding.viewMsgRedPoint.isGone = !showRedPoint
                binding.tvMsgCount.text = showCountStr
            }
        }
    }

    /**
     * Click handlers passed as method references in bindClickListeners; each one calls
     * VdsAgent.lambdaOnClick with the view before its own logic.
     */
    private val eventListener = object {
        fun onPersonalAvatarClick(view: View) {
            VdsAgent.lambdaOnClick(view)
            openPersonalCenter()
        }

        // Same as onPersonalAvatarClick, plus an avatar click event.
        fun onAvatarClick(view: View) {
            VdsAgent.lambdaOnClick(view)
            EventReporter.trackAndLog("personal_avatar_click_count", "个人中心-头像-点击量")
            openPersonalCenter()
        }

        fun onVipHomeClick(view: View) {
            VdsAgent.lambdaOnClick(view)
            // 会员中心点击
            EventReporter.reportVipButtonClick()
            if (!LoginHelper.requireLogin(requireContext())) {
                return
            }
            WebActivity.jump(requireContext(), "https://share.app.example/vip/user/home", null)
        }

        fun onVoucherClick(view: View) {
            VdsAgent.lambdaOnClick(view)
            EventReporter.reportPersonalCouponClick()

            MyVoucherActivity.jump(requireActivity())
        }

        fun onRechargeClick(view: View) {
            VdsAgent.lambdaOnClick(view)

            // 个人中心-平台币充值入口-点击数
            EventReporter.trackAndLog(
                "personal_moneyrecharge_button_click_count",
                "个人中心-平台币充值入口-点击数"
            )

            // 进入充值页
            YYRechargeActivity.start(requireActivity())
        }

        fun onMessageClick(view: View) {
            VdsAgent.lambdaOnClick(view)

            EventReporter.reportPersonalMessageClick()

            // Opens the message center with 1 as its second argument.
            MessageCenterActivity.start(activity as Context, 1)
        }

        fun onMoreCirclesClick(view: View) {
            VdsAgent.lambdaOnClick(view)
            EventReporter.reportPersonalMyImClick(
                status = circleStatusText(circleAdapter),
                sessionName = "更多推荐圈子",
                cardStyle = null,
                unreadCount = null,
                bubbleType = null,
                circleTid = null,
                circleName = null
            )
            // The click is reported even if login is required, and the circle page opens only when
            // requireLogin returns true.
            if (LoginHelper.requireLogin(requireActivity())) {
                //更多圈子
                WebActivity.jump(requireActivity(), UrlConstants.getCircleUrl(0))
            }
        }

        fun onMoreGamesClick(view: View) {
            VdsAgent.lambdaOnClick(view)

            EventReporter.reportMyGameClick(
                status = gameStatusText(gameAdapter),
                sessionName = "更多按钮",
                gameId = null,
                gameName = null
            )
            // Opens the full game screen, whereas the adapter's footer only posts a refresh event.
            MyGamesActivity.start(requireActivity())
        }
    }

    private fun bindClickListeners() {

        //编辑个人信息
        binding.userInfoLayout.setOnClickListener(::onUserInfoClick)
        // Set up with the user ID known at this moment.
        binding.titleRecycler.setup(requireActivity(), 0, 9, null, UserTitleRecycleView.Params(LoginHelper.getUserId()))
        binding.avatarView.setOnClickListener(eventListener::onPersonalAvatarClick)
        binding.favoriteLayout.setOnClickListener(eventListener::onAvatarClick)

        // VIP首页
        binding.feedbackLayout.setOnClickListener(eventListener::onVipHomeClick)

        // 代金券
        binding.serviceLayout.setOnClickListener(eventListener::onVoucherClick)

        // 平台币充值
        binding.settingsLayout.setOnClickListener(eventListener::onRechargeClick)

        // 消息入口
        binding.settingsIcon.setOnClickListener(eventListener::onMessageClick)

        // 圈子更多点击
        binding.walletLayout.setOnClickListener(eventListener::onMoreCirclesClick)

        // 游戏更多点击
        binding.orderLayout.setOnClickListener(eventListener::onMoreGamesClick)
    }

    private fun onUserInfoClick(view: View) {
        VdsAgent.lambdaOnClick(view)
        // With a login token this opens user info, otherwise phone auth plus a login-entry event;
        // the edit-information event below is tracked in both cases.
        if(UserManager.instance.hasLoginToken()) {
            UserInfoActivity.jump(requireActivity())
        } else {
            PhoneAuthActivity.jump(requireActivity())
            EventReporter.trackAndLog("personal_login_button_click_count", "个人中心-注册登录入口-点击数")
        }

        EventReporter.trackAndLog("personal_edit_information_click_count", "个人中心-编辑个人信息入口-点击量")
    }

    /**
     * 进入用户中心
     */
    fun openPersonalCenter() {
        // Uses checkLoginValid rather than hasLoginToken; when the login is valid but getUserData
        // returns null, nothing opens and nothing is reported.
        if (LoginHelper.checkLoginValid()) {
            LoginHelper.getUserData()?.run {
                PersonalCenterActivity.start(requireActivity(), openid)
                EventReporter.reportPersonalProfileClick()
            }
        } else {
            PhoneAuthActivity.jump(requireActivity())
            // 点击个人中心头像或登陆注册区域统计
            EventReporter.trackAndLog("personal_login_button_click_count", "个人中心-注册登录入口-点击数")
        }
    }

    /**
     * The count value is ignored; any change to the unread LiveData reloads the joined-circle
     * list.
     */
    private fun onUnreadCountChanged(count: Any?) {
        viewModel.loadMyCircleList()
    }

}
