package com.dalsalor.yiyuan.utils.extension

import kotlinx.coroutines.CancellationException
import tsch.stech.qtech.util.AppLogUtil

/** The value of a successful request, or null when it threw (the error is logged). */
fun <T> Result<T>.resultOrNull(): T? = onFailure { AppLogUtil.logError("Result", it.toString()) }.getOrNull()

/** Logs a request that threw; the value itself is not needed. */
fun <T> Result<T>.checkResult(): Result<T> = onFailure { AppLogUtil.logError("Result", it.toString()) }

/** The value of a runCatching result, or null when it failed. */
fun <T> Result<T>.valueOrNull(): T? = getOrNull()

/** The value of a runCatching result, or null when it failed; a cancellation goes on, so a left screen's call stops there. */
fun <T> Result<T>.valueOrNullUnlessCancelled(): T? = onFailure { if (it is CancellationException) throw it }.getOrNull()
