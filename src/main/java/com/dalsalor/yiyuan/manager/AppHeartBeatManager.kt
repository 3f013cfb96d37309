/*
 * Sends a heartbeat to the server, while the user is logged in, reporting whether the app is in
 * the foreground. startHeartBeat creates a Timer that runs HeartBeatTask at once and then every
 * five minutes. The task sends processState 1 when BTApp's resumeStatus is true and 2 otherwise.
 * stopHeartBeat cancels the task and timer and clears started, so a later start builds a fresh
 * Timer.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import java.util.Timer
import java.util.TimerTask
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.LoginHelper

object AppHeartBeatManager {

    private var timer: Timer? = null

    private var heartBeatTask: TimerTask? = null

    /**
     * This prevents a second start from creating a parallel Timer.
     */
    private var started = false


    fun stopHeartBeat() {
        started = false
        heartBeatTask?.cancel()
        // A cancelled Timer cannot be scheduled again, which is why startHeartBeat creates a new
        // one.
        timer?.cancel()
    }


    fun startHeartBeat() {
        if (!LoginHelper.checkLoginValid()) {
            return
        }
        if (started) {
            return
        }
        timer = Timer()

        heartBeatTask = HeartBeatTask()
        // The first run has no delay, and the period is 5 * 60 * 1000 = 300000 ms.
        timer?.schedule(heartBeatTask, 0, 5 * 60 * 1000)
        started = true
    }


    class HeartBeatTask : TimerTask() {

        override fun run() {
            postHeartBeat()
        }
    }

    @SuppressLint("CheckResult")
    private fun postHeartBeat() {
        BTApp.getInstances().httpServer
            .H3(BasePresenter.toRequestBody(
                mapOf("processState" to if (BTApp.getInstances().resumeStatus.value == true) 1 else 2)
            ))
            .subscribe(
                {
                },
                {
                    // Failures are only logged, and the next scheduled tick sends again.
                    AppLogUtil.logError("postHeartBeatRequest", it.message)
                }
            )
    }
}
