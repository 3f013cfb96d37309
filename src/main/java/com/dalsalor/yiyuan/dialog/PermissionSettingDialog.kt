package com.dalsalor.yiyuan.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** Offers the app's settings page after a permission was refused: true for "去设置", false otherwise. */
open class PermissionSettingDialog(
    context: Context,
    title: String,
    content: String,
    private val callback: (Boolean) -> Unit
) : AlertDialog(context) {

    private var answered = false

    init {
        setTitle(title)
        setMessage(content)
        setButton(DialogInterface.BUTTON_POSITIVE, "去设置") { _, _ -> answer(true) }
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { _, _ -> answer(false) }
        setOnCancelListener { answer(false) }
    }

    private fun answer(go: Boolean) {
        if (answered) return
        answered = true
        callback(go)
    }
}
