/*
 * Runs a cloud try-play session for an AppCompatActivity. It initializes CloudSdk once a user is
 * logged in, asks CloudTryPlayViewModel for start data, and then either shows a queue dialog or
 * logs into the SDK and starts the remote game in CloudPlayerActivity. While the game runs, it
 * fills the SDK's float menu layout with exit, service and download buttons, a remaining-time
 * countdown that CloudHeartBeatManager can restart, and download progress pushed in through
 * onDownloadProgress. SDK messages and payment requests arrive through the ICloudSdkListener
 * callbacks and become dialogs, toasts or external intents. As an observer of the activity's
 * lifecycle, it releases the SDK, timer and session when the activity is destroyed.
 */
package com.dalsalor.yiyuan.main.cloudGame

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.RoundImageView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.cloud.CloudTypeBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.tryPlay.TryPlayStartData
import com.dalsalor.yiyuan.enums.SQCloudUserType
import com.dalsalor.yiyuan.main.cloud.CustomizeLoadingView
import com.dalsalor.yiyuan.main.web.pay.PayWeChatActivity
import com.dalsalor.yiyuan.manager.UserManager
import tsch.stech.qtech.util.ActivityStack as ActivityUtils
import tsch.stech.qtech.util.LoginHelper as AppUtils
import app.core.common.util.StringChecks as StringUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import tsch.stech.qtech.case_.cloud.CloudLifecycleListener
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import tsch.stech.qtech.util.AppLogUtil as YYLog
import com.bumptech.glide.Glide
import com.nbc.acsdk.widget.PermissionListener
import com.sq.sdk.cloudgame.CloudSdk
import com.sq.sdk.cloudgame.DialogUIConfig
import com.sq.sdk.cloudgame.FloatUIConfig
import com.sq.sdk.cloudgame.ICloudSdkListener
import com.sq.sdk.cloudgame.LoadingUIConfig
import com.sq.sdk.cloudgame.SPlatform
import com.sq.sdk.cloudgame.SdkConfig
import com.sq.sdk.cloudgame.StartConfig
import com.sq.sdk.cloudgame.ui.CloudPlayerActivity
import com.norteria.webgame.util.PackUtils
import com.norteria.yiyuan.R
import java.lang.ref.WeakReference
import org.json.JSONObject
import com.dalsalor.yiyuan.main.cloudGame.CloudGameLogger as CloudLogger
import org.simple.eventbus.EventBus
import core.common.lib.tools.support.CustomerServiceHelper
import toast.ToastUtils

/**
 * The activity is held only through a WeakReference, so each use goes through activityRef.get()
 * and quietly does nothing once the activity has been collected; the view model delegate is scoped
 * to that same activity.
 */
class CloudGameHelper(activity: AppCompatActivity) : ICloudSdkListener, DefaultLifecycleObserver {

    private val activityRef = WeakReference(activity)
    private val tryPlayViewModel: CloudTryPlayViewModel by activity.viewModels()
    private var contextRef: WeakReference<Context>? = null
    private var gameData: GameInfoResult.DataBean? = null
    /**
     * Last download status passed in. refreshDownloadButton maps 0, 1, 2, 3 and 7 to labels and
     * icons, and a value of 2 makes a download click set installRequested.
     */
    private var downloadStatus = 0
    /**
     * Root of the SDK float menu, set on the first clickedView callback and cleared on exit; while
     * it is null, progress and status updates leave the UI alone.
     */
    private var rootView: View? = null
    /**
     * Updated from the view model's heartBeatInterval. Only the value held when playCloudGame runs
     * is handed to CloudHeartBeatManager.startHeartBeat, so it is still 0 if no nonzero interval
     * has arrived by then.
     */
    private var heartBeatTime = 0
    /**
     * True while the remaining-time countdown runs. It blocks a second non-forced startTimer, and
     * it gates the GGSMD finish and pause reports in onDownloadProgress.
     */
    private var isTimerRunning = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Lets observeViewModel add its LiveData observers once, even when startTryPlay is called
     * several times.
     */
    private var initialized = false
    /**
     * A view whose root holds tv_remaining_time. onHeartBeatTimeChanged also needs it to restart
     * the countdown, and does nothing until startTimer has set it.
     */
    private var timerViewRef: WeakReference<View>? = null
    /**
     * Taken from the start data after a successful SDK login, but only when non-empty; it is sent
     * back in stopTryPlay.
     */
    private var deviceUuid = ""
    private var dialogHelper: CloudGameDialogHelper = CloudGameDialogHelper.instance

