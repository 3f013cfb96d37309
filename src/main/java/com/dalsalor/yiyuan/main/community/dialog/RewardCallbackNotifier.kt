/*
 * Passes the reply to rewardCallback when one is set, then dismisses the dialog either way.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

/** 回调打赏结果并关闭弹窗 */
internal fun CommunityRewardDialog.notifyRewardCallback(bean: CommunityDetailReplyBean) {
    rewardCallback?.invoke(bean)
    dismissAllowingStateLoss()
}
