package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogOkBinding

/**
 * A confirm dialog: title, content and the confirm and cancel buttons of dialog_ok. Either button
 * closes the dialog, then tells the [OkCallback]. Subclasses fill the texts in onCreate after
 * calling super.
 */
open class OKDialog(context: Context, private val ok: OkCallback) : BTDialog(context) {

    interface OkCallback {
        fun onConfirm()

        fun onCancel() {}
    }

    val binding: DialogOkBinding by lazy { DialogOkBinding.inflate(layoutInflater) }

    fun custom(): DialogOkBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvConfirm.setOnClickListener {
            dismiss()
            ok.onConfirm()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            ok.onCancel()
        }
    }
}
