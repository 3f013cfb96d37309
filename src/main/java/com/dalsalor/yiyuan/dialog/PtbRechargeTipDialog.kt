/*
 * Shows a centred, wrap-content tip dialog in the dialog_comment style; its confirm button only
 * dismisses it, and touches outside do not close it.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.dalsalor.yiyuan.databinding.DialogTipPtbRechargeBinding
import com.norteria.yiyuan.R

class PtbRechargeTipDialog(context: Context) : Dialog(context, R.style.dialog_comment) {

    /**
     * Inflated at construction with the dialog's layoutInflater, before onCreate sets it as
     * content.
     */
    private val binding = DialogTipPtbRechargeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        // The attributes are read, changed and assigned back so that the window applies the
        // wrap-content size.
        val window = window
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        setCanceledOnTouchOutside(false)

        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }


}
