/*
 * Shows a game's detail page. initViewProperty reads gameId, tracking data, the auto-download flag
 * and optional growing fields from the intent. initData attaches observers and then asks
 * GameDetailInfoVM for the detail and GameInfoVM for the download tips. The detail result fills
 * the header, builds the tabs once, binds the download button and may click it for auto-download.
 * The tips result updates the counter and restarts a tips loop in lifecycleScope. All companion
 * entry points end in createIntent.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ActivityGameInfoBinding
import com.dalsalor.yiyuan.dialog.CompleteNewUserTaskDialog
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.fragment.CommentFragment
import com.dalsalor.yiyuan.main.game.fragment.CommunityFragment
import com.dalsalor.yiyuan.main.game.fragment.GameInfoFragment
import com.dalsalor.yiyuan.main.game.fragment.ToolboxFragment
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.dalsalor.yiyuan.manager.NewUserGiftManager
import com.dalsalor.yiyuan.manager.UserManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.dalsalor.yiyuan.utils.extension.setReverse
import app.base.core.download.style.listener.DownButtonStyle
import tsch.stech.qtech.util.DownloadStatus
import tsch.stech.qtech.util.LoginStateManager

/**
 * 游戏详情：顶部游戏信息、详情/评论/工具箱/社区四个页签、底部下载按钮
 *
 * 由 [start]/[launch]/[jump] 打开，intent 里带 gameId、下载埋点 key_download_track，
 * 可选 autoDownload（打开后直接开始下载）。
 */
class GameInfoActivity : BaseActivity() {

    /**
     * Inflated in onCreate before anything else touches the views.
     */
    lateinit var binding: ActivityGameInfoBinding

    /**
     * Both view models are scoped to this activity through viewModels.
     */
    private val detailVM: GameDetailInfoVM by viewModels()

    private val infoVM: GameInfoVM by viewModels()

    /**
     * Becomes -1 when the intent has no gameId, and initData then finishes the page.
     */
    var gameId: Int = 0

    /** 当前游戏详情，加载成功前为空 */
    var dataBean: GameInfoResult.DataBean? = null

    /**
     * Set from each successful detail result.
     */
    var gameName: String = ""

    /** 进入游戏群的入口类型（埋点用） */
    var entranceType: Int = 1

    /** 下载人数，提示轮播时递增 */
    var downloadTotal: Int = 0

    /** 上次所在的页签 */
    var lastTabPosition: Int = 0

    /** 工具箱弹出提示的文本，看过后记为已读 */
    var currPopText: String = ""

    /**
     * Non-null once the new-user dialog has been shown, which keeps a later gift emission from
     * opening a second one.
     */
    var newUserTaskDialog: Dialog? = null

    /**
     * Read from the intent and passed to the download button.
     */
    private var trackData: TrackData? = null

    /**
     * Built only when the intent carries the growing event type extra.
     */
    private var growingData: GrowingData? = null

    /**
     * Cleared on first use, so later detail results do not click the button again.
     */
    private var autoDownload = false

    /**
     * Cancelled before each new loop starts, so at most one tips loop runs.
     */
    private var tipsJob: Job? = null

