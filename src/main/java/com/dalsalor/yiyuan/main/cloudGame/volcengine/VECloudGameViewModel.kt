package com.dalsalor.yiyuan.main.cloudGame.volcengine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.cloud.volcengine.VEStartConfigBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.main.cloudGame.volcengine.ui.VECloudDialog
import com.dalsalor.yiyuan.main.cloudGame.volcengine.utils.VECloudLogger
import exitstate.ExitState
import exitstate.UnexpectedExitInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * One try-play on the alternate cloud vendor: queueing until the stream starts, then a countdown of the
 * try-play seconds with the download guide, the "3 minutes left" prompt and the time-out; exit and the
 * vendor's errors end in an [ExitState] the screen turns into a dialog or a finish.
 */
class VECloudGameViewModel : ViewModel() {

    val dialogEvents = VECloudDialog.DialogEventHub()

    private val mutableExitState = MutableStateFlow<ExitState>(ExitState.Running)
    val exitState: StateFlow<ExitState> = mutableExitState

    /** Seconds of try-play left; -1 while queueing. */
    private val mutableLeftSeconds = MutableStateFlow(-1)
    val leftSeconds: StateFlow<Int> = mutableLeftSeconds

    var gameBean: GameInfoResult.DataBean? = null
        private set
    val currentBean: GameInfoResult.DataBean? get() = gameBean
    val currentGameId: Int get() = gameBean?.gameId ?: 0
    var config: VEStartConfigBean? = null
        private set

    /** The game's download record as the download broadcasts last told it. */
    val downloadEntities = DownloadEntities()

    val isQueueing: Boolean get() = mutableLeftSeconds.value < 0 && mutableExitState.value == ExitState.Running

    private var countdown: Job? = null

    fun init(game: GameInfoResult.DataBean, config: VEStartConfigBean) {
        gameBean = game
        this.config = config
    }

    fun updateEntity(entity: DownloadEntity) {
        downloadEntities.items = listOf(entity)
    }

    /** The stream runs: count the try-play seconds down. */
    fun onStarted() {
        val config = config ?: return
        if (countdown != null) return
        log("started, ${config.userLessTime}s left")
        countdown = viewModelScope.launch {
            var left = config.userLessTime
            var played = 0
            while (left > 0) {
                mutableLeftSeconds.value = left
                if (played > 0 && played == config.guideDownloadTime) dialogEvents.emitGuideDownload()
                if (left == TIME_EXHAUSTED_SECONDS) dialogEvents.emitTimeExhausted()
                delay(1000)
                left--
                played++
            }
            mutableLeftSeconds.value = 0
            log("try-play time out")
            mutableExitState.value = ExitState.TimeOut
        }
    }

    /** An error the vendor reports: a start that failed, the game taken off the shelf, or another code. */
    fun onError(code: Int, message: String) {
        log("error $code: $message")
        countdown?.cancel()
        mutableExitState.value = when (code) {
            CODE_PREPARE_FAILED -> ExitState.PrepareFailed
            CODE_OFF_SHELF -> ExitState.UnexpectedError(UnexpectedExitInfo.OffShelfError(code))
            else -> ExitState.UnexpectedError(UnexpectedExitInfo.OtherError(code, message))
        }
    }

    /** Ends the try-play on the backend; if that fails the player is told exiting may go on costing time. */
    fun exitGame() {
        viewModelScope.launch {
            val result = runCatching {
                BTApp.getInstances().httpServerKt.endVECloudGame(
                    BasePresenter.setPostParams(mapOf("gameId" to currentGameId, "roundId" to (config?.roundId ?: "")))
                )
            }.getOrNull()
            if (result?.isSuccess == true) {
                countdown?.cancel()
                mutableExitState.value = ExitState.Finished
            } else {
                dialogEvents.emitTrialExitFailed()
            }
        }
    }

    /** Leaves the queue: nothing was started, so nothing is ended on the backend. */
    fun exitQueue() {
        mutableExitState.value = ExitState.Idle
    }

    class DownloadEntities {
        var items: List<DownloadEntity> = emptyList()
    }

    private fun log(msg: String) = VECloudLogger.log("[ViewModel] $msg")

    companion object {
        const val TIME_EXHAUSTED_SECONDS = 180
        const val CODE_PREPARE_FAILED = 1
        const val CODE_OFF_SHELF = 2
    }
}
