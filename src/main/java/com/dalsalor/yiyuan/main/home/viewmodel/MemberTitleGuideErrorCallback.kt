package com.dalsalor.yiyuan.main.home.viewmodel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MemberTitleGuideErrorCallback(private val result: CancellableContinuation<Boolean>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Errors resume with false, so the waiting caller still continues.
        result.resume(false)
    }
}
