/*
 * Sets up the shared OKDialog layout as a leave-room prompt: a bold title, a visible content line
 * in a dark text color, and confirm and cancel labels, with confirm in the app color.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

class NimLeaveRoomDialog(
    context: Context,
    ok: OKDialog.OkCallback,
    private val title: String,
    private val content: String
) : OKDialog(context, ok) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        custom().also {
            it.tvTitle.text = title
            it.tvTitle.typeface = Typeface.DEFAULT_BOLD
            // Made visible explicitly, so the content line shows regardless of the layout's
            // default visibility.
            it.tvContent.visibility = View.VISIBLE
            it.tvContent.text = content
            // Reads the color through the dialog's context; the confirm color comes from
            // ResExpFun.
            it.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_FF333333))
            it.tvConfirm.text = "确定"
            it.tvConfirm.setTextColor(ResExpFun.getColor(R.color.appColor))
            it.tvCancel.text = "取消"
        }
    }
}
