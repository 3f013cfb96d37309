/*
 * Shows a reusable two-button confirmation with a caller-supplied title, content and handlers. It
 * cannot be cancelled by back or outside taps.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogOkBinding

class CommentTwoOptionDialog(
    context: Context,
    var title: String,
    var content: String,
    var onOkClickListen: () -> Unit,
    var onCancelClickListen: () -> Unit
    ): BaseFullScreenDialog<DialogOkBinding>(context) {

    override fun createBinding(): DialogOkBinding {
        return DialogOkBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // The text is read once in onCreate, so later changes to title or content do not update
        // the visible dialog.
        binding.tvContent.text = content
        binding.tvTitle.text = title

        binding.tvConfirm.setOnClickListener {
            // Each button dismisses before calling its handler, so the handler runs with the
            // dialog already closed.
            dismiss()
            onOkClickListen()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            onCancelClickListen()
        }
    }
}
