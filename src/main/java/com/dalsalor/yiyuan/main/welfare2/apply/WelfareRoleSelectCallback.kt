/*
 * Copies the chosen role's name and server name into the view model's user input, as either the
 * old-role pair or the current-role pair, chosen by the flag given at construction.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.bean.welfare2.WelfareAccountRoleBean

// lambda callback class
internal class WelfareRoleSelectCallback(
    private val selectOldRole: Boolean,
    private val activity: WelfareApplyActivity
) : (WelfareAccountRoleBean) -> Unit {
    override fun invoke(role: WelfareAccountRoleBean) {
        // If selectOldRole is true, roleName and serverName go to oldRoleName and oldServerGroup;
        // otherwise they go to roleName and serverGroup.
        if (selectOldRole) {
            activity.viewModel.updateUserInput(
                oldRoleName = role.roleName,
                oldServerGroup = role.serverName
            )
        } else {
            activity.viewModel.updateUserInput(
                roleName = role.roleName,
                serverGroup = role.serverName
            )
        }
    }
}
