/*
 * Runs a group chat room screen. It reads a team id or a full room entry from the intent and asks
 * the view model for the room type. When the type arrives, it builds group info, either from the
 * intent or by querying the team, and then wires up the input and receiver models, a title bar
 * added as an application window, notices, gifts and red envelope banners. Server entry results
 * arrive through LiveData observers and go to setGroupInfo or reloadNim, which may log in to the
 * IM service again and rerun the room setup. State shared with other screens lives in NimManager
 * and ChatRoomState; this screen sets it on entry and resets it in finish and onDestroy.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.GetImGameCardBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserBean
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeStatusNotificationBean
import com.dalsalor.yiyuan.bean.chart.RoomBean
import com.dalsalor.yiyuan.bean.chart.SysMsgBean
import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyModel
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyVM
import com.dalsalor.yiyuan.bean.collect.OnLineTimeReportBean
import com.dalsalor.yiyuan.bean.collect.UserInNimBean
import com.dalsalor.yiyuan.bean.collect.VisitorBrowseBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.web.DataOfTime
import com.dalsalor.yiyuan.databinding.ActNimChartRoomBinding
import com.dalsalor.yiyuan.databinding.NimChartTitleBinding
import com.dalsalor.yiyuan.dialog.CommentTwoOptionDialog
import com.dalsalor.yiyuan.dialog.CommonTipKnowDialog
import com.dalsalor.yiyuan.dialog.nim.NimEnterGroupGifCopyDialog
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketDialog
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.adapter.OnlineUserAdapter
import com.dalsalor.yiyuan.main.chat.adapter.decora.OnlineUserDecoration
import com.dalsalor.yiyuan.main.chat.helper.NimFloatViewHelper
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.chat.model.ChartInputModel
import com.dalsalor.yiyuan.main.chat.model.ChartReceiverModel
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.main.chat.viewmodel.CheckRoomTypeViewModel
import com.dalsalor.yiyuan.main.chat.viewmodel.NimGroupDetailViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.helper.HomeJumpNimHelper
import com.dalsalor.yiyuan.main.user.activity.BindPhoneActivity
import com.dalsalor.yiyuan.manager.GlobalNotificationManager
import com.dalsalor.yiyuan.manager.NewAitMessageManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.ggsm.PageParamsUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.norteria.yiyuan.R

import lib.app.common.chat.ChatEventTracker
import lib.app.common.chat.ChatRoomState
import app.core.main.utils.toast.ToastHelper
import toast.ToastUtils
import core.base.biz.helper.notice.NoticeFloatItem
import app.core.main.ui.widget.chat.media.ChatMediaHelper
import com.dalsalor.yiyuan.main.download.DownloadManager
import app.core.main.utils.download.DownloadEntityFactory
import lib.core.ui.util.entity.DownloadEntityHelper
import core.base.biz.module.download.task.DownloadLauncher
import app.core.main.ui.exposure.ExposureTracker
import tsch.stech.sq.analytics.EventReporter
import core.base.biz.util.ConfigUtils
import shared.core.app.util.CountdownManager
import lib.app.core.util.DensityUtils
import core.base.biz.util.GameTagViewFactory
import tsch.stech.qtech.util.LogUtils
import com.dalsalor.yiyuan.utils.StatusBarUtils
import app.core.main.utils.StringUtils
import core.base.biz.util.TimeFormatUtils
import core.base.biz.util.UserUtils
import core.base.biz.util.ViewHitUtils
import app.shared.core.util.keyboard.KeyboardHeightListener
import app.shared.core.util.keyboard.KeyboardHeightPopup
import app.core.main.chat.type.ChartRoomTypeFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import app.shared.core.util.keyboard.KeyboardUtils
import core.base.biz.util.res.GlobalToast
import core.base.biz.util.res.ResourceUtils

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 聊天室页面
 */
class ChartRoomActivity : BaseActivity(), KeyboardHeightListener {

    /**
     * Launch helpers for this screen. Each builds an explicit intent whose extras initViewProperty
     * reads back: "chart_info" carries a parcelled room entry, CHART_ID the team id and
     * MY_GROUPT_TID a flag. Some helpers first set a NimManager flag, and finish clears those
     * flags again.
     */
    companion object {
        const val CHART_ID = "tid"
        const val LOAD_GROUP_DATA = "load_Group_Data"
        const val MY_GROUPT_TID = "my_groupt_tid"
        const val TAG = "ChartRoomActivity"

        /**
         * Passes the whole room entry, so groupInfo is already set when the room type arrives and
         * roomTypeVM skips the team query; groupId stays null in this path unless a later entry
         * result sets it.
         */
        fun start(activity: Activity, dataList: EnterChartBean.DataList?, openQuestion: Boolean) {
            activity.startActivity(
                Intent(activity, ChartRoomActivity::class.java).putExtra("chart_info", dataList)
                    .putExtra("open_question", openQuestion)
            )
        }

        /**
         * Opens by team id only and marks whether the group is the user's own; the flag is stored
         * in isMyGroup by initViewProperty.
         */
        fun startMyGroup(context: Context, tid: String, isMyGroup: Boolean) {
            context.startActivity(
                Intent(context, ChartRoomActivity::class.java).putExtra(CHART_ID, tid)
                    .putExtra(MY_GROUPT_TID, isMyGroup)
            )
        }

        /**
         * Sets the opened-from-game flag before launching, so it is in place when the new instance
         * starts; finish resets it to false.
         */
        fun startFromGame(activity: Activity, tid: String, loadGroupData: Boolean) {
            NimManager.getInstance().setOpenedFromGame(true)
            startByTid(activity, tid, loadGroupData)
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the application
         * context, start this screen.
         */
        fun startNewTask(context: Context, tid: String) {
            context.startActivity(
                Intent(context, ChartRoomActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(CHART_ID, tid)
            )
        }

        /**
         * Central id-based launcher used by the other helpers, by onNewIntent and by
         * enterChartRoom; loadGroupData defaults to true and is put under LOAD_GROUP_DATA.
         */
        fun startByTid(context: Context, tid: String, loadGroupData: Boolean = true) {
            context.startActivity(
                Intent(context, ChartRoomActivity::class.java).putExtra(CHART_ID, tid)
                    .putExtra(LOAD_GROUP_DATA, loadGroupData)
            )
        }

        /**
         * Marks the launch as coming from the floating entry before delegating to startByTid;
         * finish resets the flag to false.
         */
        fun startFromFloat(context: Context, tid: String) {
            NimManager.getInstance().setOpenedFromFloat(true)
            startByTid(context, tid)
        }
    }

    /**
     * Set when the user taps the join button; releaseNimSession then skips exitVisitorMode,
     * because the join click has already called it.
     */
    private var isJoinGroupClicked = false

    /**
     * Gate for the claimable-now banner in showTopRedEnvelopeTips: that path runs only while this
     * is 0 and sets it to 1 after showing once. sysMsgObserver sets it to 1 before reloading the
     * list, and initChartRoomObservers resets it to 0.
     */
    var reportRedEnvelopeListType = 0

    /**
     * Id of the last red envelope walked in showTopRedEnvelopeTips; when a different id appears,
     * the running countdown is stopped first so an old timer never ticks for a new envelope.
     */
    private var lastRedEnvelopleId = 0

    /**
     * Action run by the tvAction click in initRedEnvelopeBt, read at click time: 1 reserve, 2
     * download, 3 remind, 4 receive. resolveRedEnvelopeTitle, the reserve result observer and the
     * download branch assign it.
     */
    private var redEnvelopeActionType = 0

    /**
     * Download entity for the game of a download-type red envelope; showTopRedEnvelopeDetail looks
     * it up by game id or builds it, and resolveRedEnvelopeTitle reads it to decide whether to
     * offer download.
     */
    var downLoadBean: DownloadEntity? = null

    /**
     * Armed on ACTION_DOWN in dispatchTouchToViews and cleared after one performClick, so a whole
     * gesture over the close button clicks it once even though every move event is forwarded.
     */
    private var pendingClick = false
    /**
     * Set by applyRoomBackground; initGroupRoom applies groupInfo's background only while this is
     * false, so a background already taken from an entry result is not overwritten.
     * initViewProperty resets it.
     */
    private var backSetted = false
    /**
     * Last entry walked by the tips loop; the reserve result, remind, open-packet dialog and
     * tracking calls all read this instead of a parameter.
     */
    private var currentRedEnvelopeInfo: RedEnvelopeBean? = null
    /**
     * Last tips result from the view model, kept so showRedEnvelopeTips can redraw the banner
     * without loading the list again.
     */
    private var topRedEnvelopeTipsBean: TopRedEnvelopeTipsBean? = null

    // 红包倒计时剩余时间
    private var lastTime = 0L

    // 进入后台的时间
    private var pausedAt = 0L

    // 聊天录入发送消息
    private lateinit var chartInputModel: ChartInputModel

    // 接收消息模块
    private lateinit var chartReceiverModel: ChartReceiverModel

    //键盘变化监听
    private lateinit var keyboardHeightProvider: KeyboardHeightPopup

    //群详情
    private lateinit var nimGroupDetailViewModel: NimGroupDetailViewModel

    // 窗口管理者
    private lateinit var mWindow: WindowManager

    /**
     * Current room data from the intent or from initGroupInfoByTid; most setup steps return early
     * while it is null, and setGroupInfo updates it in place or rebuilds it on a room change.
     */
    private var groupInfo: EnterChartBean.DataList? = null
    /**
     * Decides which method sends the enter-room tracking event: initGroupRoom sends it when true,
     * initEnterGroupData when false.
     */
    private var needReport = false
    /**
     * Set at the start of onDestroy so scheduleOnlineTimeReport posts the report at once instead
     * of after the usual 3-second delay.
     */
    private var destroyed = false
    /**
     * Last keyboard height reported; onKeyboardHeightChanged changes layout only when a new height
     * differs from this.
     */
    private var keyboardHeight = 0
    /**
     * Set when the user taps the recommend icon; classifyObserver then opens the recommendation
     * page or shows the empty toast, and clears it only after opening the page.
     */
    private var needRecommend = false
    /**
     * Set by the login observer after a guest gains IM credentials; enterChartObserver then sends
     * the next entry result to reloadNim once instead of setGroupInfo.
     */
    private var needReloadNim = false
    /**
     * Read from MY_GROUPT_TID in initViewProperty.
     */
    private var isMyGroup = false

    /**
     * Adapter of the online-user avatar row; onlineUsersObserver replaces it on every successful
     * non-empty result.
     */
    private var gameListAdapter: OnlineUserAdapter? = null

    // 累计在线时长
    private var onlineTime = 0L

    /**
     * Root layout of the activity, set as content view in onCreate; the title bar is kept out of
     * it and lives in its own window.
     */
    private val mBinding: ActNimChartRoomBinding by lazy {
        ActNimChartRoomBinding.inflate(layoutInflater)
    }
    // The message list, input bar and panels: the room models work on this layout and on a fragment.
    private val roomBinding: ActNimChartRoomV2Binding by lazy {
        ActNimChartRoomV2Binding.inflate(layoutInflater)
    }
    /**
     * Title bar with red envelope banners, notice and online users; addFloatingWindow adds its
     * root to the WindowManager and onDestroy removes it.
     */
    private val titleBinding: NimChartTitleBinding by lazy {
        NimChartTitleBinding.inflate(layoutInflater)
    }

    /**
     * Activity-scoped view models, so fragments and the room models built here get the same
     * instances across configuration changes.
     */
    private val chartRoomViewModel: ChartRoomViewModel by viewModels()
    private val classifyVM: ClassifyVM by viewModels()
    private val checkRoomTypeViewModel: CheckRoomTypeViewModel by viewModels()

    /**
     * Team id from the intent; setGroupInfo replaces it with the tid of an entry result. Several
     * callers unwrap it with !!, so those paths need an id-based launch or an entry result first.
     */
    private var groupId: String? = ""

    /**
     * Start of the current foreground span; onStop adds the time since it to onlineTime and
     * onResume moves it forward.
     */
    private var lastResumeTime = System.currentTimeMillis()
    /**
     * Cleared by enterChartRoom before it relaunches, so onDestroy keeps the enter bean just
     * stored in NimManager for the new instance instead of nulling it.
     */
    private var keepSession = true
    /**
     * Guest-only flag; onResume posts the delayed visitor step while it is true, and the step
     * clears it when it runs.
     */
    private var nimVisitorLoad = true

    /**
     * Reports accumulated online milliseconds for NimManager's current team and zeroes the
     * counter; with no team id, nothing is sent and the time is kept for a later report.
     */
    private val onlineTimeReporter = Runnable {
        val tid = NimManager.getInstance().teamId
        if (tid != null) {
            EventReporter.report(OnLineTimeReportBean(tid, onlineTime))
            onlineTime = 0L
        }
    }

    // 只拦截当前群的红包通知
    private val globalNotificationCallback = GlobalNotificationManager.Interceptor { messageInfo ->
        val data = messageInfo.data as? RedEnvelopeMsgBean
        val tids = data?.tids

        // Intercepts only when the payload is a RedEnvelopeMsgBean whose tids contain this room's
        // tid; other payloads or null tids return false. onStart registers the interceptor and
        // onStop removes it.
        tids != null && tids.contains(getGroupTid())
    }

    /**
     * Reads intent extras and starts the room type request; the room itself is built later, when
     * roomTypeVM receives the type.
     */
    override fun initViewProperty() {
        backSetted = false
        groupInfo = intent.getParcelableExtra<EnterChartBean.DataList>("chart_info")
        groupId = intent.getStringExtra(CHART_ID)
        isMyGroup = intent.getBooleanExtra(MY_GROUPT_TID, false)

        // groupId can be null here when launched through start with a full entry.
        chartRoomViewModel.loadChartRoomType(groupId)

        // Each emitted type runs roomTypeVM, which builds or rebuilds the room.
        chartRoomViewModel.getChartRoomType().observe(this, roomTypeVM())

        // Room data is loaded only when NimManager reports it is needed.
        if (NimManager.getInstance().isNeedLoadRoom()) {
            chartRoomViewModel.loadRoomData()
        }
    }

    /**
     * Observer that stores the room type and builds the room. The type goes to ChatRoomState
     * first, because initProtectedLoad reads it to choose a 1 s or 5 s history delay. In a
     * coroutine, the team is queried only when no group info came with the intent, and
     * initGroupRoom runs after that suspend call returns. initGroupRoom returns at once if the
     * query left groupInfo null.
     */
    fun roomTypeVM(): Observer<ChartRoomTypeBean> = object : Observer<ChartRoomTypeBean> {
        override fun onChanged(bean: ChartRoomTypeBean) {
            if (bean != null) {
                ChatRoomState.roomType = bean.type
            }
            lifecycleScope.launch {
                if (groupInfo == null) {
                    initGroupInfoByTid()
                }
                initGroupRoom()
            }
        }
    }

    /**
     * Binds the view model, registers the LiveData observers and listeners, then sets up the login
     * watcher and message refreshes; the order of these calls only matters where noted.
     */
    override fun initData() {
        mBinding.setVm(chartRoomViewModel)

        mBinding.setIsVisitor(NimManager.getInstance().isVisitor())

        chartRoomViewModel.getEnterChartData().observe(this, enterChartObserver())

        // On kick-out, finish is posted to the main dispatcher while logout runs right away on the
        // calling thread.
        NimManager.getInstance().setKickOutListener(object : NimManager.KickOutListener {
            override fun onKickOut() {
                lifecycleScope.launch(Dispatchers.Main) {
                    finish()
                }
                UserManager.getInstance().logout()
            }
        })

        // Builds the game recommendation card: a reserve button when showOrderBtn is set,
        // otherwise a download button, then up to three tags.
        chartRoomViewModel.getGameCardData().observe(this, Observer { data ->
            trackGameCard(data)
            if (data.showOrderBtn) {
                val reserveView = mBinding.layoutGameRecommendCard.btnReserve
                // Custom styles keyed by button state: 9 shows the reserve label with the
                // gradient, 10 the reserved label in grey, 16 the delisted label in grey. Other
                // states keep the button's own style.
                reserveView.setOnCustomStyle { state, _, bar, textView, _ ->
                    when (state) {
                        9 -> {
                            textView.text = "预约"
                            textView.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFFFF))
                            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                            bar.progressDrawable =
                                ContextCompat.getDrawable(this, R.drawable.shape_stroke_gradient180)
                        }
                        10 -> {
                            textView.text = "已预约"
                            textView.setTextColor(ContextCompat.getColor(this, R.color.color_8A8A8F))
                            bar.progressDrawable =
                                ContextCompat.getDrawable(this, R.drawable.download_backgorond_e8e8e8)
                        }
                        16 -> {
                            textView.text = "已下架"
                            textView.setTextColor(ContextCompat.getColor(this, R.color.color_8A8A8F))
                            bar.progressDrawable =
                                ContextCompat.getDrawable(this, R.drawable.download_backgorond_e8e8e8)
                        }
                    }
                }
                reserveView.setOnClickListener {
                    onReserveClick(data)
                }

                // A null or nonzero status goes to updateReserveButton (state 9 or 10); status 0
                // pins state 16. onReserveClick uses the same test to show the delisted toast.
                val status = data.status
                if (status == null || status != 0) {
                    updateReserveButton(data)
                } else {
                    reserveView.setState(16)
                }
            } else {
                downloadButtonBind(data)
            }

            // count starts at 1 and the loop breaks once it passes 3, so a list of 5 tags adds 3
            // views; count is also passed to the factory as the tag's position. Padding values are
            // raw pixels.
            if (data.gameTagList.isNotEmpty()) {
                val tagLayout = mBinding.layoutGameRecommendCard.llGameTag
                tagLayout.visibility = View.VISIBLE
                mBinding.layoutGameRecommendCard.llGameTag.removeAllViews()
                var count = 1
                for (tag in data.gameTagList) {
                    if (count > 3) {
                        break
                    }
                    val context = mBinding.root.context
                    val gameTagView = GameTagViewFactory.createTagView(context, count, tag.name ?: "")
                    gameTagView.setPadding(9, 6, 9, 6)
                    mBinding.layoutGameRecommendCard.llGameTag.addView(gameTagView)
                    count++
                }
            } else {
                mBinding.layoutGameRecommendCard.llGameTag.visibility = View.GONE
            }
        })

        // Reserve result: reserve 1 means reserved. With type 2, which is the value the red
        // envelope reserve click sends, a pending envelope then offers the remind action. Other
        // reserve values show the cancel toast and post a refresh event. Either way the cached
        // card gets the new reserve value and its button is restyled.
        chartRoomViewModel.reserveGameResult.observe(this, Observer { bean ->
            if (bean.reserve == 1) {
                ToastUtils.show(this, "预约成功")
                titleBinding.topRedEnvelopeLayout.tvAction.visibility = View.GONE

                val redEnvelope = currentRedEnvelopeInfo
                if (redEnvelope != null && bean.type == 2) {
                    // 提示状态为未提醒且为开抢中状态
                    if (redEnvelope.remindStatus == 0 && redEnvelope.status == 1) {
                        titleBinding.topRedEnvelopeLayout.tvAction.visibility = View.VISIBLE
                        titleBinding.topRedEnvelopeLayout.tvAction.text = "开抢提醒"
                        redEnvelopeActionType = 3
                    }
                }
            } else {
                ToastUtils.show(this, "取消预约成功")
                EventBus.getDefault().post("", "refresh_web_fragment")
            }

            chartRoomViewModel.getGameCardData().value?.let {
                it.reserve = bean.reserve
                updateReserveButton(it)
            }
        })

        // A null visibility value is treated as hidden.
        chartRoomViewModel.getGameCardVisible().observe(this, Observer<Boolean> { visible ->
            mBinding.layoutGameRecommendCard.root.visibility =
                if (visible == true) View.VISIBLE else View.GONE
        })

        // White window background behind the layout, seen where the room background is
        // transparent.
        window.decorView.setBackgroundColor(Color.WHITE)

        // The classify list is requested and observed only with an IM login; the observed LiveData
        // is static on ClassifyVM, so other screens may feed it too.
        if (NimManager.getInstance().isNimLogin()) {
            classifyVM.getClassifyList(getGroupTid())
            ClassifyVM.classifyData.observe(this, classifyObserver())
        }

        bindListeners()

        initListenLogin()

        initNotify()

        // The float-game event reloads the game card for whichever tid getGroupTid resolves at
        // that moment.
        ClassifyEvent.instance.nimGetFloatGameEvent().observe(this, Observer<Boolean> {
            val tid = getGroupTid()
            chartRoomViewModel.loadGameCard(tid, null)
        })
    }

