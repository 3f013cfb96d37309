/*
 * Collects result models from a flow under the owner's lifecycle and sends each one to
 * handleRewardResult, which shows a toast and tracks the reward.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** 收集打赏结果并在指定生命周期下执行 */
internal suspend fun CommunityRewardDialog.collectRewardResults(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<BaseDataModel<*>>
) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        // handleRewardResult does not suspend, so collectLatest has nothing to cancel and every
        // result is handled.
        flow.collectLatest { model ->
            handleRewardResult(model)
        }
    }
}
