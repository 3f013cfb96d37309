/*
 * Dismisses the given dialog when the target view is clicked, ignoring a click that comes within
 * delayMillis of the last accepted one unless the view is Checkable.
 */
package com.dalsalor.yiyuan.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import tsch.stech.qtech.visibility.clickTime

class DismissTextClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val dialog: PlayGameRechargeListDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        // With delayMillis 800, a click 500 ms after the stored clickTime is dropped, while one
        // 900 ms after it dismisses.
        if (nowTime - targetView.clickTime > delayMillis || targetView is Checkable) {
            targetView.clickTime = nowTime
            // targetView must be a TextView, or this cast throws ClassCastException before dismiss
            // runs.
            targetView as TextView
            dialog.dismiss()
        }
    }

}
