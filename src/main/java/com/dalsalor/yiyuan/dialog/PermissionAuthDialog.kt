package com.dalsalor.yiyuan.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Says why a permission is asked before the system prompt: type 1 storage, 2 camera, 3 microphone.
 * The callback gets true for "同意" and false for "拒绝" or a cancel.
 */
class PermissionAuthDialog(
    context: Context,
    permissionType: Int,
    private val callback: (Boolean) -> Unit
) : AlertDialog(context) {

    private var answered = false

    init {
        setTitle("权限申请")
        setMessage(
            when (permissionType) {
                1 -> "需要存储权限，用于选择和保存图片"
                2 -> "需要相机权限，用于拍摄照片"
                3 -> "需要存储、相机和麦克风权限，用于发送图片和语音"
                else -> "需要相关权限才能继续"
            }
        )
        setButton(DialogInterface.BUTTON_POSITIVE, "同意") { _, _ -> answer(true) }
        setButton(DialogInterface.BUTTON_NEGATIVE, "拒绝") { _, _ -> answer(false) }
        setOnCancelListener { answer(false) }
    }

    private fun answer(confirm: Boolean) {
        if (answered) return
        answered = true
        callback(confirm)
    }
}
