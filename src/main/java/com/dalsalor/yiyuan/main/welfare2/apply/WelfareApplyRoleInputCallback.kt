/*
 * Passes the edited role text, null included, to the view model as the roleName field.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

// lambda callback class
internal class WelfareApplyRoleInputCallback(private val activity: WelfareApplyActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        activity.viewModel.updateUserInput(roleName = text)
    }
}