    companion object {
        /**
         * Shared by all instances. onMessage sets it when status 5021012 arrives, and nothing in
         * this class clears it.
         */
        var heartBeatTimeout = false

        /**
         * Shared by all instances. startDownloadFlow sets it when download is clicked while
         * downloadStatus is 2, and nothing in this class resets it.
         */
        var installRequested = false
    }

    /**
     * Values of payType in the payment JSON: 1 for AliPay and 2 for WeChat. handlePayment ignores
     * any other value.
     */
    enum class PayType(val value: Int) {
        AliPay(1), WeChat(2)
    }

    /** 初始化云游戏 **/
    init {
        // Registering here ties release() to the activity's onDestroy.
        activityRef.get()?.lifecycle?.addObserver(this)//监听生命周期
        // release() stops the session started here.
        CloudGameSession.getInstance().start()
    }

    // 初始化云游戏Sdk，仅在已登录时进行
    fun initCloudSdk(context: Context?, initCallback: (Int) -> Unit) {
        logMessage("initCloudSdk")
        if (context == null) {
            return
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            return
        }
        CloudConfigHelper.loadCloudConfig { config: CloudTypeBean ->
            try {
                val sdkConfig = SdkConfig.Builder(SdkConfig.CloudEnv.SQC)
                    .setSupportH265(true)
                    .setEnableLog(true)
                    .enableStretch(true)
                    .setPermissionCheck(false)
                    .setCloudType(config.suQiCloudType)
                    .setBusinessInfo(config.suQiBusinessInfo)
                    .setPlatform(SPlatform.PlatformType.CPC)
                    .setSdkInitListener(InitListenerAdapter(initCallback))
                    .create()
                CloudSdk.getInstance().init(context, sdkConfig)
            } catch (e: Exception) {
                logMessage("init CloudSdk failed, exception: ${e.message}")
            }
        }
    }

    /**
     * Stores the game and its download status for later UI updates and reports, then requests
     * start data. The result comes back through the tryPlayStartData observer and continues in
     * setupCloudGameConfig. The queue dialog's callback reports a download click with true,
     * whereas the float menu's download button reports false.
     */
    fun startTryPlay(
        gameData: GameInfoResult.DataBean,
        downloadStatus: Int,
        userType: SQCloudUserType = SQCloudUserType.NORMAL
    ) {
        logMessage("startTryPlay: gameId=${gameData.gameId}, userType=${userType}, downloadStatus=$downloadStatus")
        this.gameData = gameData
        this.downloadStatus = downloadStatus
        // The id becomes a String here and is turned back into an Int in requestTryPlay.
        gameData.gameId.let { gameId ->
            requestTryPlay(gameId.toString(), userType)
            observeViewModel()
            dialogHelper.queueCallback = {
                getViewModel().reportDownloadClick(true)
            }
        }
    }

    /** 取消试玩请求 **/
    fun cancelTryPlayRequest() {
        getViewModel().unQueueTryPlayGame()
    }

    // 更新下载状态并刷新悬浮面板
    fun updateDownloadStatus(downloadStatus: Int) {
        this.downloadStatus = downloadStatus
        rootView?.let {
            bindClickListeners(it)
            refreshDownloadButton(it)
            postCollapsePanel(it)
        }
    }

    // 请求试玩配置
    private fun requestTryPlay(gameId: String, userType: SQCloudUserType) {
        val model = getViewModel()
        model.startTryPlay(gameId.toInt(), userType)
    }

    // 打开客服
    private fun openCustomerService(cloudPlayerInfoLayout: View) {
        // Posted so it runs after the current click has been handled. It prefers the activity as
        // context and falls back to the view's context once the activity has been collected.
        cloudPlayerInfoLayout.post {
            CustomerServiceHelper.open(activityRef.get() ?: cloudPlayerInfoLayout.context, "", 0)
            GGSMD.cloudTryPlayServiceClick(gameData?.gameId, gameData?.gameName)
            CloudGameSession.setServiceOpened(true)
        }
    }

