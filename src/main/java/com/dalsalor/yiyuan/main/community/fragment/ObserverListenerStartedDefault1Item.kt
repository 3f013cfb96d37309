/*
 * Reacts to one deleted reply by updating the fragment's view model.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

/**
 * 回复删除成功的监听
 */
internal inline fun CommunityDetailReplyBean.observerListenerStartedDefault1Item(
    fragment: CommunityDetailFragment
) {
    // The reply is dropped first, then the article detail is reloaded for fragment.articleId.
    fragment.viewModel.deleteReplyBean(this)
    fragment.viewModel.getDetail(fragment.articleId)
}
