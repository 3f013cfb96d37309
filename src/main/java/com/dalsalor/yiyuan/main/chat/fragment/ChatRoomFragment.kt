/*
 * Shows one chat room inside a host activity. Once a valid login token exists, it asks
 * ChartRoomViewModel for the room type, enters the room, and logs into the IM service with the
 * account and token that come back. Only after that login succeeds does it build the input and
 * receiver models, the title bar, the background and the delayed history load. Room identity and
 * listeners are shared through the NimManager singleton and ChatRoomState, which this fragment
 * writes on entry and resets in releaseRoom. Lifecycle callbacks add up online time for a delayed
 * upload, and EventBus tags carry title, leave-room and top-height events.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import lib.app.common.chat.ChatRoomState
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import tsch.stech.sq.analytics.ToastUtil2
import app.core.main.chat.type.ChartRoomType
import app.core.main.chat.type.ChartRoomTypeFactory
import app.core.module.launch.GameLauncher
import tsch.stech.qtech.visibility.H5GameInfo
import app.core.main.model.WebPageSource
import app.core.common.manager.ChatRoomExitTracker
import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.main.ui.download.exposure.helper.ExposureHelper
import app.core.main.ui.widget.chat.media.ChatMediaHelper
import app.base.feature.chat.ui.view.ChartTitleView
import app.core.main.ui.widget.title.VerticalScrollProgressProvider
import app.core.main.utils.ChatPopupManager
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.DownloadStatus
import app.core.main.utils.GameContext
import app.core.main.utils.H5GameTimer
import tsch.stech.qtech.util.LoginHelper
import app.core.main.utils.StringUtils
import app.core.main.utils.download.DownloadEntityFactory
import tsch.stech.qtech.case_.h5.H5GameJumpUtils
import app.core.main.utils.toast.ToastHelper
import app.view.base.helper.ScreenHelper
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.GetImGameCardBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.AitPriorityBean
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.emoji.ControlEmojiPagerBean
import com.dalsalor.yiyuan.bean.collect.OnLineTimeReportBean
import com.dalsalor.yiyuan.bean.collect.UserInNimBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import com.dalsalor.yiyuan.databinding.NimChartTopBinding
import com.dalsalor.yiyuan.dialog.share.adapter.viewModel.ManagerViewModel
import com.dalsalor.yiyuan.flow.Flow
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.helper.LoadingFullDialogHelper
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.model.ChartInputModel
import com.dalsalor.yiyuan.main.chat.model.ChartReceiverModel
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.chat.task.CommunityNoticeTask
import com.dalsalor.yiyuan.main.chat.task.ShowWebDialogTask
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.web.WikiWebActivity
import com.dalsalor.yiyuan.manager.CollectBuriedPointManager
import com.dalsalor.yiyuan.manager.GlobalNotificationManager
import com.dalsalor.yiyuan.manager.NewAitMessageManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.ggsm.PageParamsUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.luck.picture.lib.basic.PictureSelector
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import java.io.File

/**
 * The host activity is optionally a ChartTitleView, and most title-bar calls are skipped when it
 * is not. It also reports a vertical scroll progress to whatever reads
 * VerticalScrollProgressProvider.
 */
