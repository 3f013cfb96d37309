/*
 * Runs route events strictly one at a time, with handlingEvent marking the running one and the
 * LinkedList holding the rest. An event whose handling returns WAIT_FOR_SIGNAL blocks the queue
 * until resetIfHandling with its key, or reset, clears it and starts the next.
 */
package com.syvonix.lib.applet.main.events

import android.os.Looper
import com.syvonix.lib.applet.modules.log.FLog
import sdk.engine.core.app.main.event.AppletEvent
import java.util.LinkedList

/**
 * 跳转页面的事件队列，会依次执行每一个事件，并保证保存着带有优先级的事件
 */
internal class EventQueueManager {

    companion object {
        private const val TAG = "EventQueueManager"
    }

    val events by lazy {
        LinkedList<AppletEvent>()
    }

    private var handlingEvent: AppletEvent? = null

    fun reset() {
        handlingEvent = null
        handleEvents()
    }

    private fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }

    /**
     * Only the running event is released; a key that matches a queued event, or no event, changes
     * nothing.
     */
    fun resetIfHandling(key: String) {
        handlingEvent?.let {
            if (it.key() == key) {
                reset()
            }
        }
    }

    private fun addEventInternal(event: AppletEvent, callback: ((Boolean) -> Unit)? = null) {
        FLog.d(TAG, "addEvent $event")
        if (!isApiEvent(event)) {
            callback?.invoke(false)
            return
        }
        isMainThread()
        // Priority events jump to the front but still wait for a running event. For example, with
        // B running and [A] queued, adding P gives [P, A], and P runs after B.
        when {
            event.isPriority() -> {
                events.addFirst(event)
                handleEvents()
            }
            events.isEmpty() -> {
                if (event.skipWhenBusy() && handlingEvent != null) {
                    callback?.invoke(true)
                } else {
                    events.addLast(event)
                    // An event added to an empty queue starts at once if nothing is running.
                    handleEvents()
                }
            }
            // With a non-empty queue, skippable events are dropped with callback true. Other
            // events join the tail with no callback and no immediate run.
            event.skipWhenBusy() -> callback?.invoke(true)
            else -> events.addLast(event)
        }
    }

    fun addEvent(event: AppletEvent, callback: ((Boolean) -> Unit)? = null) {
        addEventInternal(event, callback)
    }

    fun handleEvents() {
        isMainThread()
        if (events.isEmpty()) {
            FLog.d(TAG, "handleEvents queue is empty")
            return
        }
        if (handlingEvent != null) {
            FLog.d(TAG, "handleEvents handlingEvent is $handlingEvent")
            return
        }

        handlingEvent = events.removeFirst()
        FLog.d(TAG, "handleEvents ${handlingEvent?.eventType()}")
        val result = handlingEvent?.handle() ?: EventHandler.HandleResult.HANDLE_NEXT_EVENT
        FLog.d(TAG, "handleEvents handle result $result")
        // reset and handleEvents call each other, so events that finish at once run back to back
        // until the queue empties or one of them waits.
        if (result == EventHandler.HandleResult.HANDLE_NEXT_EVENT) {
            reset()
        }
    }

    private fun isApiEvent(event: AppletEvent): Boolean {
        val type = event.eventType()
        return !type.isBlank() && finAppletApiEventTypes.contains(type)
    }
}
