/*
 * Runs the second reply-deletion collector inside yyRepeatOnLifecycle on the owner's lifecycle, so
 * when collection starts and restarts follows that helper's handling of the given state.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * 回复删除成功的监听
 */
private suspend fun observerListenerStartedDefault2(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<CommunityDetailReplyBean>,
    fragment: CommunityDetailFragment
) {
    // The state is passed through unchanged; the fragment only travels on to the collector.
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        flow.observerListenerStartedDefault2Collect(fragment)
    }
}
