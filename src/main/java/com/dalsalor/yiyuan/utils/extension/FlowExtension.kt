/*
 * Collects a Flow in the owner's lifecycleScope, either gated by yyRepeatOnLifecycle at
 * minActiveState (STARTED by default) or from launch on; both use collectLatest, so a new value
 * cancels an action still running for the previous one.
 */
package com.dalsalor.yiyuan.utils.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectAtStarted(owner: LifecycleOwner, minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
                               action: suspend CoroutineScope.(value: T) -> Unit) = owner.lifecycleScope.launch {
    owner.lifecycle.yyRepeatOnLifecycle(minActiveState) {
        // action runs in the scope of the current active lifecycle window
        collectLatest {
            action(it)
        }
    }
}

fun <T> Flow<T>.collectAtLaunch(owner: LifecycleOwner,
                              action: suspend CoroutineScope.(value: T) -> Unit) = owner.lifecycleScope.launch {
    // No state gating here: collection runs until lifecycleScope ends at destroy or the returned
    // Job is cancelled.
    collectLatest {
        action(it)
    }
}
