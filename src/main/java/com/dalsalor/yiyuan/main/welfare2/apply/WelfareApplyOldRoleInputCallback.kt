/*
 * Passes the edited old role text, null included, to the view model as the oldRoleName input
 * field.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

// lambda callback class
internal class WelfareApplyOldRoleInputCallback(private val activity: WelfareApplyActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        activity.viewModel.updateUserInput(oldRoleName = text)
    }
}
