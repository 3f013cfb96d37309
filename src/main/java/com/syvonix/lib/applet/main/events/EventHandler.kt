/*
 * Defines what an event reports back to the queue after handling: run the next event now, or hold
 * until signalled.
 */
package com.syvonix.lib.applet.main.events

import sdk.engine.core.app.main.event.AppletEvent

interface EventHandler {
    enum class HandleResult {
        /**
         * 执行下一条事件
         */
        HANDLE_NEXT_EVENT,

        /**
         * 等待执行结果通知
         */
        WAIT_FOR_SIGNAL
    }

    fun handle(event: AppletEvent): HandleResult
}
