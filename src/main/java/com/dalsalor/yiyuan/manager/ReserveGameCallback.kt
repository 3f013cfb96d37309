/*
 * Resumes the coroutine that awaits a game reservation with the returned result, so code written
 * with callbacks can be awaited.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.bean.details.ReserveRusult

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * 预约游戏
 */
private class ReserveGameCallback(private val continuation: CancellableContinuation<ReserveRusult>) : (ReserveRusult) -> Unit {
    override fun invoke(rusult: ReserveRusult) {
        continuation.resume(rusult)
    }
}
