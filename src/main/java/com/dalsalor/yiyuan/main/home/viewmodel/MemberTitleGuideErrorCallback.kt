/*
 * Handles the error path of the same Boolean check: any thrown error resumes the continuation with
 * false instead of failing the coroutine.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MemberTitleGuideErrorCallback(private val result: CancellableContinuation<Boolean>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        result.resume(false)
    }
}
