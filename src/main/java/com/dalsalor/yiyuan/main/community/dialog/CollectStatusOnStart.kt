/*
 * Forwards loading-status values from the flow to the dialog's showStatusOf inside
 * yyRepeatOnLifecycle at the given state, without dismissing the dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 处理 LoadingView.StatusType 类型事件的方法
 */
suspend fun LifecycleOwner.collectStatusOnStart(
    state: Lifecycle.State,
    flow: Flow<LoadingView.StatusType>,
    dialog: CommunityRewardDialog,
) {
    lifecycle.yyRepeatOnLifecycle(state) {
        // collectLatest cancels handling of an older status once a newer one arrives.
        flow.collectLatest { type ->
            dialog.showStatusOf(type)
        }
    }
}
