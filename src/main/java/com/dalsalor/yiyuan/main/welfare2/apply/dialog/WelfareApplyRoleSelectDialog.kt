/*
 * Lists the chosen sub-account's roles with the same layout and WelfareApplySelectAdapter as the
 * account picker. A role is drawn as chosen when isSameRole matches selectedRole, which may be
 * null. The role name is the first line and the server name the second. A tap dismisses the
 * dialog, then hands the role to call.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.welfare2.WelfareAccountRoleBean
import com.dalsalor.yiyuan.databinding.DialogWelfareApplySelectBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog

/** Picks one of the chosen sub-account's roles; the pick is handed to [call] and the dialog closes. */
class WelfareApplyRoleSelectDialog(
    context: Context,
    private val selectedRole: WelfareAccountRoleBean?,
    private val accountRoles: List<WelfareAccountRoleBean>,
    private val call: (WelfareAccountRoleBean) -> Unit
) : BaseFullScreenDialog<DialogWelfareApplySelectBinding>(context) {

    override fun createBinding(): DialogWelfareApplySelectBinding = DialogWelfareApplySelectBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no roles the list stays empty, and the title instead tells the player to type the
        // role in by hand.
        binding.tvTitle.text = if (accountRoles.isEmpty()) "暂无角色，请手动输入" else "请选择角色"
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = WelfareApplySelectAdapter(
            accountRoles,
            isSelected = { it.isSameRole(selectedRole) },
            name = { it.roleName },
            desc = { it.serverName },
            onClick = {
                dismiss()
                call(it)
            }
        )
    }

    override fun getWindowGravity(): Int = Gravity.BOTTOM
    override fun hasWindowAnimation(): Boolean = true
}
