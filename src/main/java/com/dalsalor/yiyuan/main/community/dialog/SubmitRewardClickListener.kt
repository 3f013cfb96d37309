/*
 * Click handler for the reward submit button. After the same per-view tap interval check, it
 * requires a selected coin amount and non-empty reply text, and shows a toast and stops if either
 * is missing. Otherwise it sends the reward through the dialog's message view model, with the
 * detail bean and whichever reply beans are set.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.ToastUtil

internal class SubmitRewardClickListener(private val targetView: View,
                                         private val intervalMillis: Long,
                                         private val dialog: CommunityRewardDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val currTime = System.currentTimeMillis()
        // A tap passes only if more than intervalMillis have passed since the stored click time,
        // or if the view is Checkable.
        if (currTime - targetView.getClickTime() > intervalMillis || targetView is Checkable) {
            targetView.setClickTime(currTime)
            targetView as TextView
            // The elvis branch returns from onClick after the toast. The click time is already
            // recorded, so a quick retry is still held back.
            val money = dialog.getSwitchAdapterOf().getSelectedItem() ?: return ToastUtil.show("没有选择打赏币")
            val content = dialog.getBinding().editInput.text.toString()
            // Only emptiness is checked, so text made only of spaces is sent.
            if (content.isEmpty()) return ToastUtil.show("回复内容不能为空！")
            // If neither bean is set, the reward goes to the post. If both are set, it goes to the
            // floor reply. If only the reply bean is set, it goes to that reply. The !! calls rely
            // on this branch's null checks. A second reply without a reply bean sends nothing.
            if (dialog.getReplyBean() == null && dialog.getSecondReplyBean() == null) {
                dialog.getMessageViewModel().doRewardByDetailBean(content, dialog.getDetailBean(), money)
            } else if (dialog.getReplyBean() != null && dialog.getSecondReplyBean() != null) {
                dialog.getMessageViewModel().doRewardByFloorReplyBean(content, dialog.getDetailBean(), dialog.getReplyBean()!!, dialog.getSecondReplyBean()!!, money)
            } else if (dialog.getReplyBean() != null) {
                dialog.getMessageViewModel().doRewardByReplyBean(content, dialog.getDetailBean(), dialog.getReplyBean()!!, money)
            }
        }
    }
}
