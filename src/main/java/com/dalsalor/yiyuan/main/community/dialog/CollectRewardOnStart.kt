/*
 * Applies the same collect-then-dismiss pattern to CommunityDetailBean, whose non-null type means
 * every emitted bean reaches the reward callback.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 处理 CommunityDetailBean 类型事件的方法：回调后关闭弹窗
 */
suspend fun LifecycleOwner.collectRewardOnStart(
    state: Lifecycle.State,
    flow: Flow<CommunityDetailBean>,
    dialog: CommunityRewardDialog
) {
    lifecycle.yyRepeatOnLifecycle(state) {
        flow.collectLatest { detailBean ->
            dialog.getRewardCallback()?.invoke(detailBean)
            // Runs whether or not a reward callback is set, so each bean closes the dialog.
            dialog.dismissAllowingStateLoss()
        }
    }
}
