/*
 * Collects a flow in the caller's scope and, on every value, has the view model reload reply pages
 * for fragment.articleId; the emitted value itself is not read.
 */
package com.dalsalor.yiyuan.main.community.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 在当前协程作用域内收集流，每次收到值都交给 observerListenerCollectAtLaunch4Block 处理
 */
private suspend inline fun <T> CoroutineScope.observerListenerCollectAtLaunch4(
    flow: Flow<T>,
    fragment: CommunityDetailFragment
) {
    // With collectLatest, a newer value cancels any handler still running for an older one.
    flow.collectLatest {
        observerListenerCollectAtLaunch4Block(this, fragment)
    }
}

/** Each value reloads the post's reply pages. */
private fun observerListenerCollectAtLaunch4Block(scope: CoroutineScope, fragment: CommunityDetailFragment) =
    fragment.viewModel.getReplyPages(fragment.articleId)
