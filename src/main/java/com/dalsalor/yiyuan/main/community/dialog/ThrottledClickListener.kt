/*
 * Dismisses the reply detail dialog on click, throttled by a click time read from and written to
 * target rather than the clicked view.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

class ThrottledClickListener(
    private val target: View,
    private val throttleMillis: Long,
    private val dialog: CommunityReplyDetailDialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within the throttle window, except for checkable views
        if (now - target.getClickTime() > throttleMillis || target is Checkable) {
            // The time is updated only for accepted clicks; with throttleMillis 500, a click 300
            // ms after the last accepted one fails the check unless target is Checkable.
            target.setClickTime(now)
            target as ImageView
            dialog.dismiss()
        }
    }
}
