/*
 * For each emitted detail bean, this resets the reply list: it refreshes the reply adapter,
 * reloads the article's reply pages and scrolls the list.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * 描述　: CommunityDetailBean 订阅
 */
suspend fun CoroutineScope.collectDetailBean(
    flow: Flow<CommunityDetailBean>,
    fragment: CommunityDetailFragment
) {
    // This suspends the calling coroutine until the flow completes.
    flow.collect {
        fragment.replyAdapter.refresh()
        fragment.viewModel.getReplyPages(fragment.articleId)
        (fragment.binding.communityList.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(1, 0)
    }
}
