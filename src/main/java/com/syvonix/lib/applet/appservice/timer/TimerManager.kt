/*
 * Runs timer tasks on one lazily created java.util.Timer and keeps each scheduled task in a
 * SparseArray under its id. This lets a task be cancelled later by its id alone, or all of them at
 * once.
 */
package com.syvonix.lib.applet.appservice.timer

import android.util.SparseArray
import com.syvonix.lib.applet.jsengine.timer.AppTimerTask
import java.util.Timer

internal class TimerManager {
    private val timer: Timer by lazy { Timer() }
    private val timerTasks: SparseArray<AppTimerTask> by lazy { SparseArray<AppTimerTask>() }

    fun scheduleRepeating(timerTask: AppTimerTask) {
        timerTasks.put(timerTask.id(), timerTask)
        try {
            // scheduleAtFixedRate spaces runs by planned start times, so a late run is followed by
            // quicker ones until the schedule catches up.
            timer.scheduleAtFixedRate(timerTask, timerTask.delay(), timerTask.period())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scheduleOnce(timerTask: AppTimerTask) {
        timerTasks.put(timerTask.id(), timerTask)
        try {
            timer.schedule(timerTask, timerTask.delay())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancelTask(id: Int) {
        timerTasks[id]?.cancel()
        timerTasks.remove(id)
    }

    fun cancelAll() {
        timer.cancel()
        timerTasks.clear()
    }

}
