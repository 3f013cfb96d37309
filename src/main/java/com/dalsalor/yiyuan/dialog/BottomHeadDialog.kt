/*
 * Shows three tappable text rows in a vertical list as the dialog's own view, with a cancel button
 * below.
 */
package com.dalsalor.yiyuan.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The avatar choices: 0 view the current avatar, 1 take a photo, 2 pick from the gallery. */
class BottomHeadDialog(
    context: Context,
    private val onChoose: (Int) -> Unit
) : AlertDialog(context) {

    init {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listOf("查看头像", "拍照", "从相册选择").forEachIndexed { index, text ->
            list.addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setPadding(0, 36, 0, 36)
                setOnClickListener {
                    // The dialog closes before onChoose runs, and onChoose receives the row's
                    // index in the list.
                    dismiss()
                    onChoose(index)
                }
            })
        }
        setView(list)
        // The handler does nothing, since pressing an AlertDialog button already dismisses the
        // dialog.
        setButton(BUTTON_NEGATIVE, "取消") { _, _ -> }
    }
}
