/*
 * Opens the activity's sub-account selection dialog each time it is invoked.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

// lambda callback class
internal class WelfareApplyChangeSubAccountCallback(private val activity: WelfareApplyActivity) : () -> Unit {
    override fun invoke() {
        activity.showSubAccountSelectDialog()
    }
}