    /**
     * Click handlers for the recommend icon, join button and game card, plus the observer for
     * directed room entry.
     */
    fun bindListeners() {
        // Flags the request as user-initiated before loading, so classifyObserver opens the page
        // or shows the empty toast for this click.
        mBinding.layoutChatInput.ivGameRecommend.setOnClickListener {
            needRecommend = true
            classifyVM.getClassifyList(getGroupTid())
            ChatEventTracker.trackGameRecommendClick(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName
            )
        }
        chartRoomViewModel.getAppointEnterData().observe(this, appointGroupEnterChartRoom())
        // Emulators get a tip dialog and stop here. Otherwise visitor mode is left and the room
        // entered with groupId, which must be non-null at this point.
        mBinding.tvJoinGroup.setOnClickListener {
            if (UserUtils.isEmulator(this)) {
                CommonTipKnowDialog(this, "模拟器无法加入群聊，请在手机端加入群聊吧～").show()
                return@setOnClickListener
            }
            isJoinGroupClicked = true
            NimManager.getInstance().exitVisitorMode()
            chartRoomViewModel.enterRoom(groupId!!, true)
        }
        // Tracks with -1 and an empty name when no card is loaded, then hides the card through the
        // view model.
        mBinding.layoutGameRecommendCard.ivCloseCard.setOnClickListener {
            val gameCard = chartRoomViewModel.getGameCardData().value
            ChatEventTracker.trackGameCardCloseClick(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName,
                gameCard?.gameId ?: -1,
                gameCard?.gameName ?: ""
            )
            chartRoomViewModel.closeGameCard()
        }
        // Opens the game detail page only when the card has a game id, passing room tracking data
        // built from NimManager's current room.
        mBinding.layoutGameRecommendCard.root.setOnClickListener {
            val gameCard = chartRoomViewModel.getGameCardData().value
            ChatEventTracker.trackGameCardClick(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName,
                gameCard?.gameId ?: -1,
                gameCard?.gameName ?: ""
            )
            gameCard?.gameId?.let { gameId ->
                val trackData = createDownloadTrack()
                GameInfoActivity.start(
                    this,
                    gameId,
                    GrowingData.createNimGameData(
                        NimManager.getInstance().roomId,
                        NimManager.getInstance().roomName,
                        18
                    ),
                    trackData
                )
            }
        }
    }

    /**
     * Handles directed entry results by code. Code 0 with a non-empty list marks a room switch and
     * enters; 109 shows the limit dialog and tracks result 3. 1006 offers another subgroup, via
     * enterRoom with the third flag set, or finishes, and tracks 3. Any other code toasts the
     * message and tracks 2. Code 0 with an empty list does nothing.
     */
    fun appointGroupEnterChartRoom(): Observer<EnterChartBean> = Observer { bean ->
        if (bean == null) return@Observer
        when (bean.code) {
            0 -> {
                val dataList = bean.dataList
                if (dataList != null && dataList.isNotEmpty()) {
                    val chartInfo = dataList[0]
                    if (chartInfo != null) {
                        ViewHitUtils.setCurrentGameId(chartInfo.gameId.toString())
                    }
                    // isSwitchingRoom makes onDestroy keep the floating views for the next
                    // instance; onDestroy then resets the flag.
                    ChatRoomState.isSwitchingRoom = true
                    enterChartRoom(bean)
                }
            }
            109 -> {
                NimManager.getInstance().showEnterLimitDialog(this, bean)
                trackEnterResult(bean, 3)
            }
            1006 -> {
                CommentTwoOptionDialog(
                    this,
                    "进群失败",
                    titleBinding.tvChartName.text.toString() + "已满是否加入该游戏其他分群?",
                    { chartRoomViewModel.enterRoom(getGroupTid(), true, true) },
                    { finish() }
                ).show()
                trackEnterResult(bean, 3)
            }
            else -> {
                GlobalToast.show(bean.message)
                trackEnterResult(bean, 2)
            }
        }
    }

    /**
     * Logs in with the first entry's accid and token. On success it stores the bean in NimManager,
     * clears keepSession so onDestroy keeps it, finishes and relaunches by tid with loadGroupData
     * false. The background is applied right away, before the login callback runs. groupId must be
     * non-null when the callback fires.
     */
    fun enterChartRoom(enterChartBean: EnterChartBean) {
        val dataList = enterChartBean.dataList
        if (dataList != null && dataList.size != 0) {
            val chartInfo = dataList[0]

            NimManager.getInstance().login(chartInfo.accid, chartInfo.token) {
                NimManager.getInstance().setEnterRoomCallback(null)

                keepSession = false

                NimManager.getInstance().setEnterChartBean(enterChartBean)

                finish()
                startByTid(this, groupId!!, false)

                ChatEventTracker.trackEnterRoomResult(chartInfo.roomId, chartInfo.roomName, 1)
            }
            applyRoomBackground(chartInfo.backgroundImg)
        }
    }

