/*
 * Success handler that resumes the suspended coroutine with the received list; EmoReplyFailure
 * resumes the same continuation type with an empty list instead.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class EmoReplySuccess(

    val continuation: CancellableContinuation<List<EmoReplyNoticeInfo>>

) : Function1<List<EmoReplyNoticeInfo>, Unit> {
    override fun invoke(list: List<EmoReplyNoticeInfo>) {
        continuation.resume(
            list
        )
    }
}
