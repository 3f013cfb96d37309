/*
 * Keeps one app-wide queue of floating-view callbacks, ordered by ascending priority value, and
 * shows at most one at a time. addCallback queues a callback, and showNext shows the head once
 * ChatRoomState.ready holds. The shown callback's own dismissal calls resumeShowing, which drops
 * it from the queue and may show the next one. When the queue is empty, showNext raises the
 * red-envelope request and sets chartRoomSystemMsgData. dismissAll disables showing until another
 * callback is added.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.os.Handler
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import lib.app.common.chat.ChatRoomState
import lib.app.core.ui.chat.room.floating.FloatViewCallback
import tsch.stech.qtech.util.LogUtils

class NimFloatViewHelper {


    private var isDisabled = false

    private val isShowing get() = shownCallback != null
    private var isRequestSent = false
    /**
     * 记录所有的浮层回调
     */
    private val callbacks = mutableListOf<FloatViewCallback>()
    private var shownCallback: FloatViewCallback? = null
    /**
     * Bound to the Looper of the thread that first reads instance.
     */
    private val handler = Handler()

    /**
     * A callback whose priority equals one already queued is ignored, so each priority value
     * appears once; the list is then sorted so lower values come first.
     */
    fun addCallback(callback: FloatViewCallback) {
        for (i in callbacks) {
            if(i.priority() == callback.priority()){
                return
            }
        }


        callbacks.add(callback)
        if (callbacks.size > 1) {
            // 根据priority排序callback
            callbacks.sortWith(FloatCallbackComparator())
        }

        // Adding a callback re-enables showing after dismissAll.
        if (callbacks.isNotEmpty()){
            isDisabled = false
        }
    }


    /** Nothing blocks the room's floats: none is showing now. */
    fun canShow(): Boolean = !isDisabled && !isShowing

    fun clearRequestSent(){
        isRequestSent = false
    }

    /**
     * 获取红包请求状态
     */
    fun isRequestSent(): Boolean {
        return isRequestSent
    }

    fun dismissAll() {
        // The disabled flag is set before the dismiss calls, so a callback that calls
        // resumeShowing from dismiss returns early instead of changing the list being iterated.
        isDisabled = true
        if (isShowing) {
            for (i in callbacks) {
                i.dismiss(false)
            }
        }
        callbacks.clear()
        shownCallback = null
    }

    fun resumeShowing(showNext:Boolean) {
        if (isDisabled) return
        // The shown callback may no longer be first once a lower priority value was added.
        callbacks.remove(shownCallback ?: callbacks.first())
        shownCallback = null
        if(showNext){
            showNext()
        }
    }

    fun showNext() {
        // Until the room state is ready, the check repeats every 100 ms; removeCallbacks drops a
        // pending retry once it is ready.
        if (!ChatRoomState.ready) {
            handler.postDelayed(showNextRunnable, 100)//状态未同步完成,稍后显示
            return
        } else {
            handler.removeCallbacks(showNextRunnable)
        }

        // 确保在同一时间只有一个在显示
        if (isShowing) {
            return
        }

        // 取出下一个要显示的
        val callback = callbacks.firstOrNull()

        if (callback == null) {

            if(callbacks.isEmpty()){
                LogUtils.logInfo("NimFloatViewHelper", "show数量= ${callbacks.size}")
                requestRedEnvelopeIfNeeded(null, true)
                ClassifyEvent.instance.chartRoomSystemMsgData = true
            }
            return
        }

        requestRedEnvelopeIfNeeded(callback,false)
        // 将要显示的标记为显示中
        shownCallback = callback
        callback.show()
    }

    /**
     * 请求红包
     * @param callback FloatViewCallback?
     * @param end
     * true  当前置顶的浮层显示完了 or 置顶浮层成了空 没有浮层
     */
    private fun requestRedEnvelopeIfNeeded(callback: FloatViewCallback?, end: Boolean) {
        // Sends the request at most once until clearRequestSent is called. It fires when the queue
        // is empty or when the shown callback's priority is above 3: a priority-4 wiki popup
        // triggers it, while priority 3 does not.
        if ((end || callback == null)&&!isRequestSent){
            isRequestSent = true
            ClassifyEvent.instance.setRequestRedEnvelopeData(true)
        }else if (callback!= null && callback.priority() > 3 && !isRequestSent){
            isRequestSent = true
            ClassifyEvent.instance.setRequestRedEnvelopeData(true)
        }
    }

    private val showNextRunnable = Runnable { showNext() }

    class FloatCallbackComparator : Comparator<FloatViewCallback> {
        override fun compare(o1: FloatViewCallback, o2: FloatViewCallback): Int {
            return compareValues(o1.priority(), o2.priority())
        }
    }

    companion object {
        private val instanceHolder = lazy { NimFloatViewHelper() }

        val instance by instanceHolder
    }
}
