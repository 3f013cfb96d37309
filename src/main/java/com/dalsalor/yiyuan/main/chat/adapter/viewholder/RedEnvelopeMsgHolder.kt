/*
 * Binds a red envelope receipt row. The row is hidden first and shown only when the message
 * carries a RedEnvelopeMsgAttachment with both ids set and a non-empty session id; it then fills
 * avatar and time and builds a sentence whose last two characters become a
 * RedEnvelopeClickableSpan.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.dalsalor.yiyuan.bean.chart.attachment.RedEnvelopeMsgAttachment
import com.dalsalor.yiyuan.databinding.RedEnvelopeMsgItemBinding
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage

class RedEnvelopeMsgHolder(var msgItemBinding: RedEnvelopeMsgItemBinding):BaseViewHolder(msgItemBinding) {

    fun bindMessage(message: IMMessage, activity: ComponentActivity) {
        // Every early return below leaves the row hidden, including on a recycled view that was
        // visible before.
        msgItemBinding.root.visibility = View.GONE
        val attachment = message.attachment
        if (attachment !is RedEnvelopeMsgAttachment){
            return
        }

        if (message.sessionId.isEmpty())
            return


        if (attachment.hbId.isNullOrEmpty() || attachment.pollingId.isNullOrEmpty())
            return

        val receiverUtil: ReceiverUtil = ReceiverUtil.getInstance()

        msgItemBinding.setAvatarUrl(receiverUtil.getAvatarUrl(message))
        msgItemBinding.statusText.text = (receiverUtil.formatTime(message.time))
        msgItemBinding.root.visibility = View.VISIBLE

        // The text depends on whether the current account is the receiver, the sender, both, or
        // neither.
        var spanableInfo: SpannableStringBuilder

        //当前红包是我领取的时候
        if (attachment.receiverAccount == receiverUtil.currentAccount) {
            if (attachment.receiverAccount == attachment.senderAccount) {
                spanableInfo = SpannableStringBuilder("你领取了自己发的红包")
            }else{
                spanableInfo = SpannableStringBuilder("你领取了${attachment.senderName}的红包")
            }
        } else {
            //别人领取我发的红包时
            if (attachment.senderAccount == receiverUtil.currentAccount) {
                spanableInfo = SpannableStringBuilder("${attachment.receiverName}领取了你的红包")
            }else{
                spanableInfo = SpannableStringBuilder("${attachment.receiverName}领取了${attachment.senderName}的红包")
            }
        }

        // Each sentence ends in the same two-character word, so that is the tappable part; the
        // self-receive text has length 10, giving a span from 8 to 10.
        val start = spanableInfo.length - 2
        spanableInfo.setSpan(RedEnvelopeClickableSpan(activity,message,attachment), start, spanableInfo.length, 0)
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        msgItemBinding.messageText.movementMethod = LinkMovementMethod.getInstance()
        msgItemBinding.messageText.setText(spanableInfo, TextView.BufferType.SPANNABLE)

    }
}
