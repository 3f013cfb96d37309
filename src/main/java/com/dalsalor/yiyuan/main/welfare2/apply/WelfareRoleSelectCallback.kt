package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.bean.welfare2.WelfareAccountRoleBean

// lambda callback class
internal class WelfareRoleSelectCallback(
    private val selectOldRole: Boolean,
    private val activity: WelfareApplyActivity
) : (WelfareAccountRoleBean) -> Unit {
    override fun invoke(it: WelfareAccountRoleBean) {
        // selectOldRole sends the pick to the old role and server fields, not the current ones;
        // both names update in one call.
        if (selectOldRole) {
            activity.viewModel.onUserInputChanged(
                oldRoleName = it.roleName,
                oldServerName = it.serverName
            )
        } else {
            activity.viewModel.onUserInputChanged(
                roleName = it.roleName,
                serverName = it.serverName
            )
        }
    }
}
