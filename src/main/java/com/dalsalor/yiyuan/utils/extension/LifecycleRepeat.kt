package com.dalsalor.yiyuan.utils.extension

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle as lifecycleRepeatOnLifecycle

/**
 * Runs block each time the lifecycle reaches state and cancels it when it falls below; returns once
 * the lifecycle is destroyed (the names some callers use for yyRepeatOnLifecycle).
 */
suspend fun Lifecycle.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    lifecycleRepeatOnLifecycle(state, block)

suspend fun Lifecycle.repeatOnState(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    lifecycleRepeatOnLifecycle(state, block)

@JvmName("repeatOnStateOf")
suspend fun repeatOnState(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    lifecycle.lifecycleRepeatOnLifecycle(state, block)
