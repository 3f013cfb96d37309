/*
 * Opens the activity's role selection dialog with its default argument, where the old-role variant
 * passes true.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

// lambda callback class
internal class WelfareApplySelectRoleCallback(private val activity: WelfareApplyActivity) : () -> Unit {
    override fun invoke() {
        activity.showRoleSelectDialog()
    }
}
