package com.dalsalor.yiyuan.utils.extension

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes only while the continuation is still waiting, so a late or second answer is dropped. */
fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    if (isActive) resume(value)
}