    /**
     * Kept so a waiting login observer can be detached, whether it is replaced or has already
     * fired.
     */
    private var loginObserver: Observer<Any?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityGameInfoBinding.inflate(layoutInflater)
        // The content view is set before super.onCreate, so binding is ready by the time the
        // superclass's onCreate runs.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        gameId = intent.getIntExtra(KEY_GAME_ID, -1)
        trackData = intent.getParcelableExtra(KEY_TRACK)
        autoDownload = intent.getBooleanExtra(KEY_AUTO_DOWNLOAD, false)
        // The event type is required. The sub type defaults to 0, and the id and name default to
        // empty strings.
        growingData = intent.getStringExtra(KEY_GROWING_TYPE)?.let {
            GrowingData(
                intent.getIntExtra(KEY_GROWING_SUB_TYPE, 0),
                it,
                intent.getStringExtra(KEY_GROWING_ID).orEmpty(),
                intent.getStringExtra(KEY_GROWING_NAME).orEmpty()
            )
        }
        binding.gameinfoTopBar.back.setOnClickListener { finish() }
        binding.linearLayoutBottom.setOnClickListener(
            DebouncedClickListener(binding.linearLayoutBottom, 800L, this)
        )
        // Stays visible until the first detail result arrives, whether or not that result
        // succeeds.
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun initData() {
        // 没有游戏 id 的详情页没有可显示的内容
        if (gameId <= 0) {
            finish()
            return
        }
        detailVM.data.observe(this) { onGameDetail(it) }
        infoVM.gameInfoDownLoadTips.observe(this) { result ->
            val tips = result?.data ?: return@observe
            downloadTotal = tips.downloadTotal
            binding.layoutDownload.layoutDownloadTips.tipsView.setTips(tips.userList)
            // For example, a total of 1234 shows as "x1234".
            binding.layoutDownload.layoutDownloadTips.tvDownloadCount.text = "x$downloadTotal"
            // Restarts the loop for every new tips result.
            startTipsLooper()
        }
        // Both requests are sent only after the observers are attached.
        detailVM.getGameDetail(this, gameId)
        infoVM.getDownLoadTipsData(gameId)
        // A download from this page completes the new-user task (as the home card's 领取 shows): its red packet is offered here
        var taskOpen = false
        NewUserGiftManager.instance.getGift().observe(this) { gift ->
            if (gift == null || gift.isGet) return@observe
            if (gift.downStatus != 2) taskOpen = true
            else if (taskOpen && newUserTaskDialog == null) {
                // The amount comes from bigGiftTotal when isBig is 1, and from normalGiftTotal
                // otherwise.
                val money = if (gift.isBig == 1) gift.bigGiftTotal else gift.normalGiftTotal
                newUserTaskDialog = CompleteNewUserTaskDialog(this, money, ShowNewUserGiftAction(this, money)).apply { show() }
            }
        }
    }

    private fun onGameDetail(result: GameInfoResult?) {
        // Hidden for every result, including failures.
        binding.loadingLayout.visibility = View.GONE
        val data = result?.data
        // A non-zero code counts as failure and keeps the previous dataBean and views.
        if (result == null || result.code != 0 || data == null) return
        dataBean = data
        gameName = data.gameName
        binding.gameinfoInfo.title.text = data.gameName
        binding.gameinfoInfo.tvGameVersionNumber.text = data.version
        if (data.gameIcon.isNotEmpty()) {
            Glide.with(this).load(data.gameIcon).into(binding.gameinfoInfo.imageView)
        }
        // Tabs are built only once, so later results only refresh the header and the download
        // button.
        if (binding.viewPager.adapter == null) {
            setupTabs(data)
        }
        bindDownload(data)
        if (autoDownload) {
            autoDownload = false
            // Runs after dataBean is set, so performDownGame goes past its null check.
            performDownGame("自动下载")
        }
    }

    private fun setupTabs(data: GameInfoResult.DataBean) {
        val titles = listOf("详情", "评论", "工具箱", "社区")
        val fragments = listOf<Fragment>(
            GameInfoFragment.newInstance(gameId),
            // the comments tab takes the game's name, score and id (its "restore page") for its write-review button
            CommentFragment.newInstance(gameId).apply { setGameName(data.gameName); setGameInfo(data); setRestorePage(gameId) },
            ToolboxFragment.newInstance(data.gameName, gameId),
            CommunityFragment()
        )
        // A limit of four keeps all four pages alive while switching tabs.
        binding.viewPager.offscreenPageLimit = fragments.size
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state.
        binding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        // The tab labels come from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        SetCurrentTabAction(this).invoke()
    }