    /**
     * Re-entry after a guest logs in. A null result marks the question flow failed and shows a
     * system error; code 0 with entries logs in again and then runs setGroupInfo. Other codes and
     * empty lists are dropped without feedback.
     */
    fun reloadNim(enterChartBean: EnterChartBean?) {
        if (enterChartBean == null) {
            QuestionHelper.instance.enterFailed = true
            showErrorMsg(getString(R.string.string_system_error))
            return
        }

        if (enterChartBean.code == 0) {
            val dataList = enterChartBean.dataList
            if (dataList != null && dataList.isNotEmpty()) {
                val enterChatInfo = dataList[0]
                NimManager.getInstance().login(enterChatInfo.accid, enterChatInfo.token) {
                    setGroupInfo(enterChartBean)
                }
            }
        }
    }

    /**
     * Applies a room entry result by code: 0 merges it into the room, 1 toasts and finishes, 109
     * shows the limit dialog, and anything else marks the question flow failed. A null result
     * shows a system error.
     */
    fun setGroupInfo(enterChartBean: EnterChartBean?) {
        if (enterChartBean == null) {
            QuestionHelper.instance.enterFailed = true
            showErrorMsg(getString(R.string.string_system_error))
            return
        }
        when (enterChartBean.code) {
            0 -> {
                // A null list returns without marking failure; an empty list also falls through
                // silently.
                val dataList = enterChartBean.dataList ?: return
                if (dataList.isNotEmpty()) {
                    val groupData = enterChartBean.dataList!![0]
                    if (::chartInputModel.isInitialized) {
                        // Guarded because the input model exists only after initChatModels has
                        // run.
                        chartInputModel.groupInfo?.gameId = groupData.gameId
                    }
                    applyRoomBackground(groupData.backgroundImg)
                    // Entry data is only merged into group info that already exists from the
                    // intent or a team query.
                    if (groupInfo == null) return

                    // Guests always rebuild the room from the new tid; logged-in users rebuild
                    // only when the tid changed. Both then run initEnterGroupData. groupId is
                    // assigned first so initGroupInfoByTid queries the new team.
                    if (NimManager.getInstance().isGuestLogin()) {
                        lifecycleScope.launch {
                            groupId = groupData.tid
                            initGroupInfoByTid()
                            updateGroupInfo(groupData)
                            initGroupRoom()
                            initEnterGroupData(groupData, enterChartBean)
                        }
                    } else {
                        lifecycleScope.launch {
                            groupId = groupData.tid
                            // 切换到其他群时重新初始化群信息
                            if (groupData.tid != groupInfo!!.tid) {
                                initGroupInfoByTid()
                                updateGroupInfo(groupData)
                                initGroupRoom()
                            }
                            initEnterGroupData(groupData, enterChartBean)
                        }
                    }
                }
            }
            1 -> {
                ToastHelper.show(enterChartBean.message)
                finish()
            }
            109 -> NimManager.getInstance().showEnterLimitDialog(this, enterChartBean)
            else -> QuestionHelper.instance.enterFailed = true
        }
    }

    /**
     * Queries the team for groupId and builds groupInfo from it. A query exception resets the
     * login, shows a server error and finishes. A null team shows an error, jumps to login and
     * finishes. NimManager's account and token must be non-null, because they are unwrapped with
     * !!.
     */
    suspend fun initGroupInfoByTid() {
        val team: Team?
        try {
            team = GroupSessionManager.getInstance().queryTeam(groupId!!)
            LogUtils.debug("Dbg123", " initGroupInfoByTid tid：$groupId ")
        } catch (e: Exception) {
            NimManager.getInstance().resetLogin()
            showErrorMsg(getString(R.string.string_nim_server_error))
            finish()
            return
        }

        // result is Unit when groupInfo was built and null when no team was found; it is used only
        // to choose the failure path.
        val result = if (team == null) {
            null
        } else {
            var name = team.name
            var roomBean: RoomBean? = null
            // The team's extServer JSON, when present and parsed, supplies the room id and display
            // name: realRoomName takes the JSON room name while roomName keeps the team name.
            // Without it, roomId is "" and both names equal the team name.
            if (!TextUtils.isEmpty(team.extServer)) {
                roomBean = GsonUtils.fromJson(team.extServer, RoomBean::class.java)
            }
            val roomId: String
            if (roomBean != null) {
                name = roomBean.roomname
                roomId = roomBean.roomid
                NimManager.getInstance().roomId = roomBean.roomid
                NimManager.getInstance().roomName = roomBean.roomname
            } else {
                roomId = ""
            }
            groupInfo = EnterChartBean.DataList(
                accid = NimManager.getInstance().account!!,
                realRoomName = name,
                roomName = team.name,
                tid = groupId!!,
                roomId = roomId,
                token = NimManager.getInstance().token!!
            )
            Unit
        }
        if (result == null) {
            showErrorMsg("群聊获取失败，请重新登录")
            UserUtils.jumpToLogin(this)
            finish()
        }
    }

    /**
     * Builds the room for groupInfo. The order matters: ids are published first, then the models,
     * then the title window (whose close handler uses the input model), then the delayed history
     * load (which uses the receiver model), then the keyboard popup. The extras that follow run
     * only with an IM login.
     */
    fun initGroupRoom() {
        val dataList = groupInfo ?: return

        NimManager.getInstance().teamId = dataList.tid

        NewAitMessageManager.setCurrentTid(dataList.tid)

        initChatModels()

        addFloatingWindow(dataList.realRoomName, dataList.tid)

        initProtectedLoad()

        initKeyboardProvider()

        // Notice, gift, tracking and page parameters need an IM login; guests get only the message
        // area and title bar.
        if (NimManager.getInstance().isNimLogin()) {
            if (dataList.notice != null)
                loadGroupNotice(dataList.notice, dataList.roomId)

            if (dataList.giftCode != null) {
                initGift(dataList)
            }
            if (needReport) {
                ChatEventTracker.trackEnterRoom(
                    dataList.roomId, dataList.realRoomName,
                    dataList.mute, NimManager.getInstance().isVisitor()
                )
            }
            PageParamsUtils.getInstance().setPageParams(this, dataList.roomId, dataList.realRoomName)
            // gameId 0 skips NimManager's game info, but the hit helper still receives "0".
            if (dataList.gameId != 0)
                NimManager.getInstance().setGameInfo(dataList.gameId, dataList.gameName)
            ViewHitUtils.setCurrentGameId(dataList.gameId.toString())
        }

        if (!backSetted)
            applyRoomBackground(dataList.backgroundImg)
    }

    /**
     * Tears down an earlier receiver model (unregister, then release) so a rebuilt room does not
     * keep two sets of observers. The input model is built first because the receiver takes it,
     * and then the two are linked both ways. Both share roomBinding and the host fragment, and the
     * mute state from groupInfo is applied last.
     */
    fun initChatModels() {
        val dataList = groupInfo ?: return
        val host = roomHost()
        if (::chartReceiverModel.isInitialized) {
            chartReceiverModel.registerObservers(this, false)
            chartReceiverModel.release()
        }
        chartInputModel = ChartInputModel(
            dataList.tid, dataList.accid, roomBinding, host, chartRoomViewModel, groupInfo, dataList.sessionType
        )
        chartReceiverModel = ChartReceiverModel(
            dataList.roomId, dataList.tid, dataList.accid, roomBinding, host, chartRoomViewModel, chartInputModel,
            ChartRoomTypeFactory.create(dataList.sessionType), null, dataList.sessionType,
            NimManager.getInstance().isGuestLogin(), dataList, false
        )
        chartInputModel.setReceiverModel(chartReceiverModel)
        chartReceiverModel.registerObservers(this, true)
        NimManager.getInstance().roomId = dataList.roomId
        NimManager.getInstance().roomName = dataList.realRoomName
        chartReceiverModel.setMute(dataList.mute, dataList.muteTime)
    }

    /**
     * Merges the entry result into groupInfo and the models, loads notice and gift, publishes game
     * and room info to NimManager, stores the bean in a coroutine, tracks when needReport is
     * false, and sends the enter report.
     */
    fun initEnterGroupData(dataList: EnterChartBean.DataList, enterChartBean: EnterChartBean) {
        updateGroupInfo(dataList)
        loadGroupNotice(dataList.notice, dataList.roomId)
        initGift(dataList)
        if (dataList.gameId != 0) {
            NimManager.getInstance().setGameInfo(dataList.gameId, dataList.gameName)
        }
        NimManager.getInstance().setRoomInfo(dataList.roomId, dataList.realRoomName)
        // The receiver model can be missing if room setup returned early, so mute is applied only
        // when it exists.
        if (chartReceiverModelIsInit()) {
            chartReceiverModel.setMute(dataList.mute, dataList.muteTime)
        }
        lifecycleScope.launch {
            NimManager.getInstance().setEnterChartBean(enterChartBean)
        }
        if (!needReport) {
            ChatEventTracker.trackEnterRoom(
                dataList.roomId, dataList.realRoomName,
                dataList.mute, NimManager.getInstance().isVisitor()
            )
        }
        ViewHitUtils.setCurrentGameId(dataList.gameId.toString())
        reportEnterRoom(dataList)
    }

    /**
     * 初始化进群礼包
     */
    fun initGift(dataList: EnterChartBean.DataList) {
        // Skipped for guests who are not app users. With a non-empty gift code, the copy dialog is
        // built in a coroutine and handed to NimFloatViewHelper through addCallback instead of
        // being shown directly.
        if (NimManager.getInstance().isGuestLogin() && !UserUtils.isLogin()) {
            return
        }
        if (!TextUtils.isEmpty(dataList.giftCode)) {
            dataList.run {
                lifecycleScope.launch {
                    val dialog = NimEnterGroupGifCopyDialog(
                        this@ChartRoomActivity, giftCode, giftId, method
                    )
                    NimFloatViewHelper.instance.addCallback(dialog)
                }
            }
        }
    }

    /**
     * Releases any previous popup before creating a new one, so a rebuilt room leaves one
     * listener. showPopup is posted to the root so it runs after the root view is attached;
     * heights then arrive in onKeyboardHeightChanged.
     */
    fun initKeyboardProvider() {
        if (::keyboardHeightProvider.isInitialized) {
            keyboardHeightProvider.release()
        }
        keyboardHeightProvider = KeyboardHeightPopup(this)
        mBinding.root.post {
            keyboardHeightProvider.showPopup()
        }
        keyboardHeightProvider.setListener(this)
    }

    /**
     * Only for guests who are not app users. The registered observer removes itself on the first
     * non-null user. With both accid and imToken set, it flags needReloadNim and enters the room,
     * so the result goes to reloadNim through enterChartObserver. Otherwise it routes NimManager's
     * enter callback to reloadNim.
     */
    fun initListenLogin() {
        if (NimManager.getInstance().isGuestLogin() && !UserUtils.isLogin()) {
            UserManager.getInstance().getUserLiveData().observe(this, object : Observer<UserData?> {
                override fun onChanged(t: UserData?) {
                    t?.run {
                        UserManager.getInstance().getUserLiveData().removeObservers(this@ChartRoomActivity)
                    }
                }
            }.let { observer ->
                object : Observer<UserData?> {
                    override fun onChanged(data: UserData?) {
                        if (data != null) {
                            UserManager.getInstance().getUserLiveData().removeObserver(this)
                            if (StringUtils.isNotEmpty(data.accid) && StringUtils.isNotEmpty(data.imToken)) {
                                needReloadNim = true
                                chartRoomViewModel.enterRoom(groupId!!, false)
                                return
                            }
                            NimManager.getInstance().setEnterRoomCallback { reloadNim(it) }
                        }
                    }
                }
            })
        }
    }

    /**
     * Skipped for guests who are not app users. With a notice, the activity-scoped detail view
     * model is fetched, observed and asked to load; this is the only place nimGroupDetailViewModel
     * is assigned, and noticeObserver needs it.
     */
    fun loadGroupNotice(notice: EnterChartBean.DataList.Notice?, roomId: String) {
        if (NimManager.getInstance().isGuestLogin() && !UserUtils.isLogin()) {
            return
        }

        if (notice != null) {
            nimGroupDetailViewModel =
                ViewModelProvider(this).get(NimGroupDetailViewModel::class.java)

            nimGroupDetailViewModel.getNotice().observe(this, noticeObserver())

            nimGroupDetailViewModel.loadNotice(roomId, notice)
        }
    }

