/*
 * Forwards a Pair to rewardCallback if set, then always dismisses the dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

import kotlin.Pair

/** 回调 Pair 结果并关闭弹窗 */
internal fun CommunityRewardDialog.notifyRewardCallbackPair(pair: Pair<*, *>) {
    rewardCallback?.invoke(pair)
    dismissAllowingStateLoss()
}