    // 下载状态监听
    fun onDownloadProgress(
        progress: Long,
        total: Long,
        status: Int
    ) {
        // The text and icon update only once the float menu root exists. The GGSMD reports for
        // status 2 and status 7 are sent only while isTimerRunning is true.
        rootView?.let {
            val progressValue = calculateProgress(progress, total)
            updateDownloadText(it, status, progressValue)
            updateDownloadIcon(it, status)
        }
        if (!isTimerRunning) {
            return
        }
        when (status) {
            2 -> GGSMD.cloudTryPlayDownloadFinish(gameData?.gameId, gameData?.gameName)
            7 -> GGSMD.cloudTryPlayDownloadPause(gameData?.gameId, gameData?.gameName)
        }
    }

    // 设置根视图
    private fun setRootView(cloudPlayerInfoLayout: View) {
        // Keeps the window root rather than the clicked view, so every menu id can be found from
        // it later.
        rootView = cloudPlayerInfoLayout.rootView
    }

    // 收起悬浮小球
    private fun postCollapsePanel(cloudPlayerInfoLayout: View) {
        // Simulates two clicks, in order, on the listeners that bindClickListeners must already
        // have set. Each handler posts its own runnable, so the showFloatPanel state wins: the
        // space view and the custom float view end up gone and the ctrl float button visible.
        val rootView = cloudPlayerInfoLayout.rootView
        rootView.post {
            rootView.findViewById<View>(R.id.sq_cloudplay_ctrl_panel_float).performClick()
            rootView.findViewById<View>(R.id.ll_close_panel).performClick()
        }
    }

    // 计算下载进度
    private fun calculateProgress(progress: Long, total: Long): Double {
        // Returns a percentage, and a total of 0 gives 0.0 instead of dividing by zero. For
        // example, progress 512 with total 2048 gives 25.0.
        return if (total == 0L) 0.0 else (progress.toDouble() / total) * 100
    }

    // 更新下载文本
    private fun updateDownloadText(view: View, status: Int, progress: Double) {
        // Status 1 formats the percentage into the downloading string and tints the text; 0, 2 and
        // 7 each have their own string, and any other status uses the default.
        val tvStatus = view.findViewById<TextView>(R.id.tv_download)
        val text = when (status) {
            0 -> tvStatus.context.getString(R.string.cloud_brironor_download_status_normal)
            1 -> tvStatus.context.getString(
                R.string.cloud_brironor_download_status_downloading,
                progress
            )
            2 -> tvStatus.context.getString(R.string.cloud_brironor_download_status_finish)
            7 -> tvStatus.context.getString(R.string.cloud_brironor_download_status_pause)
            else -> tvStatus.context.getString(R.string.cloud_brironor_download_status_default)
        }
        tvStatus.text = text
        tvStatus.setTextColor(
            ResExpFun.getColor(
                if (status == 1) R.color.color_29bccc else R.color.white
            )
        )
    }

    // 更新下载图标
    private fun updateDownloadIcon(view: View, status: Int) {
        // Shows the pause icon while downloading (1), the continue icon when paused (7) and the
        // plain download icon otherwise; the tint follows the same rule as the text.
        val ivDownload = view.findViewById<ImageView>(R.id.iv_download)
        val iconResId = when (status) {
            1 -> R.drawable.ic_cloud_download_pause
            7 -> R.drawable.ic_cloud_download_continue
            else -> R.drawable.ic_cloud_download
        }
        ivDownload.setImageResource(iconResId)
        ivDownload.setColorFilter(
            ResExpFun.getColor(
                if (status == 1) R.color.color_29bccc else R.color.white
            )
        )
    }