    /** 底部按钮：已有下载记录时显示其进度；预约类游戏为预约/已预约（已下架），其余用详情数据建下载记录 */
    private fun bindDownload(data: GameInfoResult.DataBean) {
        // Returns true, and sets the label from DownloadStatus.fromCode, only for states 9, 10 and
        // 16. For every other state it returns false.
        val reserveStyle = DownButtonStyle { state, _, _, text, _ ->
            (state == 9 || state == 10 || state == 16).also { if (it) text.text = DownloadStatus.fromCode(state).des }
        }
        // The last lambda fills the download entity: key becomes downloadUrl and the growing
        // fields are copied over. An eventId such as "42" becomes 42, and a non-numeric one
        // becomes 0.
        binding.downloadButton.setReverse(data.gameId, { _, _, _ -> }, trackData, gameInfo = data, buttonStyle = reserveStyle) { entity ->
            entity.key = data.downloadUrl
            growingData?.let {
                entity.subType = it.downloadSubType
                entity.pagerName = it.downloadEventType
                entity.eventName = it.downloadEventName
                entity.eventId = it.downloadEventId.toIntOrNull() ?: 0
            }
        }
    }

    /** 开始下载当前游戏：与点击底部下载按钮相同 */
    fun performDownGame(msg: String) {
        // Does nothing until a detail result has loaded.
        if (dataBean == null) return
        binding.downloadButton.performClick()
    }

    private fun startTipsLooper() {
        tipsJob?.cancel()
        tipsJob = lifecycleScope.launch {
            // lifecycleScope cancels the job when the activity is destroyed, and isActive then
            // ends the loop.
            while (isActive) {
                looperPosition()
            }
        }
    }

    /** 当前是否在详情页签 */
    fun isInfoTab(): Boolean = binding.viewPager.currentItem == 0

    /** 进入该游戏的群聊 */
    fun clickEnterRoom() {
        NimEnterHelper.openGamersCircle(
            this,
            JumpEnterBean.create(gameId, 1, 1, NimEnterSourceType.GAME_INFO)
        )
    }

