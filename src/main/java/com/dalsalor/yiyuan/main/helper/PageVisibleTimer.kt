/*
 * Times a page with SystemClock.elapsedRealtime by observing the Lifecycle passed in, and
 * registers itself from init. lastVisibleDuration is overwritten at every pause, so it holds only
 * the latest resume-to-pause span. totalLifetime is set once, at destroy. Both stay 0 until those
 * events arrive.
 */
package com.dalsalor.yiyuan.main.helper

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 用于记录页面可见时长（页面有停顿的情况）
 * <p>
 * LastVisibleDuration 记录最后一次可见时长
 * <p/>
 * TotalLifetime 记录整个生命周期时长
 *
 */
class PageVisibleTimer(lifecycle: Lifecycle) : LifecycleEventObserver {

    /**
     * If the timer is attached after the owner is already created, addObserver replays ON_CREATE
     * at registration, so this holds the registration time.
     */
    private var createTime: Long = 0L
    private var resumeTime: Long = 0L
    var lastVisibleDuration: Long = 0L
        private set
    var totalLifetime: Long = 0L
        private set

    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                createTime = SystemClock.elapsedRealtime()
            }

            Lifecycle.Event.ON_RESUME -> {
                resumeTime = SystemClock.elapsedRealtime()
            }

            Lifecycle.Event.ON_PAUSE -> {
                // For example, a resume at 10 000 ms and a pause at 13 500 ms give 3 500. A later
                // pair replaces that value.
                lastVisibleDuration = SystemClock.elapsedRealtime() - resumeTime
            }

            Lifecycle.Event.ON_DESTROY -> {
                totalLifetime = SystemClock.elapsedRealtime() - createTime
            }

            else -> {
                //do nothing
            }
        }
    }
}
