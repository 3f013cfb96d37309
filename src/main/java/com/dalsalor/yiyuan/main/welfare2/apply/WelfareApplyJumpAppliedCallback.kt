/*
 * Calls the activity's jumpToApplyDetail each time it is invoked.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

// lambda callback class
internal class WelfareApplyJumpAppliedCallback(private val activity: WelfareApplyActivity) : () -> Unit {
    override fun invoke() {
        activity.jumpToApplyDetail()
    }
}
