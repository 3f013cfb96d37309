/*
 * Shows a cloud-game waiting-queue screen with the queue position, estimated wait, game name, a
 * download button and customer-service and back buttons. The static start() stores the launch data
 * in companion fields that the activity then reads, because the Intent carries no extras. While
 * the screen is resumed, a coroutine polls the view model for queue status at an interval set by
 * the server, and a heartbeat runs; both stop on pause. When a poll reports lineUpStatus 0, the
 * helper sets up the cloud game and the screen closes.
 */
package com.dalsalor.yiyuan.main.cloudGame

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.tryPlay.TryPlayStartData
import com.dalsalor.yiyuan.databinding.ActivityCloudQueueUpBinding
import com.dalsalor.yiyuan.enums.SQCloudUserType
import com.dalsalor.yiyuan.main.download.DownloadConfig
import com.dalsalor.yiyuan.main.download.DownloadManager
import com.dalsalor.yiyuan.utils.PackageUtils
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.norteria.yiyuan.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import scope.AppCoroutineScope
import core.common.lib.tools.support.CustomerServiceHelper
import com.dalsalor.yiyuan.main.cloudGame.CloudGameLogger as CloudGameLog

class CloudQueueActivity : BaseActivity() {
    /**
     * Polling interval in milliseconds. observeQueueInterval replaces it with the server value in
     * seconds times 1000, or with 60000 when that value is not positive.
     */
    private var queueIntervalMs: Long = 60000L  // Default: 60 seconds
    companion object {
        /**
         * These companion fields are shared by every instance and keep their values after finish
         * until the next start call overwrites them.
         */
        private var tryPlayData: TryPlayStartData? = null
        private var gameInfo: GameInfoResult.DataBean? = null
        private var userType: SQCloudUserType = SQCloudUserType.NORMAL

        fun start(
            activity: Activity,
            tryPlayData: TryPlayStartData?,
            gameInfo: GameInfoResult.DataBean?,
            userType: SQCloudUserType
        ) {
            val intent = Intent(activity, CloudQueueActivity::class.java)
            // The fields must be set before startActivity, because the new activity reads them
            // instead of Intent extras.
            this.tryPlayData = tryPlayData
            this.gameInfo = gameInfo
            this.userType = userType
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityCloudQueueUpBinding
    private val viewModel by viewModels<CloudTryPlayViewModel>()
    private var updateJob: Job? = null
    private val cloudGameHelper by lazy { CloudGameHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCloudQueueUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding is assigned before super.onCreate, so anything that super.onCreate runs can
        // already use it.
        super.onCreate(savedInstanceState)

        // 埋点
        GGSMD.trackCloudQueueShow(tryPlayData?.gameId, tryPlayData?.gameName)

        log("onCreate, gameId=${tryPlayData?.gameId}, userType=${userType.type}")

        // 监听后台配置的排队轮询间隔时间
        observeQueueInterval()
    }

    override fun initData() {
        // 监听排队数量的接口返回
        viewModel.tryPlayStartData.observe(this) { dataPair ->
            val userType = dataPair.first
            // Each emission pairs a user type with a response. A response whose data is null is
            // ignored, so the displayed numbers stay as they were.
            val startData = dataPair.second
            if (startData?.data == null) return@observe
            updateQueue(startData, userType)
        }
    }

    override fun initViewProperty() {
        refreshQueueInfo()
        bindClickListeners()
        initDownloadButton()
        StatusBarUtils.setStatusBar(this)
    }

    /**
     * 恢复显示 "下载游戏"
     */
    private fun refreshDownloadText() {
        // Only the exact text "下载" is replaced; any other button state keeps its own text.
        if (binding.downloadButton.currentText == "下载") {
            binding.downloadButton.setCurrentText("下载游戏")
        }
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        // Polling and the heartbeat start on every resume and are cancelled in onPause, so they
        // run only while the screen is visible.
        startUpdating()
        startHeartBeat()
        refreshDownloadText()
    }

    override fun onPause() {
        super.onPause()
        log("onPause")
        cancelUpdating()
        stopHeartBeat()
    }

    override fun onBackPressed() {
        // The callback leaves the queue and closes the screen only when the dialog is confirmed.
        // The tracking call below runs on every back press, whether or not the user confirms.
        CloudGameDialogHelper.instance.showExitQueueDialog(this) {
            viewModel.unQueueTryPlayGame()
            finish()
        }

        // 埋点
        GGSMD.trackCloudQueueExit(tryPlayData?.gameId, tryPlayData?.gameName)
    }

    private fun bindClickListeners() {
        binding.serviceButton.setOnClickListener {
            // 埋点
            GGSMD.trackCloudQueueService(tryPlayData?.gameId, tryPlayData?.gameName)
            CustomerServiceHelper.open(this, "", 0)
            log("click service button")
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
            log("click back button")
        }
    }

    private fun refreshQueueInfo() {
        // lineUpTime is divided by 60 with integer division, so 150 shows as 2. Missing data shows
        // 0 for both values.
        binding.queueNumText.text = getString(R.string.queue_num_format, tryPlayData?.lineUpNum ?: 0)
        binding.queueTimeText.text = getString(R.string.queue_time_format, (tryPlayData?.lineUpTime ?: 0) / 60)
        binding.gameNameText.text = tryPlayData?.gameName ?: ""
    }

    private fun initDownloadButton() {
        try {
            val entity = buildDownloadEntity()
            // The callback checks the download queue only when the entity status is 0; in that
            // case it shows "等待中" if a download is already queued.
            binding.downloadButton.bind(entity, null, 0) {downloadEntity, _: Int, _ ->
                if (downloadEntity.status == 0) {
                    val isInQueue = DownloadConfig.getInstance(this).isInQueue()
                    if (isInQueue) {
                        binding.downloadButton.setCurrentText("等待中")
                    }

                    // 埋点
                    GGSMD.trackCloudQueueDownload(tryPlayData?.gameId, tryPlayData?.gameName)
                }
            }

            binding.downloadButton.addListener {
               refreshDownloadText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildDownloadEntity(): DownloadEntity {
        val downloadManager = DownloadManager.getInstance(this)
        // Looks up the stored download record by game id, using 0 when gameInfo is null.
        var entity = downloadManager.getDownloadEntity(gameInfo?.gameId ?: 0)
        var initialStatus = 0
        val isGameInstalled = DownloadManager.isGameInstalled(this, gameInfo!!.packageName)
        val isApkInstalled = PackageUtils.isApkInstalled(gameInfo!!.packageName)

        // Status 3 is used only when there is no stored record and both install checks pass. For
        // example, an installed game with no record starts at 3; every other new entity starts at
        // 0.
        if (entity == null && isApkInstalled && isGameInstalled) {
            initialStatus = 3
        }

        // An existing record is returned unchanged, with its own status.
        if (entity == null) {
            entity = DownloadEntity().apply {
                gameId = gameInfo?.gameId ?: 0
                url = gameInfo?.downloadUrl
                icon = gameInfo?.gameIcon
                status = initialStatus
                gameName = gameInfo?.gameName
                gameNamePrefix = gameInfo?.gameNamePrefix
                gameNameSuffix = gameInfo?.gameNameSuffix
                packageName = gameInfo?.packageName
                md5 = gameInfo?.md5code
            }
        }

        return entity
    }

    private fun updateQueue(startData: BaseDataModel<TryPlayStartData>, userType: SQCloudUserType) {
        val taskStatus = startData.data.lineUpStatus
        // A status of 0 means the wait is over. Both tasks are posted on the root view: the game
        // setup runs at 500 ms and the screen closes at 1000 ms, so setup always runs first.
        if (taskStatus == 0) {
            binding.root.postDelayed({ cloudGameHelper.setupCloudGameConfig(startData, userType) }, 500L)
            // 1秒后退出队列页
            binding.root.postDelayed({ finish() }, 1000L)
        } else {
            binding.queueNumText.text = getString(R.string.queue_num_format, startData.data.lineUpNum)
            binding.queueTimeText.text = getString(R.string.queue_time_format, (startData.data.lineUpTime) / 60)
        }
    }

    private fun startUpdating() {
        updateJob = AppCoroutineScope.get().launch {
            // The first poll comes 4 s plus the interval after resume, which is 64 s with the
            // default. queueIntervalMs is read at each delay, so a new server value takes effect
            // from the next wait.
            delay(4000)
            if (!isActive) return@launch
            delay(queueIntervalMs)  // 从接口获取的间隔时间
            while (true) {
                viewModel.startTryPlay(tryPlayData?.gameId ?: 0, userType)
                // Cancellation is checked after each request. A cancel also interrupts the delay
                // calls, which end the coroutine.
                if (!isActive) break
                delay(queueIntervalMs)  // 动态配置的间隔时间
            }
        }
    }

    private fun cancelUpdating() {
        // Clearing the reference lets the next onResume start a fresh job.
        updateJob?.cancel()
        updateJob = null
    }

    private fun startHeartBeat() {
        // The heartbeat period comes from the helper, and the game id may be null if no launch
        // data was stored.
        CloudHeartBeatManager.getInstance().startHeartBeat(cloudGameHelper.getHeartBeatTime(), tryPlayData?.gameId)
    }

    private fun stopHeartBeat() {
        CloudHeartBeatManager.getInstance().stopHeartBeat()
    }

    private fun log(msg: String) {
        CloudGameLog.log("[CloudQueueActivity] $msg")
    }

    /**
     * 获取后台配置的排队轮询间隔时间
     */
    private fun observeQueueInterval() {
        viewModel.requestQueueUpInterval()
        viewModel.queueUpInterval.observe(this) { interval ->
            // 接口返回是秒，转换为毫秒，默认值为1分钟
            queueIntervalMs = if (interval > 0) (interval * 1000L) else 60000L
        }
    }
}
