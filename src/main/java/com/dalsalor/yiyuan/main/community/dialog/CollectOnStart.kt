/*
 * Runs a collector for any flow through yyRepeatOnLifecycle at the given state; each non-null
 * value goes to the dialog's reward callback, after which the dialog is dismissed.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 通用的 Flow 接收方法，将公共行为抽象到 collectOnStartBlock中
 */
suspend fun <T> LifecycleOwner.collectOnStart(
    state: Lifecycle.State,
    flow: Flow<T>,
    dialog: CommunityRewardDialog,
) = lifecycle.yyRepeatOnLifecycle(state, collectOnStartBlock(flow, dialog))

/** Hands each value to the dialog's reward callback, then closes the dialog. */
private fun <T> collectOnStartBlock(flow: Flow<T>, dialog: CommunityRewardDialog): suspend CoroutineScope.() -> Unit = {
    flow.collectLatest { value ->
        value?.let { dialog.getRewardCallback()?.invoke(it) }
        // Dismissal runs for every emission, so a null value closes the dialog without invoking
        // the callback.
        dialog.dismissAllowingStateLoss()
    }
}
