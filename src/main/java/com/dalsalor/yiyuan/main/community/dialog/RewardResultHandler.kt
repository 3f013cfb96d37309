/*
 * Shows the result message, then tracks the reward by target when a reward type is selected.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import tsch.stech.sq.analytics.ToastUtil

/** 打赏结果处理：提示并打点 */
internal fun CommunityRewardDialog.handleRewardResult(model: BaseDataModel<*>) {
    ToastUtil.show(model.message)

    // With no selected type nothing is tracked, though the toast has already been shown.
    val rewardType = rewardTypeAdapter.getSelectedItem()
    rewardType?.let {
        // Both beans set means a second-level reply; only secondReplyBean set matches no branch
        // and tracks nothing.
        if (replyBean == null && secondReplyBean == null) {
            // 未关联评论：打赏全文
            CommunityDetailGioHelper.trackPrivateReward(rewardType, model)
        } else if (replyBean != null && secondReplyBean != null) {
            // 打赏二级评论
            CommunityDetailGioHelper.trackReward(rewardType, secondReplyBean, model)
        } else if (replyBean != null) {
            // 打赏一级评论
            CommunityDetailGioHelper.trackReward(rewardType, replyBean, model)
        }
    }
}