class ChatRoomFragment: BTBaseFragment(), VerticalScrollProgressProvider {
    companion object {
        /**
         * The three argument keys must match the ones read back by the lazy properties
         * jumpEnterBean, commentBean and enterModel.
         */
        fun newInstance(jumpEnterBean: JumpEnterBean, commentBean: SwapCommentBean, enterModel: Int): ChatRoomFragment{
            return ChatRoomFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("jump_info", jumpEnterBean)
                    putParcelable("swap_comment", commentBean)
                    putInt("enter_model", enterModel)
                }
            }
        }
    }

    /**
     * Set in onStop. onResume subtracts it from the current time to learn how long the H5 game
     * timer was away.
     */
    private var pauseTime = 0L
    /**
     * Reset on every onResume. onStop adds the time since then to onlineDuration.
     */
    private var resumeTime = System.currentTimeMillis()
    /**
     * Milliseconds visible since the last upload. refreshRunnable zeroes it, and cancelRefreshTask
     * does nothing while it is 0.
     */
    private var onlineDuration = 0L

    /**
     * Built from the session type in initChatModels and unregistered from NimManager in
     * releaseRoom.
     */
    private var chartRoomType: ChartRoomType? = null
    /**
     * Both models exist only after IM login succeeds (loadGroupData), so callers outside that path
     * check hasChartInputModel, hasChartReceiverModel or isInitialized first.
     */
    private lateinit var chartInputModel: ChartInputModel
    private lateinit var chartReceiverModel: ChartReceiverModel

    val mBinding by lazy { ActNimChartRoomV2Binding.inflate(layoutInflater) }
    /**
     * The first access inflates the top bar and attaches it to containerTop, so its first use also
     * adds it to the layout.
     */
    val titleBinding by lazy { NimChartTopBinding.inflate(layoutInflater, mBinding.containerTop, true) }

    /**
     * Fragment-scoped view models. The two activity-scoped ones below are shared with the host
     * activity and its other fragments.
     */
    private val chartRoomViewModel by viewModels<ChartRoomViewModel>()
    private val gamersCircleViewModel by activityViewModels<GamersCircleViewModel>()
    private val titleViewModel by activityViewModels<GamersCircleTitleViewMode>()
    private val managerViewModel by viewModels<ManagerViewModel>()

    internal val jumpEnterBean by lazy { arguments?.getParcelable<JumpEnterBean>("jump_info") }
    private val commentBean by lazy { arguments?.getParcelable<SwapCommentBean>("swap_comment") }
    /**
     * Falls back to 0 when the fragment was created without arguments.
     */
    internal val enterModel by lazy { arguments?.getInt("enter_model") ?: 0 }
    /**
     * Lets applyBackground run once per load. initViewProperty clears it so a fresh entry applies
     * the background again.
     */
    private var hasBackground = false
    /**
     * Copied from jumpEnterBean in initData and handed to ChartReceiverModel when the models are
     * built.
     */
    private var aitPriority: AitPriorityBean? = null
    /**
     * Set only by releaseRoom. It switches cancelRefreshTask from a 3 second delayed upload to an
     * immediate one.
     */
    private var leaving = false
    /**
     * onResume restarts the H5 game timer only while this is positive.
     */
    private var stayLimit = 0L
    /**
     * Assigned in startChat before the IM login. updateGameInfo relies on it being non-null by the
     * time loadGroupData runs.
     */
    private var enterData: EnterChartBean.DataList? = null

    // 上报在线时长
    private val refreshRunnable = Runnable {
        // With no current team id nothing is sent and the counter keeps growing until a later run
        // finds one.
        NimManager.getInstance().teamId?.let {
            CollectBuriedPointManager.uploadBuriedPoint(OnLineTimeReportBean(it, onlineDuration))
            onlineDuration = 0L
        }
    }

    /**
     * Returns true for a notification whose data is a RedEnvelopeMsgBean listing this room's tid.
     * For example, tid "A" and tids [A, B] give true. With no tid the null result compares unequal
     * to true, so the interceptor does not match. It is active only between onStart and onStop.
     */
    private val interceptor = GlobalNotificationManager.Interceptor {
        getChatTarget()?.let { tid -> (it.data as? RedEnvelopeMsgBean)?.tids?.contains(tid) } == true
    }
    /**
     * Holds the numeric session type. ChartRoomTypeFactory converts it to SessionTypeEnum for
     * clearing unread counts and building image messages.
     */
    internal var sessionType: Int = SessionTypeEnum.Team.value

    /**
     * Reports 0 while a room background image has loaded and 1 otherwise. The flag is flipped by
     * applyBackground's Glide listener.
     */
    override fun getVerticalScrollProgress() = if (ChatRoomState.hasBackgroundImage) 0f else 1f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mBinding.root
    }

    /**
     * Resets both timers and hooks the title bar position listener. Room entry itself is left to
     * lazyLoad, or to initLoginState's observer when the user logs in later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stayLimit = 0L
        pauseTime = 0L
        getTitleBarHost()?.registerOnTitleBarPositionChangeListener(titleBarPositionListener)
        ScreenHelper.Builder(this).setEnabled(false)
        initLoginState()
    }

    override fun lazyLoad() {
        // Runs on the fragment's lifecycle scope, which uses the main dispatcher, so the view work
        // inside is on the UI thread.
        lifecycleScope.launch {
            initViewProperty()
        }
    }

    /**
     * 初始化视图属性
     */
    private fun initViewProperty() {
        // Without a token this returns early. initLoginState's user observer calls it again once
        // user data arrives.
        hasBackground = false
        if (!LoginHelper.isTokenValid()) {
            return
        }

        mBinding.includeNimLogin.root.visibility = View.GONE
        initChatRoom()
    }

    /**
     * 初始化聊天室
     */
    private fun initChatRoom() {
        // Models from an earlier entry get the same registerObservers(false) and release calls
        // that releaseRoom makes, before enterRoom starts a new chain.
        if (hasChartReceiverModel()) {
            chartReceiverModel.registerObservers(requireActivity(), false)
            chartReceiverModel.release()
        }

        if (hasChartInputModel()) {
            chartInputModel.release()
        }
        // enterRoom and initData only register observers and start requests. The room is actually
        // joined later, when the view model answers.
        enterRoom()
        initData()
        chartRoomViewModel.loadRoomData()
    }

    /**
     * When logged out, it shows the login overlay and adds a one-shot user observer. The first
     * non-null user removes the observer and starts the room. Online users load for the jump tid
     * either way.
     */
    private fun initLoginState(){
        val isLogin = LoginHelper.isTokenValid()
        if (!isLogin) {
            UserManager.instance.getUserLiveData()
                .observe(viewLifecycleOwner, object : Observer<UserData?> {
                    override fun onChanged(s: UserData?) {
                        if (s != null) {
                            UserManager.instance.getUserLiveData().removeObserver(this)
                            initViewProperty()
                        }
                    }
                })
        }
        mBinding.includeNimLogin.root.visibility = if (!isLogin) View.VISIBLE else View.GONE
        mBinding.includeNimLogin.btnLogin.setOnClickListener {
            LoginHelper.requireLogin(requireContext())
        }

        chartRoomViewModel.getOnlineUsers().observe(viewLifecycleOwner, createOnlineObserver())
        jumpEnterBean?.tid?.let {
            chartRoomViewModel.loadOnlineUsers(it)
        }
    }

    /**
     * Failures and null data are ignored. An onlineTotal of 128 sets the title count and shows
     * "128人" on the login overlay.
     */
    private fun createOnlineObserver(): Observer<BaseDataModel<NimOnlineUserListBean?>> {
        return Observer {
            if (it.isSuccess) {
                val onlineTotal = it.data?.onlineTotal ?: return@Observer
                getTitleBarHost()?.setActiveCount(onlineTotal)
                mBinding.includeNimLogin.tvOnlineCount.text = "${onlineTotal}人"
            }
        }
    }

    /**
     * Reached only from the one-shot login listener in startChat. sessionType must be stored
     * before setupTitleBar reads it, and initChatModels must run before initProtectedLoad and the
     * title close button use the receiver model. Guests skip community tasks and the red dot.
     */
    private fun loadGroupData(dataList: EnterChartBean.DataList) {
        NimManager.getInstance().teamId = dataList.tid
        NimManager.getInstance().sessionType = dataList.sessionType
        sessionType = dataList.sessionType
        NewAitMessageManager.setCurrentTid(dataList.tid)
        initChatModels(dataList)
        setupTitleBar(dataList.realRoomName, dataList.tid, dataList)
        initProtectedLoad()
        observeViewModel()
        if (!NimManager.getInstance().isGuestLogin()) {
            startCommunityTasks(dataList.roomId, dataList.roomName, dataList.communityNotice)
            if (dataList.hasCommunityRed == true) {
                titleViewModel.redDotVisible.set(true)
                titleViewModel.readCommunityRed(dataList.communityId, false)
            }
        }
        // Deferred until the view is resumed, so the shared view model only hears about entry
        // while the room is on screen.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            gamersCircleViewModel.onEnterRoom(dataList)
        }
        PageParamsUtils.instance.setRoomParams(requireActivity(), dataList.roomId, dataList.roomName ?: "")
        // A gameId of 0 is not passed to NimManager, but GameContext still receives "0".
        if (dataList.gameId != 0){
            NimManager.getInstance().setGameInfo(dataList.gameId, dataList.gameName)
        }
        GameContext.setCurrentGameId(dataList.gameId.toString())
        if (!hasBackground) {
            applyBackground(dataList.backgroundImg)
        }
        updateGameInfo(dataList)
        NimManager.getInstance().setRoomInfo(dataList.roomId, dataList.roomName ?: "")

        reportUserInNim(dataList)
        reportGroupPageview(dataList, this)

        enterRoomRefreshItem()
    }

    /**
     * Clears the unread count off the main thread once the view is resumed (nothing happens when
     * there is no tid), then the rows in view fetch their details (EnterRoomRefreshItemTask).
     */
    private fun enterRoomRefreshItem() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                refreshItems()
            }
            EnterRoomRefreshItemTask(this@ChatRoomFragment).run()
        }
    }

    /**
     * Does nothing without a jump tid. It runs on the IO dispatcher from enterRoomRefreshItem.
     */
    private fun refreshItems() {
        val target = getChatTarget() ?: return
        NIMClient.getService(MsgService::class.java)
            .clearUnreadCount(target, ChartRoomTypeFactory.toSessionTypeEnum(sessionType))
    }

    /**
     * Copies the game fields into enterData, then tells the receiver model if one exists. Without
     * a receiver model the fields are still copied.
     */
    private fun updateGameInfo(dataList: EnterChartBean.DataList) {
        enterData!!.gameId = dataList.gameId
        enterData!!.gameName = dataList.gameName
        enterData!!.firstEnterGameRoom = dataList.firstEnterGameRoom
        enterData!!.todayFirstEnterRoom = dataList.todayFirstEnterRoom
        getChartReceiverModelOrNull()?.onGameInfoUpdated()
    }

    /**
     * Sends nothing unless both enterData and the jump tid exist. The manager flag becomes 1 or 0
     * from ReceiverUtil's check on the entry's accid.
     */
    private fun reportUserInNim(dataList: EnterChartBean.DataList) {
        enterData?.let { enterBean ->
            jumpEnterBean?.tid?.let { target ->
                val isManager = ReceiverUtil.getInstance()
                    .isManager(enterBean.sessionType, target, enterBean.accid)
                CollectBuriedPointManager.uploadBuriedPoint(UserInNimBean(target, dataList.gameId, dataList.gameName, if(isManager)1 else 0))
            }
        }
    }

    /**
     * The image flag is cleared and the title refreshed right away, then set only when Glide
     * delivers the image. A failed load leaves it false. Both listener methods return false, so
     * Glide still handles the target itself. An empty URL gives a white content area, a grey edge
     * with draw size 0 and a hidden image view. A URL makes those views and the activity content
     * transparent and gives the edge a 60dp draw size.
     */
    private fun applyBackground(backgroundImg: String?) {
        hasBackground = true
        ChatRoomState.hasBackgroundImage = false
        refreshTitleBar()
        if (TextUtils.isEmpty(backgroundImg)) {
            mBinding.contentContainer.setBackgroundColor(resources.getColor(R.color.white))
            mBinding.messageListEdge.setBackgroundColor(resources.getColor(R.color.color_f5f5f6))
            mBinding.ivChartRoomBg.visibility = View.GONE
            mBinding.messageListEdge.setDrawSize(0f)
        } else {
            Glide.with(this).load(backgroundImg).addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    ChatRoomState.hasBackgroundImage = true
                    refreshTitleBar()
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).into(mBinding.ivChartRoomBg)
            mBinding.ivChartRoomBg.visibility = View.VISIBLE
            mBinding.contentContainer.setBackgroundColor(resources.getColor(R.color.transparent))
            requireActivity().findViewById<View>(android.R.id.content)
                ?.setBackgroundColor(ResExpFun.getColor(R.color.transparent))
            mBinding.messageListEdge.setBackgroundColor(resources.getColor(R.color.transparent))
            mBinding.messageListEdge.setDrawSize(DimenUtils.dpToPx(requireContext(), 60).toFloat())
        }
    }

    /**
     * 消息监听
     */
    private fun initNotify() {
        // The three observers feed NimVoteHelper's LiveData into the adapter. The cast makes each
        // update a no-op while the adapter is not a MessageAdapter. The int value is wrapped in a
        // one-item list.
        val voteHelper = NimVoteHelper.instance
        voteHelper.messageLiveData.observe(viewLifecycleOwner) {
            (mBinding.messageListView.adapter as? MessageAdapter)?.refreshMessage(it)
        }
        voteHelper.intLiveData.observe(viewLifecycleOwner) {
            (mBinding.messageListView.adapter as? MessageAdapter)?.refreshRequestDetail(getChatTarget(), mBinding.messageListView, listOf(it))
        }
        // Added here and removed in releaseRoom.
        mBinding.messageListView.addOnScrollListener(onMsgListScrollListener)
        voteHelper.unitLiveData.observe(viewLifecycleOwner) {
            (mBinding.messageListView.adapter as? MessageAdapter)?.refreshVisibleItems(mBinding.messageListView)
        }
    }

    /**
     * Every scroll closes the open chat popup. When scrolling stops, the adapter refreshes details
     * for the codes 11 and 12 on the rows in view.
     */
    private val onMsgListScrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            ChatPopupManager.getInstance().dismiss()
        }
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                (mBinding.messageListView.adapter as? MessageAdapter)?.refreshRequestDetail(getChatTarget(), mBinding.messageListView, listOf(11, 12))
            }
        }
    }

    /**
     * Runs from initChatRoom before the IM login, so every observer is in place before the view
     * model delivers game card, navigator or emoji results.
     */
    fun initData() {
        aitPriority = jumpEnterBean?.aitBean
        mBinding.setViewModel(chartRoomViewModel)

        // On kick-out, the notice is shown on the main thread through the view lifecycle scope,
        // while the user logout happens immediately on the calling thread.
        NimManager.getInstance().setKickOutListener(object : NimManager.KickOutListener {
            override fun onKickOut() {
                viewLifecycleOwner.lifecycleScope.launch (Dispatchers.Main){
                    KickOutNotice(this@ChatRoomFragment).run()
                }
                UserManager.instance.logout()
            }
        })

        chartRoomViewModel.getGameCardData().observe(viewLifecycleOwner) { data ->
            bindGameCardTrack(data)
            if (data.showOrderBtn) {
                val reserveButton = mBinding.gameRecommendMsg.btnReserve
                // Only the codes 9, 10 and 16 get custom text, color and bar drawable. The text
                // comes from DownloadStatus, and other codes keep the button's default styling.
                reserveButton.setOnCustomStyle { i, _, bar, tv, _ ->
                    when (i) {
                        9 -> {
                            tv.text = DownloadStatus.fromCode(i).des
                            tv.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_FFFFFFFF
                                )
                            )
                            // 设置字体加粗
                            tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                            bar.progressDrawable = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.shape_app_gradient_r4
                            )
                        }

                        10 -> {
                            tv.text = DownloadStatus.fromCode(i).des
                            tv.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_8A8A8F
                                )
                            )
                            bar.progressDrawable = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.download_backgorond_e8e8e8
                            )
                        }

                        16 -> {
                            tv.text = DownloadStatus.fromCode(i).des
                            tv.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_8A8A8F
                                )
                            )
                            bar.progressDrawable = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.download_backgorond_e8e8e8
                            )
                        }
                    }
                }
                // requireLogin returning false stops the click. A status of exactly 0 only shows a
                // toast. A reserve value of 2 reports the click and requests reserveGame with 1,
                // and any other value does nothing.
                reserveButton.setOnClickListener {
                    if (!LoginHelper.requireLogin(requireContext())) {
                        return@setOnClickListener
                    }
                    if (data.status != null && data.status == 0) {
                        // 游戏已下架
                        ToastUtil.show(requireContext(), "该游戏已下架")
                        return@setOnClickListener
                    }
                    if (data.reserve == 2) {
                        // 预约按钮点击上报
                        EventReporter.reportReserveClick(data.gameId ?: 0, data.gameName, NimManager.getInstance().roomId, "1", "2", NimManager.getInstance().roomName, data.gameOs)
                        data.gameId?.let { id ->
                            chartRoomViewModel.reserveGame(id, 1)
                        }
                    }
                }
                // A null or non-zero status styles the button from the user's reserve flag. A
                // status of exactly 0 forces code 16.
                if (data.status != 0) {
                    updateReserveState(data)
                } else {
                    reserveButton.setState(16)
                }
            }
            if (data.showDownloadBtn) {
                bindDownloadButton(data)
            }
            // When miniGame is not 1, the H5 path needs both h5url and gameScreens, and
            // gameScreens is parsed as an int ("1" gives 1, "abc" gives 0). When miniGame is 1,
            // the mini-game launcher runs with an empty app id if none was sent.
            if (data.showH5GameBtn){
                mBinding.gameRecommendMsg.tvPlay.setOnClickListener {
                    val gameId = data.gameId ?: 0
                    val gameName = data.gameName ?: ""
                    val miniGameAppid = data.miniGameAppid ?: ""
                    if (data.miniGame != 1){
                        val h5Url = data.h5url ?: return@setOnClickListener
                        val gameScreens = data.gameScreens ?: return@setOnClickListener
                        val gameIcon = data.gameIcon ?: ""
                        H5GameJumpUtils.getInstance().enterGame(requireActivity(), h5Url, H5GameInfo(gameId, gameName, gameIcon), gameScreens.toIntOrNull() ?: 0)
                        // 开启H5游戏上报
                        EventReporter.reportH5GameOpen(gameId, gameName, "我的群聊", h5Url)
                    }else{
                        GameLauncher.getInstance().launchMiniGame(requireActivity(), gameId, H5GameInfo(gameId, gameName), miniGameAppid)
                        // 开启小游戏
                        EventReporter.reportMiniGameOpen(gameId, gameName, "我的群聊", miniGameAppid)
                    }
                }
            }
            // The old tags are removed before new ones are added, so repeated emissions do not
            // stack tags.
            if (data.gameTagList.isNotEmpty()){
                mBinding.gameRecommendMsg.llTags.visibility = View.VISIBLE
                mBinding.gameRecommendMsg.llTags.removeAllViews()
                // 根据标签列表动态添加标签
                NewTagBindingAdapter.INSTANCE.addTags(
                    mBinding.gameRecommendMsg.llTags,
                    data.gameTagList,
                    2
                )
            }else{
                mBinding.gameRecommendMsg.llTags.visibility = View.GONE
            }
        }
        chartRoomViewModel.getGameCardVisible().observe(viewLifecycleOwner){
            // A null value counts as hidden.
            mBinding.gameRecommendMsg.root.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        // 监听表情包收藏状态
        chartRoomViewModel.getNetworkEmojiCollectResult()
            .observe(viewLifecycleOwner, createEmojiCollectObserver(2))
        chartRoomViewModel.getLocalEmojiCollectResult()
            .observe(viewLifecycleOwner, createEmojiCollectObserver(1))

        // Type 0 shows a 48x38dp icon and type 1 a 38x38dp icon. Any other type keeps the previous
        // size and image but still gets the click listener. The click needs a jumpUrl, and only
        // jumpType 1 (topic) and 3 (wiki) navigate.
        chartRoomViewModel.getBottomNavigator().observe(viewLifecycleOwner){ bean ->
            val imageView = mBinding.ivNavigator
            when (bean.type) {
                0 -> {
                    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    }

                    val layoutParams = imageView.layoutParams
                    layoutParams.width = DimenUtils.dpToPx(requireContext(), 48)
                    layoutParams.height = DimenUtils.dpToPx(requireContext(), 38)
                    imageView.layoutParams = layoutParams
                    imageView.setImageResource(R.drawable.ic_one_minute)
                }

                1 -> {
                    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    }
                    val layoutParams = imageView.layoutParams
                    layoutParams.width = DimenUtils.dpToPx(requireContext(), 38)
                    layoutParams.height = DimenUtils.dpToPx(requireContext(), 38)
                    imageView.layoutParams = layoutParams
                    imageView.setImageResource(R.drawable.ic_strategy)
                }
            }
            imageView.setOnClickListener {
                val jumpUrl = bean.jumpUrl ?: return@setOnClickListener
                when (bean.jumpType) {
                    1 -> {
                        // 跳转专题页
                        EventReporter.reportTopicNavigatorClick(NimManager.getInstance().roomId, NimManager.getInstance().roomName, bean.jumpUrl)
                        GameTopicActivity.start(requireActivity(), jumpUrl, null)
                    }
                    3 -> {
                        // 跳转Wiki页
                        EventReporter.reportOperationNavigatorClick(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
                        WikiWebActivity.jump(requireActivity(), false, jumpUrl, WebPageSource.FROM_CHAT, "", buildTrackData())
                    }
                }
            }
        }

        // 设置整个活动的背景颜色
        requireActivity().window.decorView.setBackgroundColor(Color.WHITE)

        bindClickListeners()

        initNotify()

        // The game card and navigator are requested only when the fragment was opened with a tid.
        getChatTarget()?.let { target ->
            chartRoomViewModel.loadGameCard(target, enterData?.gameId)
            chartRoomViewModel.loadBottomNavigator(target)
        }
    }

    // 游戏推荐卡片点击事件
    private fun bindClickListeners() {
        mBinding.gameRecommendMsg.ivClose.setOnClickListener {
            val gameId = chartRoomViewModel.getGameCardData().value?.gameId ?: -1
            val gameName = chartRoomViewModel.getGameCardData().value?.gameName ?: ""
            EventReporter.reportGameCardClose(NimManager.getInstance().roomId, NimManager.getInstance().roomName, gameId, gameName)
            chartRoomViewModel.closeGameCard()
        }
        mBinding.gameRecommendMsg.root.setOnClickListener {
            val data = chartRoomViewModel.getGameCardData().value
            val roomId = NimManager.getInstance().roomId
            val roomName = NimManager.getInstance().roomName
            EventReporter.reportGameCardClick(roomId, roomName, data?.gameId ?: -1, data?.gameName ?: "")
            data?.gameId?.let { gameId ->
                val trackData = buildTrackData()
                GameInfoActivity.jump(
                    requireContext(),
                    gameId,
                    GrowingData.createNimGameData(NimManager.getInstance().roomId, NimManager.getInstance().roomName, 18),
                    trackData
                )
            }
        }
    }

    /**
     * The loading dialog is dismissed and the server message toasted whether or not the request
     * succeeded. The collect list is refreshed through EventBus only on success.
     */
    private fun createEmojiCollectObserver(source: Int): Observer<BaseDataModel<String?>> {
        return Observer {
            LoadingFullDialogHelper.instance.dismissLoading()
            if (it.isSuccess) {
                EventBus.getDefault().post("", "refresh_collect_emoji_list")
            }
            EventReporter.reportEmojiCollect(source, it.data, it.isSuccess)
            ToastHelper.show(it.message)
        }
    }

    /**
     * Consumes only a back key-down, and only while the input panel or keyboard is open, closing
     * it through refreshPanel. Otherwise it returns false so the caller handles back as usual.
     */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (::chartInputModel.isInitialized && chartInputModel.isPanelOrKeyboardVisible()) {
                chartInputModel.refreshPanel()
                return true
            }
        }
        return false
    }


    override fun onPause() {
        super.onPause()
        // Passes 0 and the two flags to the H5 game timer and records this tid with
        // ChatRoomExitTracker on every pause.
        h5GameResume().update(0L, false, true)
        getChatTarget()?.let {
            ChatRoomExitTracker.recordExit(it)
        }
        getChartReceiverModelOrNull()?.setResumed(false)
    }

    override fun onResume() {
        super.onResume()
        // A non-zero count means onStop scheduled an upload. Removing it keeps the time
        // accumulating when the user returns within the 3 second delay.
        if (onlineDuration != 0L) {
            TaskUtils.remove(refreshRunnable)
        }
        resumeTime = System.currentTimeMillis()

        if (stayLimit > 0) {
            // A negative difference, such as after a clock change, counts as 0. With stayLimit
            // 30000 and 10000 ms away, the timer gets 20000 ms.
            val stayTime = (System.currentTimeMillis() - pauseTime).let { if (it >= 0L) it else 0L }
            h5GameResume().update(stayLimit - stayTime, true, false)
        }

    }

    private fun h5GameResume(): H5GameTimer {
        return H5GameTimer.getInstance()
    }

    override fun onStart() {
        super.onStart()
        GlobalNotificationManager.addInterceptor(interceptor)
    }

    /**
     * The visible span is added before cancelRefreshTask reads onlineDuration, so the scheduled
     * upload includes it.
     */
    override fun onStop() {
        super.onStop()
        pauseTime = System.currentTimeMillis()
        onlineDuration += (System.currentTimeMillis() - resumeTime)

        cancelRefreshTask()
        GlobalNotificationManager.removeInterceptor(interceptor)
        EventBus.getDefault().post("", "close_topic_pop_window")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseRoom()
    }

    /**
     * leaving is set first so the cancelRefreshTask call right after uploads at once. A guest
     * session logs out of the IM service and logs back in with the stored user's accid and imToken
     * when both are non-empty. The room flags in ChatRoomState and NimManager's listeners are
     * cleared.
     */
    private fun releaseRoom() {
        leaving = true
        cancelRefreshTask()

        QuestionHelper.instance.release()
        if (hasChartReceiverModel()) {
            chartReceiverModel.registerObservers(requireActivity(), false)
            chartReceiverModel.release()
        }

        if (hasChartInputModel()) {
            chartInputModel.release()
        }
        ChatMediaHelper.release()
        ChatPopupManager.getInstance().dismiss()

        NimManager.getInstance().setKickOutListener(null)
        NewAitMessageManager.setCurrentTid(null)
        ChatRoomState.roomType = 0
        // The destroy event is posted through TaskUtils rather than sent inline from the view
        // teardown.
        TaskUtils.post {
            notifyDestroyGameRecommend()
        }
        ChatRoomState.roomActive = false
        mBinding.messageListView.removeOnScrollListener(onMsgListScrollListener)

        NimManager.getInstance().apply {
            chartRoomType?.let(this::unregisterChatType)

            if (isGuestLogin()) {
                logout()
                setGuestLogin(false)
                UserManager.instance.userData?.let { user ->
                    if (StringUtils.isNotEmpty(user.imToken) && StringUtils.isNotEmpty(user.accid)) {
                        login(user.accid, user.imToken)
                    }
                }
            }
            setLoginListener(null)
        }

        getTitleBarHost()?.unRegisterOnTitleBarPositionChangeListener(titleBarPositionListener)
    }

    /**
     * 通知gameRecommendActivity销毁
     */
    private fun notifyDestroyGameRecommend() {
        EventBus.getDefault().post(true, "destroy_game_recommend_activity")
    }

    /**
     * Despite its name, this schedules the online-time upload. With no time recorded there is
     * nothing to send. While leaving, any pending copy is removed and the runnable posted at once.
     * Otherwise it runs after 3000 ms unless onResume removes it.
     */
    private fun cancelRefreshTask() {
        if (onlineDuration == 0L) {
            return
        }

        if (leaving) {
            TaskUtils.run {
                remove(refreshRunnable)
                post(refreshRunnable)
            }
        } else {
            TaskUtils.postDelayed(refreshRunnable, 3000L)
        }
    }

    /**
     * The chain runs as follows: loadChartRoomType, then the type observer stores the type and
     * calls enterRoom with enterType (1 by default), then the enter-data observer runs
     * onEnterRoom. A null type still proceeds to enterRoom, and an empty tid only shows a toast.
     */
    private fun enterRoom() {
        chartRoomViewModel.getEnterChartData().observe(viewLifecycleOwner) { onEnterRoom(it) }
        chartRoomViewModel.getChartRoomType().observe(viewLifecycleOwner) {
            if (it != null) {
                ChatRoomState.roomType = it.type
            }
            val tid = jumpEnterBean?.tid
            if (!TextUtils.isEmpty(tid)) {
                chartRoomViewModel.enterRoom(tid!!, jumpEnterBean?.enterType ?: 1)
            } else {
                ToastHelper.show(ResExpFun.getString(R.string.string_system_error))
            }
        }
        val tid = jumpEnterBean?.tid
        chartRoomViewModel.loadChartRoomType(tid)
    }

    /**
     * Null data or an empty room list closes the activity. Code 0 with a null list returns and
     * leaves the screen open. Codes 1 and 109 toast and close. Any other code does nothing. Only
     * the first room in the list is joined.
     */
    private fun onEnterRoom(model: EnterChartBean?) {
        if (model == null) {
            ToastUtil.showShort(getString(R.string.string_system_error))
            finishActivity()
            return
        }
        when (model.code) {
            0 -> {
                if (model.dataList == null) {
                    return
                }
                if (!model.dataList.isNullOrEmpty()) {
                    val room = model.dataList!![0]
                    startChat(room, model.canSeeQuestion)
                } else {
                    ToastUtil2.show(
                        ResExpFun.getString(R.string.string_not_chat_info)
                    )
                    finishActivity()
                }
            }
            1 -> {
                ToastUtil.showShort(model.message)
                finishActivity()
            }
            109 -> {
                ToastUtil2.show("请完成实名认证")
                finishActivity()
            }
        }
    }

    /**
     * The login listener clears itself before loading, so a later login success does not load the
     * room twice. The guest check is made before login, on NimManager's current state.
     */
    private fun startChat(room: EnterChartBean.DataList, canSeeQuestion: Boolean) {
        enterData = room
        QuestionHelper.instance.isEnabled = canSeeQuestion

        if (!NimManager.getInstance().isGuestLogin()) {
            // The user's rights in the room (mute, kick out, recall), which the message popup reads.
            managerViewModel.fetchCommunityManagers("", room.tid, ChatRoomCommunityCallback())
        }

        NimManager.getInstance().setLoginListener(object : NimManager.LoginListener {
            override fun onSuccess() {
                NimManager.getInstance().setLoginListener(null)
                loadGroupData(room)
            }
        })
        NimManager.getInstance().login(room.accid, room.token)

        if (!NimManager.getInstance().isGuestLogin()) {
            gamersCircleViewModel.getEnterSuccess().postValue(true)
        }
    }

    /**
     * Copies the title bar's height into the stub so the content starts below it. It is registered
     * in onViewCreated and unregistered in releaseRoom.
     */
    private val titleBarPositionListener: (Rect) -> Unit = {
        // 占位view跟随titleBar位置调整高度
        val stub = mBinding.spaceTitleBarStub
        val layoutParams = stub.layoutParams
        layoutParams.height = it.height()
        stub.layoutParams = layoutParams
    }

    /**
     * Called from loadGroupData after the models exist, so the emoji observer can normally reach
     * chartInputModel.
     */
    private fun observeViewModel() {
        // 表情栏状态
        chartRoomViewModel.getControlEmojiPager().observe(viewLifecycleOwner, createEmojiPagerObserver())
        chartRoomViewModel.loadEmojiPagerConfig()
    }

    private fun createEmojiPagerObserver(): Observer<ControlEmojiPagerBean> {
        return Observer {
            // Forwards only when at least one emoji tab is turned off. For example,
            // showCollectEmoji true and showNetworkEmoji false is forwarded, while both true is
            // ignored.
            if (::chartInputModel.isInitialized && (!it.showCollectEmoji || !it.showNetworkEmoji)) {
                chartInputModel.updateEmojiPager(it)
            }
        }
    }

    fun hasChartReceiverModel() = ::chartReceiverModel.isInitialized
    fun hasChartInputModel() = ::chartInputModel.isInitialized
    fun getChartReceiverModelOrNull(): ChartReceiverModel? =
        if (::chartReceiverModel.isInitialized) chartReceiverModel else null
    /**
     * This is the tid from the launch arguments, not NimManager's teamId, which image sending uses
     * instead.
     */
    internal fun getChatTarget(): String? = jumpEnterBean?.tid

    private fun buildTrackData(): TrackData {
        return TrackData.create()
            .withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }

    /**
     * 通知刷新标题栏
     */
    private fun refreshTitleBar() {
        EventBus.getDefault().post("", "refresh_gamers_circle_title_bar")
    }

    /**
     * Null when the host is not a ChartTitleView. requireActivity throws if the fragment is
     * detached.
     */
    fun getTitleBarHost() = requireActivity() as? ChartTitleView

    /**
     * Falls back to the title "群聊". The close button uses chartReceiverModel directly, which is
     * safe only because loadGroupData builds the models before calling this.
     */
    fun setupTitleBar(roomName: String?, roomId: String, dataList: EnterChartBean.DataList?) {
        // 群聊、单聊标题设置
        getTitleBarHost()?.initTitle(roomName ?: "群聊", sessionType, dataList)
        titleBinding.setViewModel(chartRoomViewModel)
        titleBinding.ivCloseNotice.setOnClickListener {
            chartRoomViewModel.getShowTopNotice().set(false)
            chartRoomViewModel.setTopNoticeVisible(false)
            chartReceiverModel.onTopNoticeClosed()
        }

        loadDefaultConfigs(roomId)
        titleBinding.chatActivityBar.reportTid(roomId)
        // Posted so the height is read after layout has measured the top bar.
        titleBinding.rootLayout.post {
            ChatRoomState.topHeight = titleBinding.rootLayout.measuredHeight
        }
    }

    internal fun finishActivity() {
        requireActivity().finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // With the codes 188 or 909, only the first selected item is used. A missing or
                // nonexistent path, or no IM account, ends in a toast. With no NimManager teamId
                // nothing is sent. Otherwise the image message is sent on the view lifecycle
                // scope.
                if (requestCode == 188 || requestCode == 909) {
                    val selectList = PictureSelector.obtainSelectorList(data)[0]
                    val path = selectList.realPath

                    if (path.isNullOrEmpty() || !File(path).exists()) {
                        ToastUtil.showShort("图片获取异常")
                        return
                    }
                    if (TextUtils.isEmpty(NimManager.getInstance().account)) {
                        ToastUtil.showShort("请登录")
                        return
                    }
                    val file = File(path)
                    NimManager.getInstance().teamId?.let {
                        val message = MessageBuilder.createImageMessage(
                            it,
                            ChartRoomTypeFactory.toSessionTypeEnum(sessionType),
                            file,
                            file.name
                        )
                        viewLifecycleOwner.lifecycleScope.launch {
                            sendImageMessage(message)
                        }
                    }
                }
            }
            // This branch is matched on resultCode, and it expects a MemberInfo under "userInfo"
            // to pass to the input model as the @ target.
            10001 -> {
                val info = data?.getSerializableExtra("userInfo")
                if (info != null) {
                    chartInputModel.onAtMemberListener(info as MemberInfo, false)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private suspend fun sendImageMessage(message: IMMessage) {
        // Delegates to sendChatMessage together with this fragment.
        sendChatMessage(message, this)
    }

    /**
     * Runs on the main thread for the chart_room_top_height tag and re-reads the top bar's
     * measured height into ChatRoomState.
     */
    @Subscriber(tag = "chart_room_top_height", mode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    private fun getRedPackHeight(s: String) {
        ChatRoomState.topHeight = titleBinding.rootLayout.measuredHeight
    }

    /**
     * On the nim_leave_room tag, it lets the receiver model leave if it exists, then closes the
     * activity either way.
     */
    @Subscriber(tag = "nim_leave_room", mode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    private fun leaveRoom(s: String) {
        if (::chartReceiverModel.isInitialized) {
            chartReceiverModel.leaveRoom()
        }
        finishActivity()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun loadDefaultConfigs(roomId: String) {
        // Guests load no configs. Everyone else requests configs 35 and 39.
        if (NimManager.getInstance().isGuestLogin()) {
            return
        }

        chartRoomViewModel.loadConfig(35)
        chartRoomViewModel.loadConfig(39)
    }

    /**
     * Guests load history immediately. Room type 1 waits 1 second and other types wait 5 seconds.
     * Because the coroutine lives on the view lifecycle scope, a view destroyed during the wait
     * never loads history.
     */
    private fun initProtectedLoad() {
        if (NimManager.getInstance().isGuestLogin()) {
            chartReceiverModel.loadHistory()
            return
        }
        // 按聊天室类型延迟加载
        if (ChatRoomState.roomType == 1) {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                if (isActive) {
                    chartReceiverModel.loadHistory()
                }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(5000)
                if (isActive) {
                    chartReceiverModel.loadHistory()
                }
            }
        }
    }

    /**
     * Runs the community notice task and the web dialog task through Flow on the view lifecycle
     * scope. The dialog task receives the launch bean's extendParam.
     */
    private fun startCommunityTasks(roomId: String?, roomName: String?, notice: EnterChartBean.DataList.CommunityNotice?) {
        viewLifecycleOwner.lifecycleScope.let { scope ->
            Flow(
                scope, listOf(
                    CommunityNoticeTask(
                        childFragmentManager,
                        roomId, roomName, notice
                    ),
                    ShowWebDialogTask(requireActivity(), jumpEnterBean?.extendParam)
                )
            )
        }.start()
    }

    /**
     * The input model is built first because the receiver model takes it, then the two are linked
     * both ways. Observers are registered with true and the room's mute state is applied last.
     * fromSwitch defaults to false.
     */
    private fun initChatModels(list: EnterChartBean.DataList, fromSwitch: Boolean = false) {
        NimManager.getInstance().roomId = list.roomId
        NimManager.getInstance().roomName = list.roomName ?: ""
        chartRoomType = ChartRoomTypeFactory.create(list.sessionType)
        chartInputModel = ChartInputModel(list.tid, list.accid, mBinding, this, chartRoomViewModel, list, list.sessionType)
        chartReceiverModel = ChartReceiverModel(
            list.roomId,
            list.tid,
            list.accid,
            mBinding,
            this,
            chartRoomViewModel,
            chartInputModel,
            chartRoomType,
            aitPriority,
            list.sessionType,
            NimManager.getInstance().isGuestLogin(),
            list,
            fromSwitch
        )
        chartInputModel.setReceiverModel(chartReceiverModel)
        chartReceiverModel.registerObservers(requireActivity(), true)
        chartReceiverModel.setMute(list.mute, list.muteTime)
    }

    /**
     * Returns the string that the activity bar's toggleExpanded produces for the online flag.
     */
    fun formatOnlineText(online: Boolean): String {
        return titleBinding.chatActivityBar.toggleExpanded(online)
    }

    private fun bindDownloadButton(data: GetImGameCardBean.Data) {
        // Without a download URL the button is left unbound.
        if(data.downloadUrl == null) {
            return
        }
        data.gameId?.let { gameId ->
            val downloadButton = mBinding.gameRecommendMsg.btnDownload
            // An existing download for the game is reused. Otherwise a new entity is created with
            // source 18 and the button is forced to state 0 with the text "下载". Package name and
            // md5 are overwritten from the card either way.
            var entity = DownloadManager2.getInstance(mBinding.root.context)
                    .findByGameId(gameId)
            val isNewEntity: Boolean
            if (entity == null) {
                entity = DownloadEntityFactory.create(data)
                DownloadEntityFactory.setSource(entity, 18)
                isNewEntity = true
            } else {
                isNewEntity = false
            }
            entity.packageName = data.packageName
            entity.md5 = data.md5code
            downloadButton.setOnStatusChangedListener { changed ->
                if (changed.status == 0) {
                    downloadButton.setCurrentText("下载")
                }
            }
            downloadButton.bind(entity, buildTrackData(), 0) { _, _, _ -> }
            if (isNewEntity) {
                downloadButton.setState(0)
                downloadButton.setCurrentText("下载")
            }
            downloadButton.setOnCustomStyle { i, _, bar, tv, _ ->
                if (i != 3 && i != 8) {
                    downloadButton.setStateAndRefresh(i)
                    if (i == 0) {
                        downloadButton.setStyleResources(
                                R.drawable.shape_app_gradient_r4,
                                R.color.white
                        )
                    }
                } else {
                    tv.text = "打开"
                    tv.setTextColor(
                        ContextCompat.getColor(
                            mBinding.root.context,
                            R.color.white
                        )
                    )
                    bar.progressDrawable = ContextCompat.getDrawable(
                        mBinding.root.context,
                        R.drawable.shape_app_gradient_r4
                    )
                }
            }
            // An entity already in status 3 or 8 starts with the text "打开".
            if (entity.status == 3 || entity.status == 8) {
                downloadButton.setCurrentText("打开")
            }
        }
    }

    private fun bindGameCardTrack(data: GetImGameCardBean.Data) {
        // Binds exposure tracking to the card root with the room's track data, using gameId 0 when
        // the card has none.
        ExposureHelper.bindExposure(
                mBinding.gameRecommendMsg.root,
                buildTrackData(),
                null,
                data.gameId ?: 0,
                data.gameName,
                data.gameOs
        )
    }

    /**
     * Picks code 10 for a reserved user and 9 otherwise, the two codes initData's custom style
     * draws.
     */
    fun updateReserveState(data: GetImGameCardBean.Data) {
        if (data.isUserReserved) {
            mBinding.gameRecommendMsg.btnReserve.setState(10)
        } else {
            mBinding.gameRecommendMsg.btnReserve.setState(9)
        }
    }
}