    /**
     * Shows only notices flagged isShow, and only once groupInfo exists; the float item draws into
     * flNotice and NimFloatViewHelper takes it through addCallback.
     */
    fun noticeObserver(): Observer<EnterChartBean.DataList.Notice> = Observer { newNotice ->
        //是否要展示公告
        if (newNotice.isShow) {
            val dataList = groupInfo ?: return@Observer
            val noticeFloatItem = NoticeFloatItem(
                newNotice,
                dataList,
                titleBinding.flNotice,
                nimGroupDetailViewModel,
                this
            )
            NimFloatViewHelper.instance.addCallback(noticeFloatItem)
        }
    }

    // 判断是否需要显示群红包
    fun showTopRedEnvelopeTips(topRedEnvelopeTipsInfo: TopRedEnvelopeTipsBean?) {
        // Draws at most one red envelope banner from the list: a null input returns and a nonzero
        // code logs and returns. The count badge shows for 2 or more entries, so 3 entries read
        // "3". An empty list hides both banners and draws nothing.
        if (topRedEnvelopeTipsInfo == null) return
        if (topRedEnvelopeTipsInfo.code != 0) {
            LogUtils.error(TAG, "获取红包列表异常${topRedEnvelopeTipsInfo.message}")
            return
        }

        val titleRedEnvelopeView = titleBinding.topRedEnvelopeLayout
        val commonRedEnvelopeView = titleBinding.topCommonRedEnvelopeLayout

        if (topRedEnvelopeTipsInfo.dataList.size > 1) {
            titleRedEnvelopeView.tvRedEnvelopeCount.text = topRedEnvelopeTipsInfo.dataList.size.toString()
            commonRedEnvelopeView.tvRedEnvelopeCount.text = topRedEnvelopeTipsInfo.dataList.size.toString()
            titleRedEnvelopeView.tvRedEnvelopeCount.visibility = View.VISIBLE
            commonRedEnvelopeView.tvRedEnvelopeCount.visibility = View.VISIBLE
        } else {
            titleRedEnvelopeView.tvRedEnvelopeCount.visibility = View.GONE
            commonRedEnvelopeView.tvRedEnvelopeCount.visibility = View.GONE
        }

        if (topRedEnvelopeTipsInfo.dataList.size <= 0) {
            titleRedEnvelopeView.root.visibility = View.GONE
            commonRedEnvelopeView.root.visibility = View.GONE
        }

        val size = topRedEnvelopeTipsInfo.dataList.size
        for (i in 0 until size) {
            val redEnvelopeInfo = topRedEnvelopeTipsInfo.dataList[i]

            //保存当前红包，为预约使用
            currentRedEnvelopeInfo = topRedEnvelopeTipsInfo.dataList[i]
            // A new id stops the running countdown before anything else, so the old envelope's
            // time never shows for this one.
            if (lastRedEnvelopleId != topRedEnvelopeTipsInfo.dataList[i].id) {
                CountdownManager.instance.start(0L, false, true)
                lastRedEnvelopleId = topRedEnvelopeTipsInfo.dataList[i].id
            }

            // 可领取的红包直接展示领取入口
            if (redEnvelopeInfo.nowTime <= redEnvelopeInfo.endTime &&
                redEnvelopeInfo.status == 2 &&
                redEnvelopeInfo.receiveStatus == 0 &&
                reportRedEnvelopeListType == 0
            ) {
                // The first entry that is claimable now, while the gate is still 0, gets the
                // middle banner; 500 ms later it shrinks to 30% toward its top-left corner. The
                // gate is then set to 1 so later reloads skip this path.
                titleRedEnvelopeView.root.visibility = View.GONE
                commonRedEnvelopeView.root.visibility = View.VISIBLE
                // awardType 0 shows the coin icon; any other value shows the cash icon.
                if (redEnvelopeInfo.awardType == 0) {//金币
                    commonRedEnvelopeView.ivGold.visibility = View.VISIBLE
                    commonRedEnvelopeView.ivMoney.visibility = View.GONE
                } else {//人民币
                    commonRedEnvelopeView.ivGold.visibility = View.GONE
                    commonRedEnvelopeView.ivMoney.visibility = View.VISIBLE
                }
                commonRedEnvelopeView.tvRuleDesc.text = redEnvelopeInfo.ruleDesc
                commonRedEnvelopeView.tvName.text = redEnvelopeInfo.name
                TaskUtils.postDelayed({
                    transitionRedEnvelope(
                        titleBinding.topCommonRedEnvelopeLayout.clMiddleVoucherRedEnvelopeRoot,
                        titleBinding.topCommonRedEnvelopeLayout.rlCommonRedEnvelopeShrinkage,
                        0.3f,
                        0.3f,
                        0.0f
                    )
                }, 500L)
                reportRedEnvelopeListType = 1

                ChatEventTracker.trackRedEnvelopeShow(
                    groupInfo?.roomId ?: "",
                    groupInfo?.roomName ?: "",
                    redEnvelopeInfo.type,
                    redEnvelopeInfo.status,
                    redEnvelopeInfo.id,
                    redEnvelopeInfo.pollingId
                )
                return
            }

            // 已领取或已抢完和已过期的红包不显示
            if (redEnvelopeInfo.status != 2 && redEnvelopeInfo.status != 1) {
                // Entries whose status is neither 1 nor 2 are skipped; only when the last entry is
                // skipped are both banners hidden. For [status 3, status 1], the first is skipped
                // and the second is drawn by showTopRedEnvelopeDetail.
                if (i == topRedEnvelopeTipsInfo.dataList.size - 1) {
                    titleRedEnvelopeView.root.visibility = View.GONE
                    commonRedEnvelopeView.root.visibility = View.GONE
                }
                continue
            }

            // The first status 1 or 2 entry that reaches here is drawn and tracked, and the method
            // returns, so later entries are never shown.
            showTopRedEnvelopeDetail(redEnvelopeInfo)
            trackGoodGame(redEnvelopeInfo)

            ChatEventTracker.trackRedEnvelopeShow(
                groupInfo?.roomId ?: "",
                groupInfo?.roomName ?: "",
                redEnvelopeInfo.type,
                redEnvelopeInfo.status,
                redEnvelopeInfo.id,
                redEnvelopeInfo.pollingId
            )
            return
        }
    }

    /**
     * Draws one envelope in the title banner, or in the collapsed common banner when it is
     * claimable. Timed envelopes (type 0) get a countdown and the others a progress count. The
     * action label and action type come from resolveRedEnvelopeTitle.
     */
    fun showTopRedEnvelopeDetail(redEnvelopeInfo: RedEnvelopeBean) {
        val titleRedEnvelopeView = titleBinding.topRedEnvelopeLayout
        val commonRedEnvelopeView = titleBinding.topCommonRedEnvelopeLayout

        // && binds tighter than ||, so this reads (title visible and collapsed) or (common
        // visible) or (both hidden).
        val showCommon =
            titleRedEnvelopeView.root.visibility == View.VISIBLE &&
                    titleRedEnvelopeView.rlRedEnvelopeShrinkage.visibility == View.VISIBLE ||
                    commonRedEnvelopeView.root.visibility == View.VISIBLE ||
                    titleRedEnvelopeView.root.visibility == View.GONE &&
                    commonRedEnvelopeView.root.visibility == View.GONE

        // A claimable envelope with showCommon true goes straight to the collapsed common banner
        // and skips the detailed title view.
        if (redEnvelopeInfo.nowTime <= redEnvelopeInfo.endTime &&
            redEnvelopeInfo.status == 2 &&
            redEnvelopeInfo.receiveStatus == 0 &&
            showCommon
        ) {
            titleRedEnvelopeView.root.visibility = View.GONE
            commonRedEnvelopeView.root.visibility = View.VISIBLE
            commonRedEnvelopeView.clMiddleVoucherRedEnvelopeRoot.visibility = View.GONE
            commonRedEnvelopeView.rlCommonRedEnvelopeShrinkage.visibility = View.VISIBLE
            return
        }

        titleRedEnvelopeView.root.visibility = View.VISIBLE
        titleBinding.topCommonRedEnvelopeLayout.root.visibility = View.GONE

        Glide.with(this)
            .load(redEnvelopeInfo.icon)
            .into(titleRedEnvelopeView.ivIcon)

        titleRedEnvelopeView.tvFrom.text = "来自" + redEnvelopeInfo.nickName + "的红包"
        titleRedEnvelopeView.tvName.text = redEnvelopeInfo.name

        if (TextUtils.isEmpty(redEnvelopeInfo.ruleDesc)) {
            titleRedEnvelopeView.tvRuleDesc.visibility = View.INVISIBLE
        } else {
            titleRedEnvelopeView.tvRuleDesc.visibility = View.VISIBLE
            titleRedEnvelopeView.tvRuleDesc.text = redEnvelopeInfo.ruleDesc
        }

        titleRedEnvelopeView.tvAction.visibility = View.VISIBLE
        // Type 0 counts down; the remaining milliseconds are start minus now, so start 120000 and
        // now 60000 start a 60000 ms countdown, shown through timeObserver.
        if (redEnvelopeInfo.type == 0) {
            // 定时红包显示倒计时
            titleRedEnvelopeView.llCountdown.visibility = View.VISIBLE
            titleRedEnvelopeView.llProgress.visibility = View.GONE
            titleRedEnvelopeView.tvDay.text = redEnvelopeInfo.setOrderRedEnvelopeDay()
            titleRedEnvelopeView.tvHour.text = redEnvelopeInfo.setOrderRedEnvelopeHour()
            titleRedEnvelopeView.tvMinute.text = redEnvelopeInfo.setOrderRedEnvelopeMin()
            titleRedEnvelopeView.tvAction.text = resolveRedEnvelopeTitle(redEnvelopeInfo, 0)
            if (redEnvelopeInfo.startTime - redEnvelopeInfo.nowTime > 0L) {
                titleRedEnvelopeView.tvCountdown.visibility = View.VISIBLE
            } else {
                titleRedEnvelopeView.tvCountdown.visibility = View.GONE
            }
            CountdownManager.instance.start(
                redEnvelopeInfo.startTime - redEnvelopeInfo.nowTime,
                false,
                false
            )
        } else {
            // 每满红包显示进度
            titleRedEnvelopeView.llCountdown.visibility = View.GONE
            titleRedEnvelopeView.llProgress.visibility = View.VISIBLE
            // The progress text is capped at the goal: nowNum 12 with pollingCondition 10 shows
            // "10/10".
            if (redEnvelopeInfo.pollingCondition > 0) {
                titleRedEnvelopeView.tvCountdown.visibility = View.VISIBLE
            } else {
                titleRedEnvelopeView.tvCountdown.visibility = View.GONE
            }
            var progress = "${redEnvelopeInfo.nowNum}/${redEnvelopeInfo.pollingCondition}"
            if (redEnvelopeInfo.nowNum > redEnvelopeInfo.pollingCondition) {
                progress = "${redEnvelopeInfo.pollingCondition}/${redEnvelopeInfo.pollingCondition}"
            }
            titleRedEnvelopeView.tvProgress.text = progress
            titleBinding.topRedEnvelopeLayout.tvCountdown.text = progress
            if (redEnvelopeInfo.type == 1) {
                titleRedEnvelopeView.tvConditionType.text = "预约每满"
                titleRedEnvelopeView.tvAction.text = resolveRedEnvelopeTitle(redEnvelopeInfo, 1)
            } else if (redEnvelopeInfo.type == 2) {
                titleRedEnvelopeView.tvConditionType.text = "下载每满"
                // The label is resolved before an entity is built, so in the lookup-miss branch
                // resolveRedEnvelopeTitle still sees downLoadBean null and can offer download.
                // When an entity already exists, download is not offered. A missing game object
                // looks up game id 0.
                val downloadSystem = DownloadManager.getInstance(mBinding.root.context)
                downLoadBean = downloadSystem.getByGameId(redEnvelopeInfo.imGoodGameVo?.gameId ?: 0)
                if (downLoadBean == null) {
                    titleRedEnvelopeView.tvAction.text = resolveRedEnvelopeTitle(redEnvelopeInfo, 2)
                    val entity = redEnvelopeInfo.imGoodGameVo?.let { DownloadEntityHelper.createDownloadEntity(it.gameId, it) }
                    downLoadBean = entity
                    if (entity != null) {
                        entity.packageName = redEnvelopeInfo.imGoodGameVo?.packageName ?: ""
                    }
                    downLoadBean?.md5 = redEnvelopeInfo.imGoodGameVo?.md5code ?: ""
                    downLoadBean?.let { DownloadEntityFactory.setSource(it, 31) }
                } else {
                    titleRedEnvelopeView.tvAction.text = resolveRedEnvelopeTitle(redEnvelopeInfo, 2)
                }
            }
        }
        // Binds the click with the current downLoadBean; for types 0 and 1 that is whatever the
        // field already held.
        initRedEnvelopeBt(redEnvelopeInfo, downLoadBean)
    }

