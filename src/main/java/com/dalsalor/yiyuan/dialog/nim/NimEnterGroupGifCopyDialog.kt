package com.dalsalor.yiyuan.dialog.nim

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.dalsalor.yiyuan.main.chat.helper.NimFloatViewHelper
import lib.app.core.ui.chat.room.floating.FloatViewCallback
import tsch.stech.sq.analytics.ToastUtil

/**
 * The gift for entering a group, as one of the room's floats: its code and how to use it, with a
 * button that copies the code.
 */
class NimEnterGroupGifCopyDialog(
    private val activity: Activity,
    private val giftCode: String,
    private val giftId: String,
    private val method: String
) : FloatViewCallback {

    private var dialog: AlertDialog? = null

    override fun show() {
        dialog = AlertDialog.Builder(activity)
            .setTitle("进群礼包")
            .setMessage(if (method.isEmpty()) giftCode else "$giftCode\n$method")
            .setPositiveButton("复制") { _, _ ->
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("giftCode", giftCode))
                ToastUtil.show(activity, "复制成功")
                dismiss(true)
            }
            .setOnCancelListener { dismiss(true) }
            .show()
    }

    override fun dismiss(showNext: Boolean) {
        dialog?.dismiss()
        dialog = null
        if (showNext) NimFloatViewHelper.instance.resumeShowing(true)
    }

    override fun priority(): Int = 2
}
