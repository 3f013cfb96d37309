/*
 * For each emitted reply bean, this fetches its nested reply item from the view model, then
 * reloads the article's reply pages.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * 描述　: CommunityDetailReplyBean 订阅
 */
suspend fun CoroutineScope.collectReplyBean(
    flow: Flow<Any>,
    fragment: CommunityDetailFragment
) {
    // Any item that isn't a CommunityDetailReplyBean makes the cast throw and stops collection.
    flow.collect {
        fragment.viewModel.getCommentReplyNestItem(bean = it as CommunityDetailReplyBean)
        fragment.viewModel.getReplyPages(fragment.articleId)
    }
}
