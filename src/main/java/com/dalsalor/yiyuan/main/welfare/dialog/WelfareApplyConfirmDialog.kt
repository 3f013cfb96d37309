/*
 * A non-cancelable confirmation dialog that shows the account, server and role chosen for a
 * welfare application. It also shows the old server and role when the welfare asks for them.
 * onCreate sizes the window, fills the bound views from inputData and welfareData, and wires the
 * two buttons. Confirm runs onConfirm before dismissing.
 */
package com.dalsalor.yiyuan.main.welfare.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.core.view.isVisible
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyInputBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailBean
import com.dalsalor.yiyuan.databinding.DialogWelfareApplyConfirmBinding
import com.dalsalor.yiyuan.dialog.BaseDialog
import com.dalsalor.yiyuan.utils.DpUtils
import com.dalsalor.yiyuan.utils.extension.DimensionConverter

class WelfareApplyConfirmDialog(
    context: Context,
    val inputData: WelfareApplyInputBean,
    val welfareData: WelfareDetailBean,
    val onConfirm: () -> Unit,
) : BaseDialog<DialogWelfareApplyConfirmBinding>(context) {

    override fun createBinding(): DialogWelfareApplyConfirmBinding {
        return DialogWelfareApplyConfirmBinding.inflate(layoutInflater)
    }

    /**
     * The window attributes are read, changed and written back. If the dialog has no window yet,
     * nothing changes. For example, if dp(80) gives 240px on a 1080px-wide screen, the width
     * becomes 840px.
     */
    fun applyWindowSize() {
        val params = window?.attributes
        // Screen width minus an 80dp horizontal margin
        params?.width = DpUtils.screenWidth(context) - DimensionConverter.dp(80)
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back key and outside taps are both blocked, so the user has to choose cancel or
        // confirm.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        applyWindowSize()

        binding.run {
            // A missing account or role shows empty text rather than the string "null".
            accountName.text = inputData.account?.displayName() ?: ""
            serverName.text = inputData.role?.serverName ?: ""
            roleName.text = inputData.role?.roleName ?: ""

            groupOldRole.isVisible = welfareData.needFillOldRoleInfo
            // The old-role texts are only set while their group is visible. When hidden, they keep
            // whatever the layout holds.
            if (welfareData.needFillOldRoleInfo) {
                oldServerName.text = inputData.oldRole?.serverName ?: ""
                oldRoleName.text = inputData.oldRole?.roleName ?: ""
            }

            cancelButton.setOnClickListener {
                dismiss()
            }
            confirmButton.setOnClickListener {
                // The callback runs first, so it executes while the dialog is still showing.
                onConfirm()
                dismiss()
            }
        }
    }
}
