/*
 * Shows a full-screen prompt about binding a phone number that can be closed only through its two
 * buttons. Confirm dismisses the dialog and then calls callBack with true. Cancel only dismisses,
 * so this class never passes false to callBack.
 */
package com.dalsalor.yiyuan.dialog.welfare

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogBindingPhoneBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 *文件名称：BindingPhoneDialog BindingPhoneDialog
 */
class BindingPhoneDialog(context: Context, private val callBack: (Boolean) -> Unit) : BaseFullScreenDialog<DialogBindingPhoneBinding>(context) {
    override fun createBinding(): DialogBindingPhoneBinding {
        return DialogBindingPhoneBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.btnConfirm.setOnClickListener {
            // Each click is passed to VdsAgent.lambdaOnClick before the dialog handles it.
            VdsAgent.lambdaOnClick(it)
            dismiss()
            callBack(true)
        }
        binding.btnCancel.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            dismiss()
        }
    }
}
