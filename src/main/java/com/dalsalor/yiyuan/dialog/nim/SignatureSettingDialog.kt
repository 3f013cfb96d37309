package com.dalsalor.yiyuan.dialog.nim

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText

/** Edits the profile signature; "保存" hands the text on (the caller closes on success), "取消" closes. */
class SignatureSettingDialog(
    context: Context,
    signature: String?,
    private val callBack: CallBack
) : AlertDialog(context) {

    interface CallBack {
        fun onCancel()
        fun onSubmit(newSignature: String)
    }

    private val input = EditText(context).apply { setText(signature) }

    init {
        setTitle("修改签名")
        setView(input)
        setButton(DialogInterface.BUTTON_POSITIVE, "保存") { _, _ -> }
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { _, _ -> callBack.onCancel() }
        // The positive button must not close the dialog by itself: it stays open until the
        // save succeeds.
        setOnShowListener {
            getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                callBack.onSubmit(input.text.toString().trim())
            }
        }
    }
}
