/*
 * Collects reply beans from a flow under the owner's lifecycle through yyRepeatOnLifecycle and
 * passes each one to notifyRewardCallback.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** 收集打赏回调并在指定生命周期下执行 */
internal suspend fun CommunityRewardDialog.collectRewardCallbacks(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<CommunityDetailReplyBean>
) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        // collectLatest cancels unfinished handling when a newer reply arrives, but
        // notifyRewardCallback does not suspend, so each reply is handled.
        flow.collectLatest { bean ->
            notifyRewardCallback(bean)
        }
    }
}
