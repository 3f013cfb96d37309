/*
 * Sets up the shared OKDialog layout with a title, an optional description and an optional confirm
 * label. The defaults are replaced only when the matching argument is non-null.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

class NimConfirmDialog(
    context: Context,
    ok: OKDialog.OkCallback,
    private val title: String,
    private val description: String? = null,
    private val confirmText: String? = null
) : OKDialog(context, ok) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        custom().also {
            it.tvTitle.text = title
            it.tvConfirm.text = "确定"
            it.tvConfirm.setTextColor(ResExpFun.getColor(R.color.appColor))
            it.tvCancel.text = "取消"

            // A non-null confirmText replaces the default label, even an empty string; null keeps
            // the default.
            confirmText?.let { text ->
                it.tvConfirm.text = text
            }

            // A null description hides the content line. Any non-null value, including an empty
            // string, shows it.
            description?.let { description ->
                it.tvContent.text = description
                it.tvContent.visibility = View.VISIBLE
            } ?: run { it.tvContent.visibility = View.GONE }
        }
    }
}
