/*
 * Bridges a message-history request callback into a suspended coroutine: every result resumes the
 * continuation with the messages, whatever its code or exception.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class HistoryMessageCallback(private val continuation: CancellableContinuation<List<IMMessage>>) : RequestCallbackWrapper<List<IMMessage>>() {
    override fun onResult(code: Int, messages: List<IMMessage>?, exception: Throwable?) {
        // A null message list becomes an empty list, so a failed or empty query looks the same to
        // the waiting caller.
        continuation.resume(messages?: emptyList())
    }

}