    /**
     * Replaces the action click handler. The handler switches on redEnvelopeActionType as it
     * stands at click time, not when bound, while using the envelope and entity captured here.
     */
    fun initRedEnvelopeBt(redEnvelopeInfo: RedEnvelopeBean, downLoadBean: DownloadEntity?) {
        titleBinding.topRedEnvelopeLayout.tvAction.setOnClickListener {
            when (redEnvelopeActionType) {
                // Reserve with type 2 so the reserve result observer knows it came from a red
                // envelope and can switch to the remind action.
                1 -> {  //预约
                    redEnvelopeInfo.imGoodGameVo?.let {
                        chartRoomViewModel.reserveGame(it.gameId, 2)
                    }

                    val gameId = redEnvelopeInfo.imGoodGameVo?.gameId ?: 0
                    val gameName = redEnvelopeInfo.imGoodGameVo?.gameName ?: ""
                    val roomId = groupInfo?.tid ?: ""
                    val roomName = groupInfo?.roomName ?: ""
                    ChatEventTracker.trackReserveClick(
                        gameId, gameName, roomId, "1", "10",
                        roomName
                    )
                }
                2 -> {//下载
                    // No entity means the click does nothing. After starting the download, a
                    // pending envelope whose remind is not set offers the remind action; otherwise
                    // the button is hidden.
                    if (downLoadBean != null) {
                        ChatEventTracker.trackDownloadClick(downLoadBean)
                        val trackData = createRedEnvelopeTrack()

                        DownloadLauncher(this, trackData).start(downLoadBean)

                        if (redEnvelopeInfo.remindStatus == 0 && redEnvelopeInfo.status == 1) {
                            titleBinding.topRedEnvelopeLayout.tvAction.visibility = View.VISIBLE
                            redEnvelopeActionType = 3
                            titleBinding.topRedEnvelopeLayout.tvAction.text = "开抢提醒"
                        } else {
                            titleBinding.topRedEnvelopeLayout.tvAction.visibility = View.GONE
                        }

                        ToastUtils.show(this, "下载中,请稍候")
                    }
                }
                3 -> {//开抢提醒
                    // Reminders need a bound phone; otherwise the bind page opens and no dialog is
                    // shown.
                    if (!UserUtils.isBindPhone()) {
                        ToastUtils.show(this, "请先绑定手机号")
                        BindPhoneActivity.jump(this, "2", null)
                        return@setOnClickListener
                    }

                    // Type 0 envelopes remind before the start and the others at the start; the
                    // two message texts differ only in that.
                    val msg = if (redEnvelopeInfo.type == 0) {
                        "设置后，将在【红包开抢前3分钟】通过短信通知您"
                    } else {
                        "设置后，将在【红包开抢时】通过短信通知您"
                    }
                    // Confirm sends setRemind, whose result goes to the remind result observer;
                    // cancel reports the setting as false at once.
                    val remindConfirmDialog =
                        CommentTwoOptionDialog(this, "设置提醒", msg, {
                            chartRoomViewModel.setRemind(redEnvelopeInfo.id.toString())
                        }, {
                            reportRemindSetting(false)
                        })
                    remindConfirmDialog.show()

                    val roomId = groupInfo?.roomId ?: ""
                    val roomName = groupInfo?.roomName ?: ""
                    val type = currentRedEnvelopeInfo?.type ?: 0
                    val renId = currentRedEnvelopeInfo?.id ?: 0
                    val polId = currentRedEnvelopeInfo?.pollingId ?: ""
                    ChatEventTracker.trackRedEnvelopeRemindClick(roomId, roomName, type, renId, polId)
                }
                4 -> {//领取红包
                    // Opens the dialog only while the captured envelope is still claimable; the
                    // dialog itself shows currentRedEnvelopeInfo.
                    if (redEnvelopeInfo.status == 2 && redEnvelopeInfo.receiveStatus == 0) {
                        // 打开红包弹窗
                        openRedPacket()
                        val roomId = groupInfo?.roomId ?: ""
                        val roomName = groupInfo?.roomName ?: ""
                        val type = currentRedEnvelopeInfo?.type ?: 0
                        val renId = currentRedEnvelopeInfo?.id ?: 0
                        val polId = currentRedEnvelopeInfo?.pollingId ?: ""
                        ChatEventTracker.trackRedEnvelopeReceiveClick(roomId, roomName, type, renId, polId)
                    }
                }
            }
        }
    }

    /**
     * 对预约和下载进行处理，并返回相关文字
     */
    fun resolveRedEnvelopeTitle(redEnvelopeInfo: RedEnvelopeBean, type: Int): String {
        // Picks the action label, and as a side effect sets redEnvelopeActionType; the first
        // matching case wins. The order is claimable, then reserve, then download, then remind,
        // then hide. Example: a type 1 game already reserved (reserve 1), status 1, remindStatus 0
        // gives "开抢提醒" and action 3. The hide case returns "" and leaves the previous action type
        // unchanged.
        return when {
            redEnvelopeInfo.receiveStatus == 0 && redEnvelopeInfo.status == 2 -> {
                redEnvelopeActionType = 4
                "立即领取"
            }
            type == 1 && (redEnvelopeInfo.imGoodGameVo?.reserve ?: 0) != 1 && isGameReservable(
                redEnvelopeInfo.imGoodGameVo
            ) -> {
                redEnvelopeActionType = 1
                "预约"
            }
            type == 2 && downLoadBean == null && !isGameReservable(redEnvelopeInfo.imGoodGameVo) -> {
                redEnvelopeActionType = 2
                "下载"
            }
            redEnvelopeInfo.remindStatus == 0 && redEnvelopeInfo.status == 1 -> {
                redEnvelopeActionType = 3
                "开抢提醒"
            }
            else -> {
                titleBinding.topRedEnvelopeLayout.tvAction.visibility = View.GONE
                ""
            }
        }
    }

    /**
     * 游戏是否可预约
     */
    fun isGameReservable(imGoodGameVo: GameInfoResult.DataBean?): Boolean {
        // Null gives false; otherwise both status 2 and reserveStatus 1 are required.
        return if (imGoodGameVo == null) {
            false
        } else imGoodGameVo.status == 2 && imGoodGameVo.reserveStatus == 1
    }

    /**
     * Marks the open source as 1 before the dialog opens; nothing happens when no envelope has
     * been walked yet.
     */
    fun openRedPacket() {
        val redEnvelope = currentRedEnvelopeInfo
        if (redEnvelope != null) {
            redEnvelope.openFormSource = 1
            OpenRedPacketDialog.show(this, redEnvelope)
        }
    }

    /**
     * Sends the remind result with the current room and envelope; missing values become "" or 0.
     */
    fun reportRemindSetting(remindStatus: Boolean) {
        val chartId = groupInfo?.roomId ?: ""
        val chartName = groupInfo?.roomName ?: ""
        val renId = currentRedEnvelopeInfo?.id ?: 0
        val polId = currentRedEnvelopeInfo?.pollingId ?: ""

        ChatEventTracker.trackRemindSettingResult(
            chartId,
            chartName,
            renId,
            polId,
            remindStatus
        )
    }

    /**
     * Fallback order: groupInfo's tid, then groupId, then NimManager's team id, then "". For
     * example, with a start entry whose tid is "" and a null groupId, it uses the team id.
     */
    fun getGroupTid(): String {
        if (groupInfo != null && !TextUtils.isEmpty(groupInfo!!.tid)) return groupInfo!!.tid

        if (!TextUtils.isEmpty(groupId)) return groupId!!

        if (!TextUtils.isEmpty(NimManager.getInstance().teamId)) return NimManager.getInstance().teamId!!

        return ""
    }

    /**
     * Tracks only the first entry; a null or empty list tracks nothing.
     */
    fun trackEnterResult(enterChartBean: EnterChartBean, type: Int) {
        val dataList = enterChartBean.dataList
        if (dataList != null && dataList.size > 0) {
            ChatEventTracker.trackEnterRoomResult(dataList[0].roomId, dataList[0].roomName, type)
        }
    }

    /**
     * Uses the state numbers styled in the card's custom style: 10 for reserved, 9 otherwise.
     */
    fun updateReserveButton(gameCardBean: GetImGameCardBean.Data) {
        if (gameCardBean.isUserReserved) {
            mBinding.layoutGameRecommendCard.btnReserve.setState(10)
        } else {
            mBinding.layoutGameRecommendCard.btnReserve.setState(9)
        }
    }

    /**
     * Nothing is scheduled when no time has accrued or the user is a visitor. Once destroyed, any
     * pending report is replaced by an immediate post. Otherwise it posts after 3 s, and onResume
     * cancels that post when the user returns quickly, so the time keeps adding up into one
     * report.
     */
    fun scheduleOnlineTimeReport() {
        if (onlineTime != 0L && !NimManager.getInstance().isVisitor()) {
            if (destroyed) {
                TaskUtils.remove(onlineTimeReporter)
                TaskUtils.post(onlineTimeReporter)
            } else {
                TaskUtils.postDelayed(onlineTimeReporter, 3000L)
            }
        }
    }

    /**
     * Drawn only when NimFloatViewHelper allows it; a cached list is redrawn at once, otherwise a
     * load is started and its result reaches redEnvelopeTipsObserver.
     */
    fun showRedEnvelopeTips(tid: String) {
        if (NimFloatViewHelper.instance.canShow()) {
            val tips = topRedEnvelopeTipsBean
            if (tips != null) {
                showTopRedEnvelopeTips(tips)
                return
            }
            chartRoomViewModel.loadRedEnvelopeList(tid)
        }
    }

    /**
     * Switches between a plain and an image background and records the choice in
     * ChatRoomState.hasBackground, which onKeyboardHeightChanged reads. An empty URL gives solid
     * colours, a 50 dp top bar and no message edge. An image makes the layers transparent, sets a
     * transparent status bar and grows the top bar by the status bar height. At density 3 with a
     * 72 px status bar, that is 150 + 72 = 222 px.
     */
    fun applyRoomBackground(imgBackground: String?) {
        backSetted = true

        if (TextUtils.isEmpty(imgBackground)) {
            //如果图为空，设置背景为初始颜色
            mBinding.rlRoot.setBackgroundColor(resources.getColor(R.color.white))
            mBinding.llMessageContainer.setBackgroundColor(resources.getColor(R.color.color_f5f5f6))
            titleBinding.clTitle.setBackgroundColor(resources.getColor(R.color.white))
            mBinding.rlTop.layoutParams.height = DensityUtils.dpToPx(50, this)
            mBinding.ivBackground.visibility = View.GONE
            roomBinding.messageListEdge.setDrawSize(0f)
            ChatRoomState.hasBackground = false
        } else {
            Glide.with(this)
                .load(imgBackground)
                .into(mBinding.ivBackground)
            mBinding.ivBackground.visibility = View.VISIBLE

            //如果图为非空，设置背景透明色
            mBinding.rlRoot.setBackgroundColor(resources.getColor(R.color.transparent))
            mBinding.llMessageContainer.setBackgroundColor(resources.getColor(R.color.transparent))
            titleBinding.clTitle.setBackgroundColor(resources.getColor(R.color.transparent))
            mBinding.rlTop.layoutParams.height =
                DensityUtils.dpToPx(50, this) + BTApp.getStatusBarHeight(this)
            StatusBarUtils.setColor(this, Color.TRANSPARENT)
            StatusBarUtils.setLightMode(this, true)

            val audioPlayHeight = DensityUtils.dipToPx(this, 60)
            // The message list edge is sized to 60 dp only when there is an image background, and
            // to 0 otherwise.
            roomBinding.messageListEdge.setDrawSize(audioPlayHeight.toFloat())
            ChatRoomState.hasBackground = true
        }
    }

