/*
 * Turns the shared OKDialog layout into a one-line prompt: a bold title carrying the given text,
 * the content line hidden, and confirm and cancel labels, with confirm shown in the app color.
 * Button handling comes from OKDialog through the OkCallback.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

class NimClearRecordDialog(
    context: Context,
    ok: OKDialog.OkCallback,
    private val content: String
) : OKDialog(context, ok) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so these settings are applied on top of whatever the parent
        // configures.
        custom().also {
            it.tvTitle.text = content
            it.tvTitle.typeface = Typeface.DEFAULT_BOLD
            it.tvContent.visibility = View.GONE
            it.tvConfirm.text = "确定"
            it.tvConfirm.setTextColor(ResExpFun.getColor(R.color.appColor))
            it.tvCancel.text = "取消"
        }
    }
}
