/*
 * Routes a finished reward's result to the matching screen update.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

class RewardResultCallback(
    private val fragment: CommunityDetailFragment
): ((Any) -> Unit) {
    override fun invoke(result: Any) {
        // A reply result goes to the view model for that comment; any other type refreshes the
        // whole reply list.
        if (result  is CommunityDetailReplyBean){
            fragment.viewModel.pointToCommentCallback(result)
        } else {
            //帖子打赏直接刷新整体数据
            fragment.replyAdapter.refresh()
        }
    }
}
