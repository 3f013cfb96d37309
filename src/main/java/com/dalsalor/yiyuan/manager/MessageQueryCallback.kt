/*
 * Bridges a NetEase IM message query callback to a suspended coroutine, resuming it with the
 * results appended to a list the caller supplies.
 */
package com.dalsalor.yiyuan.manager

import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.model.IMMessage

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * 消息查询回调
 */
private class MessageQueryCallback(
    private val messages: MutableList<IMMessage>,
    private val continuation: CancellableContinuation<List<IMMessage>>
) : RequestCallbackWrapper<List<IMMessage>>() {
    override fun onResult(code: Int, list: List<IMMessage>?, e: Throwable?) {
        // Result code and error are ignored, and a null list adds nothing, so a failed query still
        // resumes with the list's existing entries.
        this.messages.addAll(list ?: emptyList())
        continuation.resume(messages)
    }
}