    /**
     * Binds the card's download button; it needs both a download URL and a game id. An existing
     * download entity for the game is reused, otherwise one is built with source 18. Package name
     * and md5 are refreshed from the card in both cases.
     */
    fun downloadButtonBind(gameCardBean: GetImGameCardBean.Data) {
        if (gameCardBean.downloadUrl == null) return
        val gameId = gameCardBean.gameId ?: return

        val downloadBtn = mBinding.layoutGameRecommendCard.btnDownload
        val existing = DownloadManager.getInstance(mBinding.root.context).getByGameId(gameId)
        val isNew = existing == null
        val download: DownloadEntity = existing ?: DownloadEntityFactory.create(gameCardBean)
        if (isNew) {
            DownloadEntityFactory.setSource(download, 18)
        }
        download.packageName = gameCardBean.packageName
        download.md5 = gameCardBean.md5code

        // Relabels the button as download whenever the entity reports status 0.
        downloadBtn.setOnStatusChangedListener { entity ->
            if (entity.status == 0) {
                downloadBtn.setCurrentText("下载")
            }
        }
        downloadBtn.bindDownload(download, createDownloadTrack(), 0) { _, _, _ -> }

        // A freshly built entity starts at state 0 with the download label.
        if (isNew) {
            downloadBtn.setState(0)
            downloadBtn.setCurrentText("下载")
        }

        // States 3 and 8 are drawn as the open label with the gradient; every other state uses the
        // button's own update, and state 0 gets the gradient with white text.
        downloadBtn.setOnCustomStyle { state, _, bar, textView, _ ->
            if (state != 3 && state != 8) {
                downloadBtn.updateButton()
                if (state == 0) {
                    downloadBtn.setStyleResources(R.drawable.shape_stroke_gradient180, R.color.white)
                }
            } else {
                textView.text = "打开"
                textView.setTextColor(ContextCompat.getColor(mBinding.root.context, R.color.white))
                bar.progressDrawable =
                    ContextCompat.getDrawable(mBinding.root.context, R.drawable.shape_stroke_gradient180)
            }
        }

        // An entity already in status 3 or 8 starts with the open label.
        if (download.status == 3 || download.status == 8) {
            downloadBtn.setCurrentText("打开")
        }
    }

    /**
     * Visitors send a browse report; members send an in-group report with an owner flag of 1 or 0
     * from ReceiverUtil. Both need groupId non-null, and the member branch also needs groupInfo.
     */
    fun reportEnterRoom(dataList: EnterChartBean.DataList) {
        if (NimManager.getInstance().isVisitor()) {
            val tid = groupId
            if (tid != null) {
                val userId = UserUtils.getUserId()
                val accid = NimManager.getInstance().account ?: ""
                EventReporter.report(
                    VisitorBrowseBean(tid, userId, accid, dataList.gameId, dataList.gameName)
                )
            }
        } else if (groupInfo != null) {
            val tid = groupId
            if (tid != null) {
                val isOwner = if (ReceiverUtil.getInstance().isGroupOwner(tid, groupInfo!!.accid)) 1 else 0
                EventReporter.report(UserInNimBean(tid, dataList.gameId, dataList.gameName, isOwner))
            }
        }
    }

    /**
     * Expands a collapsed banner: the small entry is hidden and the target grows from 15% width
     * and 42% height around a pivot at its left edge, 5% down, over 450 ms while fading in over
     * 500 ms. These are the same factors the shrink button uses.
     */
    fun animateRedEnvelope(viewStart: View, viewTo: View) {
        viewTo.visibility = View.VISIBLE
        // 隐藏红包入口
        viewStart.visibility = View.GONE

        val animationSet = AnimationSet(true)

        val scaleAnimation =
            ScaleAnimation(
                0.15f,
                1.0f,
                0.42f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.05f
            )
        scaleAnimation.duration = 450

        val alphaAnimation =
            AlphaAnimation(0f, 1f).apply { duration = 500 }

        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        viewTo.startAnimation(animationSet)
    }

    /**
     * Loads history after 1 s for room type 1 and 5 s for other types. The coroutine is tied to
     * the activity lifecycle, and it reads chartReceiverModel when the delay ends, so it uses
     * whichever model exists then.
     */
    fun initProtectedLoad() {
        if (ChatRoomState.roomType == 1) {
            lifecycleScope.launch {
                delay(1000L)
                chartReceiverModel.loadHistory()
            }
        } else {
            lifecycleScope.launch {
                delay(5000L)
                chartReceiverModel.loadHistory()
            }
        }
    }

    /**
     * groupInfo must be non-null. The game fields are copied onto it and the receiver model, if
     * built, is told the game info changed.
     */
    fun updateGroupInfo(enterChartDataList: EnterChartBean.DataList) {
        groupInfo!!.gameId = enterChartDataList.gameId
        groupInfo!!.gameName = enterChartDataList.gameName
        groupInfo!!.firstEnterGameRoom = enterChartDataList.firstEnterGameRoom
        groupInfo!!.todayFirstEnterRoom = enterChartDataList.todayFirstEnterRoom
        getReceiverModel()?.onGameInfoUpdated()
    }

    /**
     * Wires the red envelope UI: the receive gif, the banner spacer height, list loading, show
     * events, remind results, system messages and the countdown. The gate is reset to 0 so the
     * next list load may show the claimable banner again.
     */
    fun initChartRoomObservers(tid: String) {
        Glide.with(this)
            .load(R.drawable.gif_receive_red_envelope_min)
            .into(titleBinding.topCommonRedEnvelopeLayout.ivReceiveGif)

        ClassifyEvent.instance.chartRoomRedEnvelopeTopEvent
            .observe(this, redEnvelopeTopHeightObserver())

        chartRoomViewModel.getRedEnvelopeTips().observe(this, redEnvelopeTipsObserver())
        chartRoomViewModel.loadRedEnvelopeList(tid)

        // A true event redraws the tips; every event also syncs the close button with the keyboard
        // state.
        ClassifyEvent.instance.redEnvelopeEvent().observe(this, Observer<Boolean> {
            if (it == true) {
                showRedEnvelopeTips(tid)
            }

            if (chartRoomViewModel.getKeyboardOpen().get() == true) {
                chartRoomViewModel.getShowClose().set(true)
            } else {
                chartRoomViewModel.getShowClose().set(false)
            }
        })

        // Success hides the action button and reports the remind as set; a failure toasts the
        // model's message, which may be null.
        chartRoomViewModel.getRemindResult().observe(this, Observer { model ->
            if (model?.isSuccess() == true) {
                ToastUtils.show(this, "设置成功,届时我们将短信通知提示您")
                titleBinding.topRedEnvelopeLayout.tvAction.visibility = View.GONE
                reportRemindSetting(true)
            } else {
                ToastUtils.show(this, model?.message)
            }
        })
        reportRedEnvelopeListType = 0
        ClassifyEvent.instance.chartRoomSystemMsgEvent
            .observe(this, sysMsgObserver())

        CountdownManager.instance.countdownData.observe(this, timeObserver())
    }

