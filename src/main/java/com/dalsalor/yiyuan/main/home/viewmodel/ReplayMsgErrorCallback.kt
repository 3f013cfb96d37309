/*
 * Error path of the reply check: any thrown error resumes the continuation with false instead of
 * failing the coroutine.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ReplayMsgErrorCallback(private val continuation: CancellableContinuation<Boolean>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        continuation.resume(false)
    }
}
