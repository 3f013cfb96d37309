/*
 * Sends try-play heartbeats for one game on a main-thread timer and passes each successful
 * answer's remaining seconds to the registered callback. startHeartBeat ends any previous run
 * first, and the first beat goes out only after one full interval. Each beat then schedules the
 * next until stopHeartBeat or reset.
 */
package com.dalsalor.yiyuan.main.cloudGame

import android.os.Handler
import android.os.Looper
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.utils.TaskUtils

/**
 * 云试玩心跳：排队和游玩期间按后台配置的间隔（秒）上报，应答里的剩余时长（秒）交给回调，用来校准倒计时。
 */
class CloudHeartBeatManager private constructor() {

    companion object {
        private val INSTANCE by lazy { CloudHeartBeatManager() }

        @JvmStatic
        fun getInstance(): CloudHeartBeatManager = INSTANCE

        /** 间隔未配置（0）时用 60 秒 */
        const val DEFAULT_INTERVAL_SECONDS = 60
    }

    private val handler = Handler(Looper.getMainLooper())
    private var callback: ((Int) -> Unit)? = null
    private var gameId: Int? = null
    private var intervalSeconds = DEFAULT_INTERVAL_SECONDS

    var isRunning = false
        private set

    private val beat = object : Runnable {
        override fun run() {
            if (!isRunning) return
            send(gameId)
            handler.postDelayed(this, intervalSeconds * 1000L)
        }
    }

    fun setHeartBeatCallback(callback: ((Int) -> Unit)?) {
        this.callback = callback
    }

    fun startHeartBeat(intervalSeconds: Int, gameId: Int?) {
        stopHeartBeat()
        // A zero or negative interval falls back to 60 seconds, so the first beat comes after
        // 60000 ms.
        this.intervalSeconds = if (intervalSeconds > 0) intervalSeconds else DEFAULT_INTERVAL_SECONDS
        this.gameId = gameId
        isRunning = true
        handler.postDelayed(beat, this.intervalSeconds * 1000L)
    }

    fun stopHeartBeat() {
        isRunning = false
        handler.removeCallbacks(beat)
    }

    /** 结束会话：停心跳并忘掉游戏 */
    fun reset() {
        stopHeartBeat()
        gameId = null
    }

    private fun send(gameId: Int?) {
        // Without a game id no request is made, though the timer keeps running.
        val id = gameId ?: return
        TaskUtils.submitToPool(Runnable {
            val result = runCatching {
                kotlinx.coroutines.runBlocking {
                    BTApp.getInstances().httpServerKt.cloudHeartBeat(
                        BasePresenter.setPostParams(mapOf("gameId" to id, "type" to "suQiTryPlay"))
                    )
                }
            }.getOrNull()
            val remaining = result?.takeIf { it.isSuccess }?.data ?: return@Runnable
            // Back on the main thread, an answer that arrives after a stop, or after a restart for
            // another game, is dropped.
            handler.post { if (isRunning && this@CloudHeartBeatManager.gameId == id) callback?.invoke(remaining) }
        })
    }
}