    /** 显示或隐藏进群入口上的提示 */
    fun updateEnterGroupTips(show: Boolean) {
        binding.linearLayoutMiddle.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hidePopView() {
        binding.newGameSubAttention.root.visibility = View.GONE
    }

    /** 领取新人礼包，结果由 [NewUserGiftObserver] 处理 */
    @Suppress("UNCHECKED_CAST")
    fun showNewUserGift(money: Long) {
        // An unchecked cast, so the observer is typed against BaseDataModel<Any?>.
        val result = NewUserGiftManager.instance.postDrawGift() as LiveData<BaseDataModel<Any?>>
        // The observer is given the LiveData itself as well as the activity and the amount.
        result.observe(this, NewUserGiftObserver(result, this, money))
    }

    /** 未登录时等登录后再领新人礼包 */
    fun observeLoginStatus(money: Long) {
        val state = LoginStateManager.instance.getState()
        // Removes any earlier waiting observer, so only the latest amount is claimed.
        loginObserver?.let { state.removeObserver(it) }
        val observer = FunctionObserver { user ->
            if (user != null && UserManager.getInstance().isLogin()) {
                loginObserver?.let { state.removeObserver(it) }
                loginObserver = null
                showNewUserGift(money)
            }
        }
        loginObserver = observer
        state.observe(this, observer)
    }

    override fun onPause() {
        super.onPause()
        // Records the tab showing when the page is paused.
        lastTabPosition = binding.viewPager.currentItem
    }

    companion object {
        const val KEY_GAME_ID = "gameId"
        const val KEY_TRACK = "key_download_track"
        const val KEY_AUTO_DOWNLOAD = "autoDownload"
        /**
         * Written only by the push overload of launch.
         */
        const val KEY_ACTION_TYPE = "actionType"
        private const val KEY_GROWING_SUB_TYPE = "growing_sub_type"
        private const val KEY_GROWING_TYPE = "growing_event_type"
        private const val KEY_GROWING_ID = "growing_event_id"
        private const val KEY_GROWING_NAME = "growing_event_name"

        /**
         * Every launch, start and jump overload builds its intent here.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            gameId: Int,
            growingData: GrowingData?,
            autoDownload: Boolean,
            trackData: TrackData?
        ): Intent = Intent(context, GameInfoActivity::class.java).apply {
            putExtra(KEY_GAME_ID, gameId)
            putExtra(KEY_AUTO_DOWNLOAD, autoDownload)
            // Tracking and growing extras are written only when present. Without them,
            // initViewProperty reads trackData and growingData as null.
            trackData?.let { putExtra(KEY_TRACK, it) }
            growingData?.let {
                putExtra(KEY_GROWING_SUB_TYPE, it.downloadSubType)
                putExtra(KEY_GROWING_TYPE, it.downloadEventType)
                putExtra(KEY_GROWING_ID, it.downloadEventId)
                putExtra(KEY_GROWING_NAME, it.downloadEventName)
            }
            // A context that is not an Activity has no task to start in, so the intent gets
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        @JvmStatic
        fun launch(context: Context, gameId: Int, growingData: GrowingData?, autoDownload: Boolean, trackData: TrackData?) {
            context.startActivity(createIntent(context, gameId, growingData, autoDownload, trackData))
        }

        @JvmStatic
        fun launch(context: Context, gameId: Int, growingData: GrowingData?, trackData: TrackData?) =
            launch(context, gameId, growingData, false, trackData)

        @JvmStatic
        fun launch(context: Context, gameId: Int, autoDownload: Boolean, trackData: TrackData?) =
            launch(context, gameId, null, autoDownload, trackData)

        @JvmStatic
        fun launch(context: Context, gameId: Int, trackData: TrackData?) =
            launch(context, gameId, null, false, trackData)

        /** 推送打开详情，actionType 随 intent 带上 */
        @JvmStatic
        fun launch(context: Context, gameId: Int, actionType: Int, growingData: GrowingData?, trackData: TrackData?) {
            context.startActivity(
                createIntent(context, gameId, growingData, false, trackData).putExtra(KEY_ACTION_TYPE, actionType)
            )
        }

        /**
         * The start, jump, startWithTrack, launchWithGrowing and startWithGrowingData overloads
         * all forward to launch. Unless an overload passes them, autoDownload is false and
         * growingData is null.
         */
        @JvmStatic
        fun start(context: Context, gameId: Int, trackData: TrackData?) = launch(context, gameId, trackData)

        @JvmStatic
        fun start(context: Context, gameId: Int, growingData: GrowingData?, trackData: TrackData?) =
            launch(context, gameId, growingData, false, trackData)

        @JvmStatic
        fun jump(context: Context, gameId: Int, trackData: TrackData?) = launch(context, gameId, trackData)

        @JvmStatic
        fun jump(context: Context, gameId: Int, autoDownload: Boolean, trackData: TrackData?) =
            launch(context, gameId, null, autoDownload, trackData)

        @JvmStatic
        fun jump(context: Context, gameId: Int, growingData: GrowingData?, trackData: TrackData?) =
            launch(context, gameId, growingData, false, trackData)

        @JvmStatic
        fun startWithTrack(context: Context, gameId: Int, autoDownload: Boolean, trackData: TrackData?) =
            launch(context, gameId, null, autoDownload, trackData)

        @JvmStatic
        fun launchWithGrowing(context: Context, gameId: Int, growingData: GrowingData?, trackData: TrackData?) =
            launch(context, gameId, growingData, false, trackData)

        @JvmStatic
        fun startWithGrowingData(context: Context, gameId: Int, growingData: GrowingData?, trackData: TrackData?) =
            launch(context, gameId, growingData, false, trackData)
    }
}
