package com.dalsalor.yiyuan.main.welfare2.apply

// lambda callback class
internal class WelfareApplyRoleInputCallback(private val activity: WelfareApplyActivity) : (String?) -> Unit {
    override fun invoke(s1: String?) {
        // Passes the edited text, which may be null, as roleName alone.
        activity.viewModel.updateUserInput(roleName = s1)
    }
}
