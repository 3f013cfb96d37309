/*
 * Shows a centered, wrap-content dialog that back and outside taps cannot close, with an optional
 * title, message and button label. Each text replaces the layout's default only when
 * StringUtils2.isNotEmpty accepts it; otherwise the layout's own text stays. The single button
 * runs the optional callback before dismissing.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogTipCommonBinding
import com.norteria.yiyuan.R
import app.core.common.util.ext.StringUtils2

class TipCommonKnowDialog(
    context: Activity,
    private var title: String?,
    private var message: String?,
    private var buttonText: String?,
    private var callback: (() -> Unit)?
) : Dialog(context, R.style.dialog_comment) {

    /**
     * Inflated at construction, so the views already exist when onCreate sets them as the content.
     */
    val binding = DialogTipCommonBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The changed attributes are assigned back so that the window applies the new size.
        window?.attributes = attributes
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        if (StringUtils2.isNotEmpty(title)) {
            binding.tvTitle.text = title
        }

        if (StringUtils2.isNotEmpty(message)) {
            binding.tvMessage.text = message
        }

        if (StringUtils2.isNotEmpty(buttonText)) {
            binding.tvButton.text = buttonText
        }

        binding.tvButton.setOnClickListener {
            // The callback runs while the dialog is still showing, and dismissal follows even when
            // no callback was given.
            callback?.invoke()
            dismiss()
        }
    }
}
