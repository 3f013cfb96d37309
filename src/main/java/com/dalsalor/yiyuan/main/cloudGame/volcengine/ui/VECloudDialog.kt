/*
 * Routes cloud game dialog signals and exit-state changes to the activity's dialogs. Other code
 * calls the emit methods on the DialogEventHub held by the view model. A Handler tied to the
 * activity collects those flows and the view model's exitState, gated on the STARTED state, and
 * builds one dialog per signal from a shared builder. Dialog buttons either finish the activity,
 * call back into the view model to exit the game or queue, or enqueue a download through the
 * download helper. startCollecting must be called once per Handler, because each call launches
 * another set of collectors. An active download hides or trims the download prompts.
 */
package com.dalsalor.yiyuan.main.cloudGame.volcengine.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.dialog.CommonDialog
import com.dalsalor.yiyuan.main.cloudGame.volcengine.VECloudGameActivity
import com.dalsalor.yiyuan.main.cloudGame.volcengine.VECloudGameViewModel
import com.dalsalor.yiyuan.main.cloudGame.volcengine.utils.VECloudGameDownloadHelper
import com.dalsalor.yiyuan.main.cloudGame.volcengine.utils.VECloudLogger
import com.dalsalor.yiyuan.utils.extension.repeatOnLifecycle
import exitstate.ExitState
import exitstate.UnexpectedExitInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 云游戏通用对话框管理类
 */
object VECloudDialog {
    
    /**
     * 对话框事件总线
     */
    class DialogEventHub {
        // 退出失败
        private val _trialExitFailedEvents = MutableSharedFlow<Any>()
        /**
         * Built with no replay and no extra buffer, so emitting while nothing collects drops the
         * signal, and emitting while a collector is active suspends until it takes the value. A
         * dialog that should appear while the activity is below STARTED is therefore lost, not
         * queued.
         */
        val trialExitFailedFlow: SharedFlow<Any> = _trialExitFailedEvents
        
        // 引导下载
        private val _guideDownloadEvents = MutableSharedFlow<Any>()
        /**
         * The payload is a bare Any() marker. Only the arrival of a value matters.
         */
        val guideDownloadFlow: SharedFlow<Any> = _guideDownloadEvents
        
        // 时长耗尽
        private val _timeExhaustedEvents = MutableSharedFlow<Any>()
        val timeExhaustedFlow: SharedFlow<Any> = _timeExhaustedEvents
        
        // 退出请求
        private val _exitRequestEvents = MutableSharedFlow<String>()
        /**
         * Unlike the other flows, the value here is the message text that becomes the dialog body.
         */
        val exitRequestFlow: SharedFlow<String> = _exitRequestEvents
        
        /**
         * 显示退出失败Dialog
         */
        suspend fun emitTrialExitFailed() {
            log("showCloudTrialExitFailedDialog")
            // Suspends the calling coroutine until every active collector has received the marker.
            _trialExitFailedEvents.emit(Any())
        }

        /**
         * 显示退出请求Dialog
         */
        suspend fun emitExitRequest(reason: String) {
            log("showExitRequestDialog, reason: $reason")
            // The reason string is passed through unchanged and shown as the content of the
            // exit-request dialog.
            _exitRequestEvents.emit(reason)
        }

        /**
         * 显示引导下载Dialog
         */
        suspend fun emitGuideDownload() {
            log("showGuideDownloadDialog")
            _guideDownloadEvents.emit(Any())
        }

        /**
         * 显示时长耗尽Dialog
         */
        suspend fun emitTimeExhausted() {
            log("showTimeExhaustedDialog")
            _timeExhaustedEvents.emit(Any())
        }
    }
    
    /**
     * 对话框管理类
     */
    class Handler(
        private val activity: VECloudGameActivity,
        private val downloadHelper: VECloudGameDownloadHelper
    ) {
        // 直接获取Activity的ViewModel
        private val viewModel: VECloudGameViewModel = activity.viewModel
        // 使用ViewModel中的事件总线
        private val dialogEvents get() = viewModel.dialogEvents
        /**
         * Fixed value passed as the last argument of every download-click tracking call. The
         * "later" and exit tracking calls do not take it.
         */
        private val mode = 1
        
        /**
         * 收集Flow事件
         */
        fun startCollecting() {
            // 退出试玩失败 - 强制退出
            activity.lifecycleScope.launch {
                // Each of the five collectors runs in its own coroutine under the project's
                // repeatOnLifecycle extension with STARTED, so the flows are read independently of
                // one another.
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The show methods do not suspend, so collectLatest never cancels a dialog in
                    // progress. Each marker builds and shows a new dialog, and two markers in a
                    // row stack two dialogs.
                    dialogEvents.trialExitFailedFlow.collectLatest {
                        showExitFailedDialog()
                    }
                }
            }
            
            // 时长耗尽
            activity.lifecycleScope.launch {
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    dialogEvents.timeExhaustedFlow.collectLatest {
                        showTimeExhaustedDialog()
                    }
                }
            }
            
