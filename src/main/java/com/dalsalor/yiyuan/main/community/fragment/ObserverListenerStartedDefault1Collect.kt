/*
 * Collects deleted replies and hands each one, with the fragment, to
 * observerListenerStartedDefault1Item.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 回复删除成功的监听
 */
internal suspend inline fun
        Flow<CommunityDetailReplyBean>.observerListenerStartedDefault1Collect(fragment: CommunityDetailFragment) {
    // A newer reply cancels any handler still running for an older one.
    collectLatest {
        it.observerListenerStartedDefault1Item(fragment)
    }
}
