/*
 * Styles a text range as a red link with no underline; a tap opens the red envelope details screen
 * and reports the receive event, both keyed by the team id or, when that is null, the message's
 * session id.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.ComponentActivity
import com.dalsalor.yiyuan.bean.chart.attachment.RedEnvelopeMsgAttachment
import com.dalsalor.yiyuan.main.chat.activity.RedEnvelopeDetailsActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.EventReporter

class RedEnvelopeClickableSpan(val activity: ComponentActivity, val message: IMMessage, val attachment : RedEnvelopeMsgAttachment) :ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The base class turns the underline on, so it is switched off after calling it.
        ds.isUnderlineText = false
        ds.color = ResExpFun.getColor(R.color.color_ff6b6b)
    }

    override fun onClick(widget: View) {
        // The !! calls rely on RedEnvelopeMsgHolder creating this span only after checking that
        // both ids are non-empty.
        RedEnvelopeDetailsActivity.start(activity,
            NimManager.getInstance().teamId ?: message.sessionId,
            attachment.hbId!!,
            attachment.pollingId!!)
        EventReporter.reportRedEnvelopeReceive(NimManager.getInstance().teamId ?: message.sessionId,
            NimManager.getInstance().roomName,attachment.hbId,attachment.pollingId)
    }

}
