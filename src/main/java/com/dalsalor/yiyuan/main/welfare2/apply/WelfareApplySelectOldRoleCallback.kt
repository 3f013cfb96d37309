/*
 * Opens the activity's role selection dialog with the argument true, where plain role selection
 * passes none.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

// lambda callback class
internal class WelfareApplySelectOldRoleCallback(private val activity: WelfareApplyActivity) : () -> Unit {
    override fun invoke() {
        activity.showRoleSelectDialog(true)
    }
}
