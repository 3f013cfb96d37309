/*
 * Shows a centered, wrap-content dialog whose single button only dismisses it. Outside taps do not
 * close it, but the back key still can, because cancelable is left at Dialog's default.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogTipKnowBinding

class TipKnowDialog(context: Context) : Dialog(context) {
    var binding: DialogTipKnowBinding = DialogTipKnowBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
        setCanceledOnTouchOutside(false)
        binding.tvKnow.setOnClickListener {
            dismiss()
        }
    }
}
