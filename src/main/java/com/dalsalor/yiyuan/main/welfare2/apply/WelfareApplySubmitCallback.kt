/*
 * Runs the activity's validateAndSubmit each time it is invoked; all checks and sending happen
 * there.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

// lambda callback class
internal class WelfareApplySubmitCallback(private val activity: WelfareApplyActivity) : () -> Unit {
    override fun invoke() {
        activity.validateAndSubmit()
    }
}
