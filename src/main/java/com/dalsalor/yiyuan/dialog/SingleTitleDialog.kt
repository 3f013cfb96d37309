/*
 * Shows a confirm dialog with a single title line. Confirm dismisses the dialog and then runs the
 * optional onConfirm; cancel only dismisses.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.dalsalor.yiyuan.databinding.DialogSingleTitleBinding

class SingleTitleDialog(context: Context, var title :String,var onConfirm:(() -> Unit)?) : BaseFullScreenDialog<DialogSingleTitleBinding>(context) {

    override fun createBinding(): DialogSingleTitleBinding {
        return DialogSingleTitleBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleText.text = title
        binding.cancelButton.setOnClickListener { onCancelClick() }
        binding.confirmButton.setOnClickListener { onConfirmClick() }
    }

    /**
     * Changes the confirm label only when content is non-empty; otherwise the layout's label
     * stays. It returns this dialog, so the call can be chained with show().
     */
    fun setContent(content: String) : Dialog{
        if (!TextUtils.isEmpty(content)) {
            binding.confirmButton.text = content
        }
        return this
    }

    private fun onCancelClick() {
        dismiss()
    }


    private fun onConfirmClick() {
        dismiss()
        onConfirm?.invoke()
    }
}