            // 引导下载
            activity.lifecycleScope.launch {
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    dialogEvents.guideDownloadFlow.collectLatest {
                        showGuideDownloadDialog()
                    }
                }
            }
            
            // 处理退出请求
            activity.lifecycleScope.launch {
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    dialogEvents.exitRequestFlow.collectLatest {
                        showExitRequestDialog(it)
                    }
                }
            }

            // 监听退出状态变化
            activity.lifecycleScope.launch {
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every state collected here goes to handleState, which may finish the
                    // activity or show a dialog.
                    viewModel.exitState.collectLatest { state ->
                        handleState(state)
                    }
                }
            }
        }
        
        /**
         * 处理退出对话框状态
         */
        private fun handleState(state: ExitState) {
            // Any state not listed, such as one that is still in progress, is ignored.
            when (state) {
                is ExitState.PrepareFailed -> {
                    showGamePrepareFailedDialog()
                }

                is ExitState.Finished, ExitState.Idle -> {
                    // Finished is matched by type and Idle by equality. Either one ends the
                    // activity without a dialog.
                    log("finish due to $state")
                    activity.finish()
                }

                is ExitState.TimeOut -> {
                    showTimeOutDialog()
                }
                
                is ExitState.UnexpectedError -> {
                    val exitInfo = state.info
                    // An off-shelf error gets a dedicated dialog without an error code. Every
                    // other kind of info shows its code in the title.
                    when (exitInfo) {
                        is UnexpectedExitInfo.OffShelfError -> {
                            showGameOffShelfDialog()
                        }

                        else -> {
                            showUnexpectedExitDialog(exitInfo)
                        }
                    }
                }

                else -> {}
            }
        }

        /**
         * 创建通用Dialog构建器
         */
        private fun createDialogBuilder(): CommonDialog.Builder {
            // Every dialog in this class starts from these settings, so changing one here changes
            // all of them.
            return CommonDialog.Builder(activity)
                .setCanceledOnTouchOutside(false)
                .setAutoDismiss(false)
                .setCancelable(true)
                .setPortrait(true)
        }

        /**
         * 显示退出失败对话框
         */
        private fun showExitFailedDialog() {
            log("show exit failed dialog")
            createDialogBuilder()
                .setTitle("异常提醒")
                .setContent("检测到当前无法正常退出，请检查当前网络状态是否健康。" +
                        "强行退出可能会继续消耗在线时长，会出现 1-2 分钟的误差消耗")
                .setCancelButton("取消")
                .setNegativeButton("确认退出") {
                    // Finishes right away without calling the view model's exit, which is the
                    // point of this forced-exit path when the normal exit has failed.
                    log("finish due to exit failed")
                    activity.finish()
                }
                .show()
        }
        
        /**
         * 显示退出请求对话框
         */
        private fun showExitRequestDialog(msg: String) {
            log("show exit request dialog")
            createDialogBuilder()
                .setContent(msg)
                .hidePositiveButton()
                .setNegativeButton("确定") {
                    viewModel.exitGame()
                }
                .show()
        }

        /**
         * 显示引导下载对话框
         */
        private fun showGuideDownloadDialog() {
            // When a download is already active, the prompt is skipped entirely and no show event
            // is tracked.
            if (isGameDownloading()) {
                log("skip guide download dialog, game is downloading")
                return
            }
            
            log("show guide download dialog")
            createDialogBuilder()
                .setContent("觉得游戏不错？下载客户端边下边玩")
                .setPositiveButton("下载游戏") {
                    // gameBean may be null, in which case null id and name are passed to the
                    // tracker. The download is enqueued without finishing the activity, so play
                    // continues.
                    GGSMD.trackGuideDownloadClick(viewModel.gameBean?.gameId, viewModel.gameBean?.gameName, mode)
                    downloadHelper.enqueueNewDownload()
                }
                .setNegativeButton("稍后再说") {
                    GGSMD.trackGuideDownloadLaterClick(viewModel.gameBean?.gameId, viewModel.gameBean?.gameName)
                }
                .show()
            // Tracked only after show() runs, which means only when the early return above was not
            // taken.
            GGSMD.trackGuideDownloadDialogShow(viewModel.gameBean?.gameId, viewModel.gameBean?.gameName)
        }

        /**
         * 显示时长耗尽对话框
         */
        private fun showTimeExhaustedDialog() {
            // Same download check as the guide prompt. The remaining time in the text below is
            // fixed wording, not computed.
            if (isGameDownloading()) {
                log("skip time exhausted dialog, game is downloading")
                return
            }

            log("show time exhausted dialog")
            createDialogBuilder()
                .setContent("云试玩时间即将耗尽（剩余3分钟）推荐您边下边玩，稍后可打开游戏继续进程")
                .setSubContent("（享受更高画质和流畅度）")
                .setPositiveButton("下载游戏") {
                    GGSMD.trackTimeExhaustedDownloadClick(viewModel.gameBean?.gameId, viewModel.gameBean?.gameName, mode)
                    downloadHelper.enqueueNewDownload()
                }
                .setNegativeButton("稍后再说") {
                    GGSMD.trackTimeExhaustedLaterClick(viewModel.gameBean?.gameId, viewModel.gameBean?.gameName)
                }
                .show()
            GGSMD.trackTimeExhaustedDialogShow(viewModel.gameBean?.gameId, viewModel.gameBean?.gameName)
        }

        /**
         * 显示退出试玩确认对话框
         */
        fun showExitTrialConfirmDialog() {
            log("show confirm exit game dialog")
            createDialogBuilder()
                .setContent("确认是否要退出云试玩？")
                .setCancelButton("继续游玩")
                .setNegativeButton("确认退出") {
                    // Confirming exit leaves the result to viewModel.exitGame. "Keep playing" is
                    // just the cancel button.
                    viewModel.exitGame()
                }
                .show()
        }

        /**
         * 显示排队确认对话框
         */
        fun showExitQueueConfirmDialog() {
            log("show confirm exit queuing dialog")
            createDialogBuilder()
                .setContent("退出页面将放弃本次排队进度\n是否继续？")
                .setCancelButton("继续排队")
                .setNegativeButton("仍然退出") {
                    // Confirming calls viewModel.exitQueue and does not finish the activity here.
                    viewModel.exitQueue()
                }
                .show()
        }

        /**
         * 显示试玩超时对话框
         */
        private fun showTimeOutDialog() {
            log("show time out dialog")
            createDialogBuilder()
                .setContent("云试玩时间已耗尽\n是否下载游戏，继续当前进程")
                .apply {
                    // With a download active, only one button is kept: the positive slot becomes
                    // "exit directly". Otherwise both exit and download buttons are offered. Both
                    // exit variants track and finish the same way.
                    if (isGameDownloading()) {
                        hideNegativeButton().setPositiveButton("直接退出") {
                            log("finish due to time out")
                            GGSMD.trackTimeOutExitClick(viewModel.gameBean?.gameId, viewModel.gameBean?.gameName)
                            activity.finish()
                        }
                    } else {
                        setNegativeButton("直接退出") {
                            log("finish due to time out")
                            GGSMD.trackTimeOutExitClick(viewModel.gameBean?.gameId, viewModel.gameBean?.gameName)
                            activity.finish()
                        }.setPositiveButton("下载游戏") {
                            // Download is enqueued first and the activity finished afterwards, so
                            // choosing download also ends the cloud session.
                            GGSMD.trackTimeOutDownloadClick(viewModel.gameBean?.gameId, viewModel.gameBean?.gameName, mode)
                            downloadHelper.enqueueNewDownload()
                            log("finish due to time out, download game")
                            activity.finish()
                        }
                    }
                }
                .show()
            // Unlike the other two download prompts, this dialog is shown and tracked even when a
            // download is active.
            GGSMD.trackTimeOutDialogShow(viewModel.gameBean?.gameId, viewModel.gameBean?.gameName)
        }

        /**
         * 显示异常退出对话框
         */
        private fun showUnexpectedExitDialog(exitInfo: UnexpectedExitInfo) {
            log("show unexpected exit dialog, code: ${exitInfo.code}")
            // The error code from the exit info appears in both the title and the log line, so a
            // screenshot carries it.
            createDialogBuilder()
                .setTitle("错误码:${exitInfo.code}")
                .setContent("游戏异常，请截图联系客服获取帮助")
                .hideNegativeButton()
                .setTimedPositiveButton("确定", 10) {
                    log("finish due to unexpected exit, code: ${exitInfo.code}")
                    activity.finish()
                }
                .show()
        }

        /**
         * 显示游戏启动失败对话框
         */
        private fun showGamePrepareFailedDialog() {
            log("show game prepare failed dialog")
            createDialogBuilder()
                .setTitle("启动失败")
                .setContent("网络环境异常，请检查网络配置\n若您开启了网络代理，请关闭代理后重新进入")
                .hideNegativeButton()
                .setTimedPositiveButton("确定", 10) {
                    log("finish due to game prepare failed")
                    activity.finish()
                }
                .show()
        }

        /**
         * 显示游戏下架对话框
         */
        private fun showGameOffShelfDialog() {
            log("show game off shelf dialog")
            createDialogBuilder()
                .setTitle("游戏下架")
                .setContent("检测游戏已被下架，正在退出。详情可以咨询客服")
                .hideNegativeButton()
                .setPositiveButton("确定") {
                    log("finish due to game off shelf")
                    activity.finish()
                }
                .show()
        }

        /**
         * 检查游戏是否正在下载
         */
        private fun isGameDownloading(): Boolean = downloadHelper.hasActiveDownload()
    }

    /**
     * 日志输出
     */
    private fun log(msg: String) {
        // Every message from this object carries the "[Dialog]" prefix, so dialog decisions can be
        // filtered in the shared cloud game log.
        VECloudLogger.log("[Dialog] $msg")
    }
}
