/*
 * Failure handler for a suspended request: prints the error's stack trace, then resumes the
 * waiting coroutine with an empty list rather than an exception.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class EmoReplyFailure(

    private val continuation: CancellableContinuation<List<EmoReplyNoticeInfo>>

) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
        continuation.resume(emptyList())
    }
}
