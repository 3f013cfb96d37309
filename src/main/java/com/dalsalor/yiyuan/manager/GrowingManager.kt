/*
 * Holds splash-screen analytics events until postSplash runs, then sends them to EventReporter one
 * at a time and sends later events at once. submit queues into postList or calls handleEvent,
 * depending on splashPosted. postSplash sets that flag, replays the queue in the activity's
 * lifecycleScope and clears it. Apart from this, enableSplash arms a one-time guest-ID report, and
 * schedulePostSplash fires it after 200 ms. All state lives in this single object and is shared by
 * every caller.
 */
package com.dalsalor.yiyuan.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.bean.splash.ADData
import com.dalsalor.yiyuan.utils.TaskUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tsch.stech.sq.analytics.EventReporter

object GrowingManager {

    data class SplashPostBean(val type: Int, val data: Any?)

    /**
     * Set by enableSplash and reset by schedulePostSplash, so each enableSplash leads to at most
     * one guest-ID report.
     */
    private var splashPost: Boolean = false
    private var guestID: Boolean = false
    /**
     * Once true it is never reset here, so every later submit skips the queue.
     */
    private var splashPosted = false


    /** 记录闪屏启动阶段上报的事件 */
    public var postList: MutableList<SplashPostBean>? = null

    @JvmStatic
    fun schedulePostSplash() {
        if (!splashPost) return
        splashPost = false

        TaskUtils.postDelayedMain({
            postGuestIdResult()
        }, 200L)
    }

    @JvmStatic
    fun enableSplash(isGuest: Boolean) {
        splashPost = true
        guestID = isGuest
    }

    @JvmStatic
    fun dispatchEvent(manager: GrowingManager, event: SplashPostBean) {
        manager.handleEvent(event)
    }

    @JvmStatic
    fun postGuestIdResult() {
        EventReporter.reportGuestIdResult(guestID)
    }

    fun handleEvent(event: SplashPostBean) {
        // Unknown types are ignored; types 2 and 4 do nothing when data is null.
        when (event.type) {
            1 -> {
                EventReporter.trackAndLog("startpage_pageview_count", "闪屏页-浏览量")
            }
            2 -> {
                (event.data as ADData?)?.let {
                    EventReporter.reportSplashJumpInteractionClick(it)
                }
            }
            3 -> {
                val adData = event.data as ADData?
                if (adData == null) {
                    EventReporter.reportStartPageStatus("", 0, 0, 2)
                } else {
                    EventReporter.reportStartPageStatus(adData.title, adData.id, adData.linkType, 1)
                }
            }
            4 -> {
                (event.data as ADData?)?.let {
                    EventReporter.reportSplashSkipClick(it)
                }
            }
        }
    }

    fun submit(event: SplashPostBean) {
        if (splashPosted) {
            handleEvent(event)
        } else {
            if (postList == null) {
                postList = mutableListOf()
            }
            postList?.add(event)
        }
    }

    fun postSplash(context: AppCompatActivity) {
        splashPosted = true
        context.lifecycleScope.launch {
            // Events go out 20 ms apart, so five queued events take about 100 ms. If the activity
            // is destroyed, lifecycleScope cancels the loop, and events not yet sent are lost.
            postList?.forEach {
                delay(20)
                dispatchEvent(GrowingManager, it)
            }
            // Safe to empty here, because events submitted after splashPosted became true never
            // enter the list.
            postList?.clear()
        }
    }
}
