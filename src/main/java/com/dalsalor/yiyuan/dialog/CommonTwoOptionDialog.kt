/*
 * Shows a non-cancellable full-screen dialog with a title, body text and two buttons. It reports
 * which button was tapped through one callback: true for confirm, false for cancel.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogOkBinding
import app.core.common.util.ext.StringUtils2

class CommonTwoOptionDialog(
    context: Context,
    private var title: String,
    private var content: String,
    private var cancelText: String,
    private var okText: String,
    private var callBack: (Boolean) -> Unit
) : BaseFullScreenDialog<DialogOkBinding>(context) {

    override fun createBinding() = DialogOkBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Each text replaces the layout's own text only when it is non-empty, so passing an empty
        // string keeps the default title, body or button label.
        if (StringUtils2.isNotEmpty(title)) {
            binding.tvTitle.text = title
        }
        if (StringUtils2.isNotEmpty(content)) {
            binding.tvContent.text = content
        }

        if (StringUtils2.isNotEmpty(okText)) {
            binding.tvConfirm.text = okText
        }

        if (StringUtils2.isNotEmpty(cancelText)) {
            binding.tvCancel.text = cancelText
        }
        binding.tvConfirm.setOnClickListener {
            // The dialog is dismissed before the callback runs, for both buttons.
            dismiss()
            callBack(true)
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
            callBack(false)
        }
    }
}
