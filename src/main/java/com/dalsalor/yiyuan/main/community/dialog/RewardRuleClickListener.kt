/*
 * Click handler for the reward-rules link. It drops taps that come too soon on the same view,
 * opens the coin rules page in WebActivity, and sends one analytics event chosen by which reply
 * beans the dialog holds.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.web.WebActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

/**
 * @des 打赏规则
 */
internal class RewardRuleClickListener(private val targetView: View,
                                       private val intervalMillis: Long,
                                       private val dialog: CommunityRewardDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val currTime = System.currentTimeMillis()
        // A tap passes only if more than intervalMillis have passed since the time stored on
        // targetView. With 500 ms, taps at 1000 and 1400 let only the first through. Checkable
        // views always pass.
        if (currTime - targetView.getClickTime() > intervalMillis || targetView is Checkable) {
            // The time is stored before any work, so the next tap is measured from this one.
            targetView.setClickTime(currTime)
            targetView as TextView
            WebActivity.jump(dialog.context, "https://share.app.example/personal/coin/desc")
            // If neither bean is set, a layer-click event is sent. If both are set, the second
            // reply is reported. If only the reply bean is set, that bean is reported. A second
            // reply without a reply bean sends no event.
            if (dialog.getReplyBean() == null && dialog.getSecondReplyBean() == null) {
                CommunityDetailGioHelper.doRewardLayerClick()
            } else if (dialog.getReplyBean() != null && dialog.getSecondReplyBean() != null) {
                CommunityDetailGioHelper.doReward(dialog.getSecondReplyBean())
            } else if (dialog.getReplyBean() != null) {
                CommunityDetailGioHelper.doReward(dialog.getReplyBean())
            }
        }
    }
}