    /**
     * The banners consume all touches, so this routes them. A hit on the close button clicks it
     * once per gesture, a hit on the notice forwards the event to it, and everything else goes to
     * the content below so the chat stays usable through the banner area. Raw coordinates are used
     * because the title bar sits in its own window.
     */
    fun dispatchTouchToViews(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            pendingClick = true
        }
        when (hitTest(event.rawX, event.rawY)) {
            1 -> {
                if (pendingClick) {
                    titleBinding.tvClose.performClick()
                    pendingClick = false
                }
            }
            2 -> {
                titleBinding.flNotice.dispatchTouchEvent(event)
            }
            else -> {
                mBinding.clContent.dispatchTouchEvent(event)
            }
        }
    }

    /** The room models' fragment: added once into the message container, its view is the room layout. */
    private fun roomHost(): Fragment =
        supportFragmentManager.findFragmentByTag(RoomHostFragment.TAG)
            ?: RoomHostFragment().also {
                // Found by tag first so a rebuilt room does not add a second fragment; commitNow
                // makes it exist before the models that receive it are built.
                supportFragmentManager.beginTransaction().add(R.id.ll_message_container, it, RoomHostFragment.TAG).commitNow()
            }

    /**
     * Returns the activity's roomBinding root as its view. The view is first detached from any
     * earlier parent, because a view can have only one parent. It is given zero height and weight
     * 1 in the LinearLayout container. The host activity must be ChartRoomActivity.
     */
    class RoomHostFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            (requireActivity() as ChartRoomActivity).roomBinding.root.apply {
                (parent as? ViewGroup)?.removeView(this)
                layoutParams = android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
            }

        companion object {
            const val TAG = "chart_room_host"
        }
    }

    fun chartReceiverModelIsInit(): Boolean {
        return ::chartReceiverModel.isInitialized
    }

    /**
     * Card-style track data; room name and id are read from NimManager at call time, so they
     * reflect the room published most recently.
     */
    fun createDownloadTrack(): TrackData {
        val trackData = TrackData.getInstance().asCard().withRoomName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
        return trackData
    }

    /**
     * Null until initChatModels has run.
     */
    fun getReceiverModel(): ChartReceiverModel? {
        if (::chartReceiverModel.isInitialized) {
            return chartReceiverModel
        }
        return null
    }

    /**
     * Returns 1 for the close button, 2 for the notice and 0 otherwise. The close button is
     * checked first, so it wins where the two overlap, and only visible views count.
     */
    fun hitTest(x: Float, y: Float): Int {
        val closeView = titleBinding.tvClose
        val rawX = x.toInt()
        val rawY = y.toInt()
        if (ViewHitUtils.isPointInView(closeView, rawX, rawY) &&
            titleBinding.tvClose.visibility == View.VISIBLE
        ) {
            return 1
        }
        if (ViewHitUtils.isPointInView(titleBinding.flNotice, rawX, rawY) &&
            titleBinding.flNotice.visibility == View.VISIBLE
        ) {
            return 2
        }
        return 0
    }

    /**
     * Exposure tracking for the envelope's game on the banner root; an envelope without a game
     * tracks nothing.
     */
    fun trackGoodGame(redEnvelopeInfo: RedEnvelopeBean?) {
        val imGoodGameVo = redEnvelopeInfo?.imGoodGameVo ?: return
        val trackData = createRedEnvelopeTrack()
        val root = titleBinding.topRedEnvelopeLayout.clTopRedEnvelopeRoot
        ExposureTracker.track(root, trackData, null, imGoodGameVo.gameId, imGoodGameVo.gameName, null)
    }

    /**
     * shouldSlideOnFinish is read before the reset and release, because releaseNimSession clears
     * the open state it depends on. The float and game flags are then cleared, and when the slide
     * applies, the default animation is suppressed and the slide transition played after
     * super.finish.
     */
    override fun finish() {
        val isStartMainAfterFinish = NimManager.getInstance().shouldSlideOnFinish()

        NimManager.getInstance().resetRoomState()
        releaseNimSession()

        NimManager.getInstance().setOpenedFromFloat(false)
        NimManager.getInstance().setOpenedFromGame(false)

        if (isStartMainAfterFinish) {
            setForbidStartActivityAnimation(true)
        }
        super.finish()
        if (isStartMainAfterFinish)
            overridePendingTransition(R.anim.right_in_nim, R.anim.left_out_nim)
    }

    /**
     * Adds the title bar as an application-level window. It is not focusable, so the keyboard
     * stays with the activity, and not touch-modal, so touches outside it reach the activity. It
     * is added only when it has no parent, so rebuilding the room reuses it; the listeners are set
     * again on each call.
     */
    fun addFloatingWindow(roomName: String?, tid: String) {
        mWindow = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 布局参数
        val layoutParams = WindowManager.LayoutParams()
        titleBinding.setVm(chartRoomViewModel)
        layoutParams.apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            flags =
                (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            gravity = Gravity.TOP or Gravity.START
            format = PixelFormat.RGBA_8888
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        if (titleBinding.root.parent == null)
            mWindow.addView(titleBinding.root, layoutParams)

        // Hides the keyboard before opening settings, passing the session type derived from
        // groupInfo, or 0 when groupInfo is null.
        titleBinding.ivMore.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            NimGroupSettingActivity.start(ChartRoomTypeFactory.create(groupInfo?.sessionType ?: 0).sessionType.value, groupInfo, this)
        }
        if (roomName != null) {
            titleBinding.tvChartName.text = roomName
        } else {
            // Falls back to a generic group label when no room name is known.
            titleBinding.tvChartName.text = "群聊"
        }

        titleBinding.llBack.setOnClickListener {
            finish()
        }

        // Clears the keyboard and close flags and collapses the panel; it relies on
        // chartInputModel, which initGroupRoom builds before calling this method.
        titleBinding.tvClose.setOnClickListener {
            chartRoomViewModel.getKeyboardOpen().set(false)
            chartRoomViewModel.getShowClose().set(false)
            chartInputModel.refreshPanel()
        }

        // Tapping the banner collapses the input panel. The receiver check also covers the input
        // model, because initChatModels assigns both together.
        titleBinding.root.post {
            titleBinding.topRedEnvelopeLayout.root.setOnClickListener {
                //隐藏表情框
                if (::chartReceiverModel.isInitialized) {
                    chartInputModel.refreshPanel()
                }
            }
        }

        initOnLineUser(tid)

        initChartRoomObservers(tid)

        // Shrinks the title banner to 15% width and 42% height toward its left edge, 5% down, and
        // shows the small entry; animateRedEnvelope reverses it.
        titleBinding.topRedEnvelopeLayout.ivShrink.setOnClickListener {
            transitionRedEnvelope(
                titleBinding.topRedEnvelopeLayout.clTopRedEnvelopeRoot,
                titleBinding.topRedEnvelopeLayout.rlRedEnvelopeShrinkage,
                0.15f,
                0.42f,
                0.05f
            )
            val chartId = groupInfo?.roomId ?: ""
            val chartName = groupInfo?.roomName ?: ""
            val redEnvelopeType = currentRedEnvelopeInfo?.type ?: 0
            val renId = currentRedEnvelopeInfo?.id ?: 0
            val polId = currentRedEnvelopeInfo?.pollingId ?: ""
            ChatEventTracker.trackRedEnvelopeShrinkClick(chartId, chartName, redEnvelopeType, renId, polId)
        }

        titleBinding.topRedEnvelopeLayout.rlRedEnvelopeShrinkage.setOnClickListener {
            currentRedEnvelopeInfo?.let {
                // Chooses the coin or cash icon from awardType before expanding: 0 shows coins,
                // anything else cash.
                if (it.awardType == 0) {
                    // 金币
                    titleBinding.topRedEnvelopeLayout.ivGold.visibility = View.VISIBLE
                    titleBinding.topRedEnvelopeLayout.ivMoney.visibility = View.GONE
                } else {
                    // 人民币
                    titleBinding.topRedEnvelopeLayout.ivGold.visibility = View.GONE
                    titleBinding.topRedEnvelopeLayout.ivMoney.visibility = View.VISIBLE
                }
            }
            animateRedEnvelope(
                titleBinding.topRedEnvelopeLayout.rlRedEnvelopeShrinkage,
                titleBinding.topRedEnvelopeLayout.clTopRedEnvelopeRoot
            )
            trackRedEnvelopeOpen()
        }

        // Both parts of the common banner open the packet dialog for the current envelope.
        titleBinding.topCommonRedEnvelopeLayout.clMiddleVoucherRedEnvelopeRoot.setOnClickListener {
            openRedPacket()
            trackRedEnvelopeOpen()
        }

        titleBinding.topCommonRedEnvelopeLayout.rlCommonRedEnvelopeShrinkage.setOnClickListener {
            openRedPacket()
            trackRedEnvelopeOpen()
        }

        setTouchListeners()
    }

    /**
     * Missing room or envelope values are sent as "" or 0.
     */
    private fun trackRedEnvelopeOpen() {
        val chartId = groupInfo?.roomId ?: ""
        val chartName = groupInfo?.roomName ?: ""
        val redEnvelopeType = currentRedEnvelopeInfo?.type ?: 0
        val status = currentRedEnvelopeInfo?.status ?: 0
        val renId = currentRedEnvelopeInfo?.id ?: 0
        val polId = currentRedEnvelopeInfo?.pollingId ?: ""
        ChatEventTracker.trackRedEnvelopeOpenClick(chartId, chartName, redEnvelopeType, status, renId, polId)
    }

    /**
     * Gives access to the title binding that lives in the separate window.
     */
    fun getTitleViewBinding(): NimChartTitleBinding {
        return titleBinding
    }

    /**
     * Same as createDownloadTrack but without the card marker.
     */
    fun createRedEnvelopeTrack(): TrackData {
        val trackData = TrackData.getInstance().withRoomName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
        return trackData
    }

    /**
     * Shrinks the view toward pivot (0, pivotY) over 500 ms while it fades out over 600 ms, and
     * sets it GONE when the set ends. The target is shown at once with a 700 ms fade-in. The
     * listener is attached after startAnimation; that still works because the animation only
     * begins on a later frame.
     */
    fun transitionRedEnvelope(view: View, targetView: View, toX: Float, toY: Float, pivotY: Float) {
        val animationSet = AnimationSet(true)
        val scaleAnimation =
            ScaleAnimation(
                1f,
                toX,
                1f,
                toY,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                pivotY
            )
        scaleAnimation.duration = 500
        val alphaAnimation = AlphaAnimation(1f, 0f)
            .apply { duration = 600 }

        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        view.startAnimation(animationSet)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        targetView.visibility = View.VISIBLE

        //添加红包图片从0-1的透明度渐变过程
        val fadeInAnimation = AlphaAnimation(0f, 1f).apply { duration = 700 }
        targetView.startAnimation(fadeInAnimation)
    }

    /**
     * Acts only when the classify load succeeded. With items, it sets recommend state 2. A user
     * tap with code "0" opens the page and clears the flag; otherwise the page opens automatically
     * when the config switch is on and a new-content status is 1. With no items, it sets state 3,
     * hides the icon and toasts only for a user tap.
     */
    fun classifyObserver(): Observer<ClassifyModel> = Observer { model ->
        if (classifyVM.getDataSuccess) {
            if (model.dataList != null && model.dataList.size > 0) {
                ChatRoomState.recommendState = 2
                val recommendEnabled = ConfigUtils.getBoolean("config_chat_recommend")
                if (needRecommend && "0" == model.code) {
                    GameRecommendActivity.start(this, false)
                    needRecommend = false
                    return@Observer
                }
                if ("0" == model.code && recommendEnabled &&
                    (model.goodGameNewStatus == 1 || model.hotActivityNewStatus == 1)
                ) {
                    ChatRoomState.recommendSource = 2
                    GameRecommendActivity.start(this, false)
                }
                return@Observer
            }
            ChatRoomState.recommendState = 3
            mBinding.layoutChatInput.ivGameRecommend.visibility = View.GONE
            if (needRecommend) {
                ToastUtils.show(this, "暂无好游推荐~")
            }
        }
    }

    /**
     * Sends the result to reloadNim once after a guest login, then back to setGroupInfo for later
     * results.
     */
    fun enterChartObserver(): Observer<EnterChartBean> = Observer { bean ->
        if (needReloadNim) {
            needReloadNim = false
            reloadNim(bean)
            return@Observer
        }
        setGroupInfo(bean)
    }

    /**
     * Ignored while finishing. A non-OK result with code 10001 inserts the returned member as an @
     * mention. An OK result for request 188 or 909 sends the first picked image to the current
     * team. super runs at the end except on the early returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (isFinishing) {
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == 10001) {
                val serializable = data?.getSerializableExtra("userInfo")
                if (serializable != null) {
                    chartInputModel.onAtMemberListener(serializable as MemberInfo, false)
                }
            }
        } else if (requestCode == 188 || requestCode == 909) {
            // Only the first selected item is used; the path must be non-empty and the file must
            // exist.
            val realPath = PictureSelector.obtainSelectorList(data)[0].realPath
            if (realPath == null || TextUtils.isEmpty(realPath) || !File(realPath).exists()) {
                ToastHelper.show("图片获取异常")
                return
            }

            if (TextUtils.isEmpty(NimManager.getInstance().account)) {
                ToastHelper.show("请登录")
                return
            }
            val file = File(realPath)

            val teamId = NimManager.getInstance().teamId
            if (teamId != null) {
                // Built as a team-session image message for NimManager's team; without a team id
                // nothing is sent.
                val message = MessageBuilder.createImageMessage(
                    teamId,
                    SessionTypeEnum.Team, file, file.name
                )
                NimManager.getInstance().sendMessage(message, object : RequestCallback<Void> {
                    // On success the adapter refreshes that message; failure and exception both
                    // show the same toast.
                    override fun onSuccess(param: Void?) {
                        (roomBinding.messageListView.adapter as? MessageAdapter)?.refreshMessage(message)
                    }

                    override fun onFailed(code: Int) {
                        ToastHelper.show("图片发送失败")
                    }

                    override fun onException(exception: Throwable?) {
                        ToastHelper.show("图片发送失败")
                    }
                })
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Countdown bookkeeping is reset, and the content view is set before super.onCreate so the
     * layout is already installed when the base class runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        lastTime = 0L
        pausedAt = 0L
        setContentView(mBinding.root)
        NimFloatViewHelper.instance.clearRequestSent()
        super.onCreate(savedInstanceState)
    }

    /**
     * destroyed is set first so the report scheduled here posts immediately, replacing the delayed
     * one onStop scheduled. Models, the keyboard popup and the title window are released;
     * removeViewImmediate takes the extra window down before the activity window goes. Global
     * listeners and the room type are cleared. The enter bean is cleared only when not switching
     * rooms, and floating views are dismissed unless switching.
     */
    override fun onDestroy() {
        destroyed = true
        scheduleOnlineTimeReport()
        QuestionHelper.instance.release()
        if (::keyboardHeightProvider.isInitialized) {
            keyboardHeightProvider.release()
        }
        if (chartReceiverModelIsInit()) {
            chartReceiverModel.registerObservers(this, false)
            chartReceiverModel.release()
        }
        if (::mWindow.isInitialized) {
            mWindow.removeViewImmediate(titleBinding.root)
        }

        ChatMediaHelper.release()

        NimManager.getInstance().setKickOutListener(null)
        NewAitMessageManager.setCurrentTid(null)
        NimManager.getInstance().setReceiveObserver(null)
        ChatRoomState.roomType = 0

        if (keepSession) NimManager.getInstance().setEnterChartBean(null)

        // Posted so the close event goes out after this destroy step returns.
        TaskUtils.post {
            EventBus.getDefault().post(true, "destroy_game_recommend_activity")
        }
        if (!ChatRoomState.isSwitchingRoom) NimFloatViewHelper.instance.dismissAll()
        ChatRoomState.isSwitchingRoom = false
        super.onDestroy()
    }

    /**
     * Event-bus handler for "nim_leave_room" on the main thread: leaves the room through the
     * receiver model when it exists, then finishes.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "nim_leave_room")
    private fun leaveRoom(msg: String) {
        if (::chartReceiverModel.isInitialized) {
            chartReceiverModel.leaveRoom()
        }
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Back first closes an open panel or keyboard and consumes the key; only a second
            // press reaches the default handling.
            if (::chartInputModel.isInitialized && chartInputModel.isPanelOrKeyboardVisible()) {
                chartInputModel.refreshPanel()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Acts only when the height changes. Heights above 100 count as open. With a background image,
     * the top bar's margin becomes 50 dp plus twice the status bar height when open, and the
     * status bar height when closed.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        val rect = Rect()
        mBinding.layoutChatInput.root.getWindowVisibleDisplayFrame(rect)

        val layoutParams = mBinding.rlTop.layoutParams as RelativeLayout.LayoutParams
        if (keyboardHeight != height) {
            if (height > 100) {
                // 键盘打开
                chartRoomViewModel.getKeyboardOpen().set(true)
                if (ChatRoomState.hasBackground) {
                    layoutParams.topMargin =
                        DensityUtils.dpToPx(50, this) +
                                BTApp.getStatusBarHeight(this) * 2
                    mBinding.rlTop.layoutParams = layoutParams
                }
            } else {
                chartRoomViewModel.getKeyboardOpen().set(false)
                if (ChatRoomState.hasBackground) {
                    layoutParams.topMargin = BTApp.getStatusBarHeight(this)
                    mBinding.rlTop.layoutParams = layoutParams
                }
            }
        }
        keyboardHeight = height
    }

    /**
     * A new intent for another room finishes this one and relaunches after finish has been called;
     * a room switch carried by an entry parcel is handled the same way. With no current team id,
     * or the same tid, the intent changes nothing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return

        val sessionId = NimManager.getInstance().teamId
        if (sessionId != null) {
            // 如果tid 不相同则finish 当前页面重新打开
            val intentTid = intent.getStringExtra(CHART_ID)
            if (intentTid != null && intentTid != sessionId) {
                finish()
                TaskUtils.post {
                    startByTid(this, intentTid)
                }
                return
            }

            // 如果聊天群切换引起的切换 则finish 当前页面重新打开
            val intentGroupInfo = intent.getParcelableExtra<EnterChartBean.DataList>("chart_info")
            if (intentGroupInfo != null && intentGroupInfo.tid != sessionId) {
                finish()
                TaskUtils.post {
                    start(this, intentGroupInfo, intent.getBooleanExtra("open_question", false))
                }
            }
        }
    }

    /**
     * Stops the countdown and stamps the pause time that onResume subtracts.
     */
    override fun onPause() {
        super.onPause()
        // 界面暂停 倒计时暂停
        CountdownManager.instance.start(0L, false, true)
        pausedAt = System.currentTimeMillis()
    }

    /**
     * Sets pan mode for the keyboard, cancels any pending online-time report so this span adds to
     * the same total, and restarts the span clock. Guests also get the delayed visitor step.
     */
    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (onlineTime != 0L) {
            TaskUtils.remove(onlineTimeReporter)
        }
        lastResumeTime = System.currentTimeMillis()

        if (NimManager.getInstance().isGuestLogin() && nimVisitorLoad) {
            TaskUtils.postDelayed(
                {
                    nimVisitorLoad = false
                    HomeJumpNimHelper.getInstance().setStep(3)
                },
                ResourceUtils.getInteger(R.integer.nim_visitor_load_time).toLong()
            )
        }

        // 扣除在后台停留的时间后继续倒计时
        if (lastTime > 0L) {
            // Resumes the countdown minus the time spent in the background (pausedAt is stamped in
            // onPause). A negative gap is clamped to 0. Example: lastTime 60000 and 15000 away
            // gives 45000. Both values share System.currentTimeMillis units.
            val elapsed = System.currentTimeMillis() - pausedAt
            val passed = if (elapsed >= 0L) elapsed else 0L
            CountdownManager.instance.start(lastTime - passed, true, false)
        }
    }

    override fun onStart() {
        super.onStart()
        GlobalNotificationManager.addInterceptor(globalNotificationCallback)
    }

    override fun onStop() {
        super.onStop()
        // Adds the foreground span: resumed at t and stopped at t + 120000 adds 120000 ms.
        onlineTime += System.currentTimeMillis() - lastResumeTime
        scheduleOnlineTimeReport()
        GlobalNotificationManager.removeInterceptor(globalNotificationCallback)
    }

    /**
     * Both banners consume every touch and pass it to dispatchTouchToViews, which decides what
     * gets it.
     */
    fun setTouchListeners() {
        titleBinding.topRedEnvelopeLayout.root.setOnTouchListener { _, event ->
            if (event != null) {
                dispatchTouchToViews(event)
            }
            true
        }
        titleBinding.topCommonRedEnvelopeLayout.root.setOnTouchListener { _, event ->
            if (event != null) {
                dispatchTouchToViews(event)
            }
            true
        }
    }

    /**
     * Exposure tracking for the recommendation card with card-style track data.
     */
    fun trackGameCard(gameCardBean: GetImGameCardBean.Data) {
        val trackData = createDownloadTrack()
        val root = mBinding.layoutGameRecommendCard.root
        ExposureTracker.track(root, trackData, null, gameCardBean.gameId, gameCardBean.gameName, null)
    }

    /**
     * Visitors leave visitor mode unless they tapped join, which already did; the open state is
     * cleared only when the slide-on-finish rule applies.
     */
    fun releaseNimSession() {
        if (NimManager.getInstance().isVisitor() && !isJoinGroupClicked) {
            NimManager.getInstance().exitVisitorMode()
        }
        if (NimManager.getInstance().shouldSlideOnFinish()) {
            NimManager.getInstance().clearOpenState()
        }
    }

    /**
     * Waits until resumed, and if the message list has no adapter yet, polls every 100 ms and then
     * waits 500 ms more before refreshing details for types 11 and 12. The cast requires the
     * adapter to be a MessageAdapter.
     */
    fun initNotify() {
        lifecycleScope.launchWhenResumed {
            var adapter: RecyclerView.Adapter<*>? = roomBinding.messageListView.adapter
            if (adapter == null) {
                // 等待消息列表的adapter初始化完成
                withContext(Dispatchers.IO) {
                    while (adapter == null) {
                        delay(100L)
                        adapter = roomBinding.messageListView.adapter
                    }
                }
                delay(500L)
            }
            (adapter as MessageAdapter).refreshRequestDetail(null, roomBinding.messageListView, listOf(11, 12))
        }

        // Vote updates refresh the whole message, or only the given position, when the adapter is
        // a MessageAdapter.
        NimVoteHelper.instance.messageLiveData.observe(this, Observer { message ->
            (roomBinding.messageListView.adapter as? MessageAdapter)?.refreshMessage(message)
        })

        NimVoteHelper.instance.intLiveData.observe(this, Observer<Int> { position ->
            (roomBinding.messageListView.adapter as? MessageAdapter)?.refreshRequestDetail(
                null, roomBinding.messageListView, listOf(position)
            )
        })

        // Each time scrolling stops, details for types 11 and 12 are refreshed for the visible
        // list.
        roomBinding.messageListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (roomBinding.messageListView.adapter as? MessageAdapter)?.refreshRequestDetail(
                        null, roomBinding.messageListView, listOf(11, 12)
                    )
                }
            }
        })
    }

    /**
     * The online row shows only with an IM login, and the visitor callback hides it; the user list
     * is then observed and loaded.
     */
    fun initOnLineUser(tid: String) {
        titleBinding.setShowOnline(NimManager.getInstance().isNimLogin())
        NimManager.getInstance().setVisitorCallback {
            titleBinding.setShowOnline(false)
        }
        chartRoomViewModel.getOnlineUsers().observe(this, onlineUsersObserver())
        chartRoomViewModel.loadOnlineUsers(tid)
    }

    /**
     * On success with users, this rebuilds the horizontal avatar row: taps are tracked, a long
     * press @-mentions the user (except yourself), and scrolling to the end opens the member list.
     * The active count is updated whenever data exists, even with no users. Failures show the
     * model's message.
     */
    fun onlineUsersObserver(): Observer<BaseDataModel<NimOnlineUserListBean?>> = Observer { model ->
        if (model.isSuccess()) {
            val data = model.data ?: return@Observer
            if (data.dataList.isNotEmpty()) {
                gameListAdapter = OnlineUserAdapter(data.dataList as ArrayList<NimOnlineUserBean>)
                titleBinding.rvOnlineUser.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                // The decoration is added only once, so repeated results do not stack spacing.
                if (titleBinding.rvOnlineUser.itemDecorationCount == 0) {
                    titleBinding.rvOnlineUser.addItemDecoration(OnlineUserDecoration())
                }
                titleBinding.rvOnlineUser.adapter = gameListAdapter
                gameListAdapter?.setOnItemClickListener { _, _, _ ->
                    ChatEventTracker.trackOnlineUserClick(
                        groupInfo?.roomId ?: "",
                        groupInfo?.roomName ?: ""
                    )
                }
                gameListAdapter?.setOnItemLongClickListener { _, _, position ->
                    val accid = data.dataList[position].accid
                    if (::chartReceiverModel.isInitialized && NimManager.getInstance().isNimLogin()) {
                        if (accid == NimManager.getInstance().account) {
                            ToastHelper.show("不能@自己")
                            return@setOnItemLongClickListener true
                        }
                        ChatEventTracker.trackOnlineUserAtClick(
                            groupInfo?.roomId ?: "",
                            groupInfo?.roomName ?: ""
                        )
                        ReceiverUtil.getInstance().getUserInfo(accid)
                            ?.let { chartReceiverModel.buildMemberInfoFor(chartReceiverModel.teamId, it) }
                            ?.let { chartInputModel.onAtMemberListener(it, false) }
                    }
                    true
                }
                // Old scroll listeners are cleared so repeated results do not open the member list
                // several times.
                titleBinding.rvOnlineUser.clearOnScrollListeners()
                titleBinding.rvOnlineUser.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // 滑到末尾时打开群成员列表
                        if (recyclerView.computeHorizontalScrollExtent() + recyclerView.computeHorizontalScrollOffset()
                            >= recyclerView.computeHorizontalScrollRange() && dx > 0
                        ) {
                            // The end test: extent 400 plus offset 600 reaches range 1000, and
                            // with rightward dx this opens the member list.
                            ChatEventTracker.trackOnlineUserScrollEnd(
                                groupInfo?.roomId ?: "",
                                groupInfo?.roomName ?: ""
                            )
                            NimGroupMemberActivity.start(
                                this@ChartRoomActivity, 1, groupInfo?.tid ?: "", groupInfo?.roomName ?: "", groupInfo?.sessionType ?: 0
                            )
                        }
                    }
                })
                titleBinding.setIsEmpty(false)
            }
            titleBinding.tvActiveCount.text = "${data.onlineTotal}人活跃"
        } else {
            showErrorMsg(model.message)
        }
    }

    /**
     * Handles red envelope system messages only (custom type 3). States 1 and 2 update the
     * progress of the current envelope when its id matches and it is type 1 or 2, capped at the
     * goal like the banner. State 3 reloads the list with the gate at 1, so the claimable-now path
     * is skipped on that reload.
     */
    fun sysMsgObserver(): Observer<SysMsgBean> = Observer { bean ->
        if (bean != null && bean.sys_custom_type == 3) {//是红包消息
            LogUtils.error(TAG, "收到系统自定义消息")
            val sysCustomData = bean.sys_custom_data

            if (sysCustomData is RedEnvelopeStatusNotificationBean) {
                when (sysCustomData.state) {
                    1, 2 -> {
                        val redEnvelope = currentRedEnvelopeInfo
                        if (redEnvelope != null && redEnvelope.id == sysCustomData.id &&
                            (redEnvelope.type == 1 || redEnvelope.type == 2)
                        ) {
                            var progress = "${sysCustomData.numberCount}/${redEnvelope.pollingCondition}"
                            if (sysCustomData.numberCount > redEnvelope.pollingCondition) {
                                progress = "${redEnvelope.pollingCondition}/${redEnvelope.pollingCondition}"
                            }
                            titleBinding.topRedEnvelopeLayout.tvProgress.text = progress
                            titleBinding.topRedEnvelopeLayout.tvCountdown.text = progress
                        }
                    }
                    // 红包领取已结束
                    3 -> {
                        val dataList = groupInfo
                        if (dataList != null) {
                            reportRedEnvelopeListType = 1
                            chartRoomViewModel.loadRedEnvelopeList(dataList.tid)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores each remaining time so onResume can continue from it. A positive time that has not
     * run out is formatted into the countdown; anything else hides the text and stops the timer.
     */
    fun timeObserver(): Observer<DataOfTime> = Observer { dataOfTime ->
        lastTime = dataOfTime.time
        if (!dataOfTime.outTime && dataOfTime.time > 0L) {
            titleBinding.topRedEnvelopeLayout.tvCountdown.text =
                TimeFormatUtils.formatCountdown(dataOfTime.time, false)
        } else {
            titleBinding.topRedEnvelopeLayout.tvCountdown.visibility = View.GONE
            // 关闭计时器
            CountdownManager.instance.start(0L, false, true)
        }
    }

    fun redEnvelopeTopHeightObserver(): Observer<Int> = Observer { height ->
        runOnUiThread {
            // Adds an 8 dp gap when the height is positive: 100 px at density 2 gives 116 px. Zero
            // or negative values are used as they come, and both banners get the same spacer.
            val spaceHeight = if (height > 0) height + DensityUtils.dpToPx(8, this) else height
            titleBinding.topRedEnvelopeLayout.viewSpace.layoutParams.height = spaceHeight
            titleBinding.topRedEnvelopeLayout.viewSpace.requestLayout()
            titleBinding.topCommonRedEnvelopeLayout.viewSpace.layoutParams.height = spaceHeight
            titleBinding.topCommonRedEnvelopeLayout.viewSpace.requestLayout()
        }
    }

    /**
     * Caches every result; when floating views may not show yet, the cache lets
     * showRedEnvelopeTips draw it later.
     */
    fun redEnvelopeTipsObserver(): Observer<TopRedEnvelopeTipsBean?> = Observer { topRedEnvelopeTipsInfo ->
        topRedEnvelopeTipsBean = topRedEnvelopeTipsInfo
        if (NimFloatViewHelper.instance.canShow()) {
            showTopRedEnvelopeTips(topRedEnvelopeTipsInfo)
        }
    }

    /**
     * Requires login. Status 0 shows the delisted toast. Otherwise only reserve 2 acts, tracking
     * the click and calling reserveGame with 1; other reserve values return without a request.
     */
    fun onReserveClick(gameCardBean: GetImGameCardBean.Data) {
        if (!UserUtils.checkLogin(this)) return
        // 已下架不可预约
        val status = gameCardBean.status
        if (status == null || status != 0) {
            val reserve = gameCardBean.reserve
            if (reserve != null && reserve == 2) {
                //取消预约按钮点击上报
                ChatEventTracker.trackReserveClick(
                    gameCardBean.gameId ?: 0,
                    gameCardBean.gameName,
                    NimManager.getInstance().roomId,
                    "1",
                    "2",
                    NimManager.getInstance().roomName
                )

                gameCardBean.gameId?.let {
                    chartRoomViewModel.reserveGame(it, 1)
                }
            }
            return
        }
        ToastUtils.show(this, "该游戏已下架")
    }
}