    // 设置定时器
    private fun startTimer(seconds: Int, remainingTime: View, force: Boolean = false) {
        // Without force, a running countdown is kept as it is; the heartbeat path passes force to
        // restart it. Ticks come every second, counting down from seconds * 1000 ms, so 300 gives
        // a first tick showing about 05:00.
        if (isTimerRunning && !force) {
            return
        }
        timerViewRef = WeakReference(remainingTime)
        // The old timer must be cancelled before it is replaced, or both would keep writing the
        // same TextView.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timerViewRef?.get()?.let { view ->
                    val formattedTime = formatRemainingTime(millisUntilFinished)
                    view.rootView.findViewById<TextView>(R.id.tv_remaining_time).text = formattedTime
                    // Each tick compares the formatted time with a string resource to decide when
                    // to show the download tip.
                    showRemainingTipDialog(formattedTime)
                }
            }

            override fun onFinish() {
                timerViewRef?.get()?.let { view ->
                    view.rootView.findViewById<TextView>(R.id.tv_remaining_time).text =
                        BTApp.getContext().getString(R.string.cloud_brironor_remaining_time_default)
                    isTimerRunning = false
                }
            }
        }.start()
        isTimerRunning = true
    }

    // 悬浮小球
    private fun showFloatBall(view: View, float: View) {
        // Expands the menu: the space view and the custom float view become visible and the tapped
        // float button is hidden. The listeners are rebound right away, not in the posted
        // runnable.
        view.post {
            view.callOnClick()
            view.findViewById<View>(R.id.cloud_player_space_view).apply { visibility = View.VISIBLE }
            view.findViewById<View>(R.id.rl_custom_float_view).apply { visibility = View.VISIBLE }
            float.visibility = View.GONE
        }
        bindClickListeners(float)
    }

    // 悬浮面板
    private fun showFloatPanel(view: View) {
        // Collapses the menu back to the ctrl float button. Both the close button and a tap on the
        // empty space view call it.
        view.post {
            view.callOnClick()
            view.findViewById<View>(R.id.cloud_player_space_view).apply { visibility = View.GONE }
            view.findViewById<View>(R.id.sq_cloudplay_ctrl_panel_float).apply { visibility = View.VISIBLE }
            view.findViewById<View>(R.id.rl_custom_float_view).apply { visibility = View.GONE }
        }
    }

    // 绑定悬浮小球按钮点击事件
    private fun bindClickListeners(container: View) {
        // Every lookup goes through the root view, so any view in the menu hierarchy can be passed
        // in. setOnClickListener replaces earlier listeners, so repeated calls do not stack
        // handlers. If the root lacks one of these ids, the call throws NullPointerException.
        val view = container.rootView
        view.findViewById<View>(R.id.ll_exit).setOnClickListener {
            logMessage("click exit")
            exitTryPlay(0)
        }
        view.findViewById<View>(R.id.ll_service).setOnClickListener {
            logMessage("click service")
            openCustomerService(view)
        }
        view.findViewById<View>(R.id.ll_download).setOnClickListener {
            logMessage("click download")
            startDownloadFlow(view)
        }
        // 点击悬浮小球
        view.findViewById<View>(R.id.sq_cloudplay_ctrl_panel_float).setOnClickListener {
            logMessage("click float ball")
            showFloatBall(view, it)
        }
        // 关闭悬浮面板
        view.findViewById<View>(R.id.ll_close_panel).setOnClickListener {
            logMessage("click close panel")
            showFloatPanel(view)
        }
        // 点击空白处，收起悬浮面板
        view.findViewById<View>(R.id.cloud_player_space_view).setOnClickListener {
            logMessage("click space view")
            showFloatPanel(view)
        }
    }

    /**
     * Reports the click to the view model, then posts an EventBus event with value 1 under the tag
     * start_download_form_cloud. When downloadStatus is 2, installRequested is set first.
     */
    private fun startDownloadFlow(cloudPlayerInfoLayout: View) {
        getViewModel().reportDownloadClick(false)
        cloudPlayerInfoLayout.post {
            if (downloadStatus == 2) {
                installRequested = true
            }
            EventBus.getDefault().post(1, "start_download_form_cloud")
            GGSMD.cloudTryPlayDownloadClick(gameData?.gameId, gameData?.gameName)
        }
    }

    // 刷新下载按钮的状态
    private fun refreshDownloadButton(cloudPlayerInfoLayout: View) {
        // Maps downloadStatus as follows: 0 and unknown values show the default label, 1 and 2 the
        // install label, 3 the finish label and 7 the pause label. The icon and tint follow
        // updateDownloadIcon's rules.
        val view = cloudPlayerInfoLayout.rootView
        view.findViewById<TextView>(R.id.tv_download).text = when (downloadStatus) {
            0 -> view.context.getString(R.string.cloud_brironor_download_status_default)
            1, 2 -> view.context.getString(R.string.cloud_brironor_download_status_install)
            3 -> view.context.getString(R.string.cloud_brironor_download_status_finish)
            7 -> view.context.getString(R.string.cloud_brironor_download_status_pause)
            else -> view.context.getString(R.string.cloud_brironor_download_status_default)
        }.apply {
            view.findViewById<ImageView>(R.id.iv_download).apply {
                setImageResource(
                    when (downloadStatus) {
                        1 -> R.drawable.ic_cloud_download_pause
                        7 -> R.drawable.ic_cloud_download_continue
                        else -> R.drawable.ic_cloud_download
                    }
                )
                setColorFilter(
                    ResExpFun.getColor(
                        if (downloadStatus == 1) R.color.color_29bccc else R.color.white
                    )
                )
            }
        }
        // This is the only place contextRef is set. If the float menu never appeared,
        // stopTryPlayGameBody skips CloudSdk.stop.
        contextRef = WeakReference(cloudPlayerInfoLayout.context)
    }

    /**
     * 点击退出按钮
     */
    private fun exitTryPlay(backState: Int) {
        // Runs both steps in a TaskUtils.runAsync task: the stop request through the view model
        // first, then the local cleanup.
        logMessage("exitTryPlayGame: code=$backState")
        TaskUtils.runAsync {
            stopTryPlay(backState)
            stopTryPlayGameBody()
        }
    }

    /**
     * 退出云游戏主体清理
     */
    private fun stopTryPlayGameBody() {
        // Cancels the timer before stopping the SDK, finishes CloudPlayerActivity and clears
        // rootView, so later progress callbacks skip the UI. The heartbeat manager is reset here
        // as well as in stopTryPlay.
        isTimerRunning = false
        countDownTimer?.cancel()
        countDownTimer = null
        contextRef?.get()?.let {
            CloudSdk.getInstance().stop(it)
        }
        finishCloudPlayerActivity()
        rootView = null
        countDownTimer?.cancel()
        countDownTimer = null
        GGSMD.cloudTryPlayExit(gameData?.gameId, gameData?.gameName)
        CloudHeartBeatManager.getInstance().reset()
    }

    /**
     * 退出测试玩
     */
    private fun stopTryPlay(backState: Int, callBack: () -> Unit = {}) {
        // Sends nothing when no game was started, but resets the heartbeat either way. deviceUuid
        // can still be empty if the SDK login never returned one.
        gameData?.let {
            it.gameId.let { gameId ->
                getViewModel().stopTryPlay(gameId, deviceUuid, backState, callBack)
            }
        }
        CloudHeartBeatManager.getInstance().reset()
    }

    /**
     * 结束云游戏界面
     */
    private fun finishCloudPlayerActivity() {
        // Finishes only the first CloudPlayerActivity found in the activity stack.
        ActivityUtils.getActivityList().find { it is CloudPlayerActivity }?.let { activity ->
            activity.finish()
        }
    }

    // 结束Sdk的初始化
    private fun finishSdk() {
        logMessage("finishSdk")
        CloudSdk.getInstance().fini()
    }

    /**
     * The observers are bound to the activity's lifecycle. A null or zero heartbeat interval is
     * ignored, so an earlier value stays. The start-data pair carries the user type first and the
     * server response second.
     */
    private fun observeViewModel() {
        if (initialized) return
        activityRef.get()?.let { activity ->
            getViewModel().run {
                heartBeatInterval.observe(
                    activity, FunctionObserver { time: Int? ->
                        if (time != null && time != 0) {
                            setHeartBeatTime(time)
                        }
                    }
                )
                tryPlayStartData.observe(
                    activity, FunctionObserver { data: Pair<SQCloudUserType, BaseDataModel<TryPlayStartData>?> ->
                        val vipStatus = data.first
                        val startData = data.second
                        logMessage("start config received: $startData")
                        startData?.let {
                            setupCloudGameConfig(it, vipStatus)
                        }
                    }
                )
            }
        }
        initialized = true
    }

    private fun logMessage(msg: String) {
        CloudLogger.log("[CloudGameHelper] $msg")
    }

    private fun getViewModel(): CloudTryPlayViewModel = tryPlayViewModel

    fun getHeartBeatTime(): Int = heartBeatTime

    /**
     * Overwritten by each nonzero interval from the view model.
     */
    fun setHeartBeatTime(time: Int) {
        heartBeatTime = time
    }

    /**
     * lineUpStatus 0 leads to SDK login, and this happens even when uToken or uKey is empty, which
     * only adds a server-message toast 1000 ms later. Any other status goes to the queue dialog
     * after the game name and id are copied from gameData. Null data shows only the delayed toast.
     * If the activity is gone, the failure is only logged.
     */
    fun setupCloudGameConfig(
        startData: BaseDataModel<TryPlayStartData>?,
        userType: SQCloudUserType
    ) {
        val data = startData?.data
        activityRef.get()?.let { activity ->
            if (data == null) {
                TaskUtils.runDelayed({ toastDataMessage(startData) }, 1000)
            }

            logMessage("setupCloudGameConfig: lineUpStatus=${data?.lineUpStatus}")

            if (data != null && data.lineUpStatus == 0) {
                if (data.uToken.isEmpty() || data.uKey.isEmpty()) {
                    TaskUtils.runDelayed({ toastTokenMessage(startData) }, 1000)
                }
                loginCloudSdk(data)
            } else {
                data?.apply {
                    this.gameName = gameData?.gameName ?: ""
                    this.gameId = gameData?.gameId ?: 0
                    dialogHelper.showNeedQueueDialog(activity, this, gameData, userType)
                }
            }
        } ?: run {
            YYLog.log("CloudGameHelper", "云试玩启动异常")
        }
    }

    // 延迟提示接口返回的信息（无启动数据）
    private fun toastDataMessage(startData: BaseDataModel<TryPlayStartData>?) {
        ToastUtils.showToast(startData?.message)
    }

    // 延迟提示接口返回的信息（缺少令牌）
    private fun toastTokenMessage(startData: BaseDataModel<TryPlayStartData>?) {
        ToastUtils.showToast(startData?.message)
    }

    /**
     * Does nothing when AppUtils returns no login data. On success it stores the SDK's JSON as
     * jsonConfig, keeps a non-empty deviceUuid for stopTryPlay, and calls playCloudGame, but only
     * while the activity is alive. A failed login shows a toast.
     */
    private fun loginCloudSdk(startData: TryPlayStartData): TryPlayStartData? =
        AppUtils.getLoginData()?.let {
            val viewModel = getViewModel()
            viewModel.sdkLogin(it, gameData?.gameId ?: 0, startData) { isSuccess, json ->
                if (isSuccess) {
                    try {
                        activityRef.get()?.let { activity ->
                            startData.jsonConfig = json.toString()
                            if (startData.deviceUuid.isNotEmpty()) {
                                deviceUuid = startData.deviceUuid
                            }
                            logMessage("sdk login success, start data: $startData")
                            playCloudGame(activity, startData)
                        }
                    } catch (e: Exception) {
                        logMessage("sdk login success, but unknown exception: ${e.message}")
                        e.printStackTrace()
                    }
                } else {
                    logMessage("sdk login failed")
                    ToastUtils.showToastIn(activityRef.get(), "启动失败，请重新启动~")
                }
            }
            null
        }

    /**
     * Combines the server's start data with the local loading, float and dialog configs. The SDK's
     * own queueing is turned off; queueing goes through setupCloudGameConfig's dialog branch
     * instead. This helper is registered as the listener, so onMessage and onPayment receive the
     * session's events.
     */
    private fun playCloudGame(activity: Activity, startData: TryPlayStartData) {
        startData.cloudLifecycleListener = CloudLifecycleListener()
        val startConfig = StartConfig.Builder(
            startData.clientToken,
            startData.clientSecretKey,
            startData.pkgName
        )
            .setQueue(false)
            .setOrientation(startData.orientation)
            .setUserId(startData.userId)
            .setUserPhoneId(startData.userDeviceId)
            .setLoadingUIConfig(createLoadingConfig(gameData?.gameIcon ?: ""))
            .setPosition(startData.devicePosition)
            .customizeFloatUiConfig(createFloatConfig(startData.userLessTime))
            .setDialogUIConfig(createDialogConfig())
            .setBindStatus(startData.bindStatus)
            .setInstanceId(startData.instanceId)
            .setDeviceId(startData.suQiDeviceId)
            .setRegionId(startData.regionId.toLong())
            .setDomainName(startData.endpointDomain)
            .setGameConfig(startData.jsonConfig)
            .setPlatform(SPlatform.PlatformType.CPC)
            .setLifecycleListener(startData.cloudLifecycleListener)
            .setIdleTime(31 * 60 * 1000)
            .setListener(this)
            .create()
        try {
            logMessage("playCloudGame: start, activity=${activity::class.java.simpleName}")
            CloudSdk.getInstance().start(activity, startConfig)
            // After the start call, the heartbeat callback is registered so that interval changes
            // restart the countdown. Any exception thrown while starting or setting up the
            // heartbeat shows a toast and exits with code -1.
            CloudHeartBeatManager.getInstance().setHeartBeatCallback(this@CloudGameHelper::onHeartBeatTimeChanged)
            CloudHeartBeatManager.getInstance().startHeartBeat(heartBeatTime, gameData?.gameId)
        } catch (e: Exception) {
            logMessage("playCloudGame failed, exception: ${e.message}")
            ToastUtils.showToast("启动失败，请重新启动~")
            exitTryPlay(-1)
        }
    }

    // 心跳时间改变
    private fun onHeartBeatTimeChanged(time: Int) {
        // Forces a restart with the new time, but only once the float menu has been shown and
        // timerViewRef exists.
        timerViewRef?.get()?.let { startTimer(time, it, true) }
    }

    // 设置加载页面
    private fun createLoadingConfig(gameIcon: String): LoadingUIConfig {
        return LoadingUIConfig().apply {
            setupLoadingView(gameIcon, this)
        }
    }

    // 设置悬浮窗配置
    private fun createFloatConfig(userLessTime: Int): FloatUIConfig {
        // The same icon and the same colour fill each of the three indexes. clickedView is where
        // the menu's UI gets wired up. Because startTimer is not forced there, the countdown of
        // userLessTime starts only while none is running.
        return FloatUIConfig().apply {
            floatBtnNetRTTImgResId = IntArray(3) { R.drawable.cloud_float_view_icon }
            floatIconLocation = intArrayOf(1, 150)
            floatMenuLayoutResId = R.layout.layout_try_play_cloud_brironor_float
            menuNetRTTColors = Array(3) { "#FF50B9C0" }
            customizeSecPopupWinLocation = true
            isAutoOpenFloatWindow = true
            floatUIEventListener = object : FloatUIConfig.FloatUIEventListener {
                override fun showPopupWindow(popupWindow: PopupWindow, view: View) {}
                override fun notifyMenuValueInDefault(value: String?) {}
                // The order matters: the listeners must be bound before postCollapsePanel fires
                // clicks on them, and rootView is set here.
                override fun clickedView(convertView: View) {
                    bindClickListeners(convertView)
                    refreshDownloadButton(convertView)
                    startTimer(userLessTime, convertView)
                    setRootView(convertView)
                    postCollapsePanel(convertView)
                }
            }
        }
    }

    private fun createDialogConfig(): DialogUIConfig {
        return DialogUIConfig().apply {
            customizeDialogXmlId = R.layout.dialog_cloud_brironor
            // Uses a custom dialog layout and turns off the SDK's built-in error message dialog.
            isDisableInnerErrMsgDialog = true
        }
    }

    /**
     * Needs non-null json, since the !! throws otherwise. It logs every message except code 200
     * onStreamingData. Status 5551 shows a toast and exits with that status; 5021012 sets
     * heartBeatTimeout and replaces the 3-minute dialog with the timeout dialog; the listed group
     * shows the network error dialog; 5021009 shows the repeat-entry dialog. Each dialog needs a
     * live CloudPlayerActivity and is skipped otherwise. Every path that returns gives true.
     */
    override fun onMessage(code: Int, json: String?): Boolean {
        val jsonObject = JSONObject(json!!)
        if (code != 200 || jsonObject.optString("action") != "onStreamingData") {
            logMessage("onMessage code:$code, json:$json")
        }
        val status = jsonObject.optInt("status")
        when (status) {
            5551 -> {
                ToastUtils.showToast("云机器占满，请稍后再试～")
                exitTryPlay(status)
            }
            5021012 -> {
                heartBeatTimeout = true
                dialogHelper.dismissRemaining3minDialog()
                ActivityUtils.getActivityList().find { it is CloudPlayerActivity }?.let {
                    dialogHelper.showTimeOutDialog(it, gameData)
                }
            }
            5552,
            5021019,
            5021100,
            5021101,
            5021106,
            5021107,
            5021202,
            5021203,
            5021204,
            5021205,
            5021206,
            5021207 -> {
                ActivityUtils.getActivityList().find { it is CloudPlayerActivity }?.let { activity ->
                    dialogHelper.showErrorNetworkDialog(activity, status)
                }
            }
            5021009 -> {
                ActivityUtils.getActivityList().find { it is CloudPlayerActivity }?.let { activity ->
                    dialogHelper.showRepeatEntryDialog(activity)
                }
            }
        }
        return true
    }

    override fun onCloudAppApplyPermissions(
        listener: PermissionListener,
        vararg permission: String
    ): Boolean = super.onCloudAppApplyPermissions(listener, *permission)

    override fun onMemberCtrlPermissions(permission: String?): Boolean =
        super.onMemberCtrlPermissions(permission)

    override fun onMenuClick(context: Context?, click: View?): Boolean =
        super.onMenuClick(context, click)

    /**
     * Counts as handled only when context and json are present and json holds a non-empty message
     * field. That message is itself JSON, parsed in handlePayment. The result is true even when
     * handlePayment then finds no usable pay type.
     */
    override fun onPayment(context: Context?, json: String?): Boolean {
        var isHandle = false
        if (context != null && json != null && json.isNotEmpty()) {
            try {
                val jsonData = JSONObject(json)
                val desc = jsonData.optString("message")
                if (desc.isNotEmpty()) {
                    handlePayment(context, desc)
                    isHandle = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return isHandle
    }

    /**
     * payType 1 opens param as a URL when PackUtils reports the app present, and payType 2 goes
     * through openWeChatPay in the same case. A missing app gives a toast, and any other payType
     * does nothing. The catch also covers exceptions from starting the activity.
     */
    private fun handlePayment(context: Context, message: String) {
        try {
            val jsonData = JSONObject(message)
            val payType = jsonData.optInt("payType")
            val param = jsonData.optString("param")
            if (payType == PayType.AliPay.value && PackUtils.isZFBAvilible(context)) {
                openUrl(context, param)
            } else if (payType == PayType.WeChat.value && PackUtils.isWeixinAvilible(context)) {
                openWeChatPay(context, param)
            } else if (payType == PayType.AliPay.value) {
                ToastUtils.showToast("请先安装支付宝应用")
            } else if (payType == PayType.WeChat.value) {
                ToastUtils.showToast("请先安装微信应用")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun openWeChatPay(context: Context, link: String) {
        if (StringUtils.isNotEmpty(link) && link.contains("weixin://")) {
            openUrl(context, link)
        } else {
            PayWeChatActivity.jump(context, link, "", true)
        }
    }

    /**
     * An empty url is ignored. FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is
     * not an Activity. If no app handles the URI, startActivity throws, and handlePayment catches
     * it.
     */
    private fun openUrl(context: Context, url: String) {
        if (url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }


    /**
     * Built on the application context. The game icon loads only when the URL is non-empty, and
     * the Lottie animation is set by asset name.
     */
    private fun setupLoadingView(data: String, loadingUIConfig: LoadingUIConfig) {
        val loadView =
            CustomizeLoadingView(BTApp.getContext()).apply {
                if (data.isNotEmpty()) {
                    val ivIcon = findViewById<RoundImageView>(R.id.loading_game_icon)
                    Glide.with(ivIcon.context).load(data).into(ivIcon)
                }
                val animation = findViewById<LottieAnimationView>(R.id.lav_loading)
                animation.setAnimation("cloud_splash_try_play_data.json")
            }
        loadingUIConfig.startLoadingView = loadView
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    /**
     * Resuming stops a running countdown but leaves tv_remaining_time showing its last value. With
     * the flag cleared, the next clickedView call or heartbeat change starts it again.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (isTimerRunning) {
            isTimerRunning = false
            countDownTimer?.cancel()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    /**
     * Clears the callbacks that point back to this helper (the queue callback and the heartbeat
     * callback), finalizes the SDK, cancels the timer and stops the session started in init.
     */
    private fun release() {
        logMessage("release")
        dialogHelper.queueCallback = null
        finishSdk()
        CloudHeartBeatManager.getInstance().setHeartBeatCallback(null)
        countDownTimer?.cancel()
        countDownTimer = null
        contextRef = null
        CloudGameSession.getInstance().stop()
    }

    // 格式化剩余时间
    private fun formatRemainingTime(millisUntilFinished: Long): String {
        // Minutes wrap at 60, so 3,725,000 ms (62 min 5 s) shows 02:05.
        val minutes = millisUntilFinished / (60 * 1000) % 60
        val seconds = millisUntilFinished / 1000 % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    // 验证函数并显示剩余时间弹窗
    private fun showRemainingTipDialog(formattedTime: String) {
        // The tip appears only on a tick whose formatted text exactly matches the resource string;
        // any error is printed and swallowed.
        try {
            activityRef.get()?.getString(R.string.cloud_brironor_remaining_tip_time)?.let { targetTime ->
                if (formattedTime == targetTime) {
                    logMessage("show $targetTime download tip dialog")
                    ActivityUtils.getActivityList().find { it is CloudPlayerActivity }?.let { activity ->
                        dialogHelper.showDownloadTipDialog(activity, gameData)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
