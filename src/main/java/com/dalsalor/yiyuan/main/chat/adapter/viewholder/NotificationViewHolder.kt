/*
 * Binds one chat notification row: avatar and time always, then either a tip message's own text,
 * or a title, subtitle and a body that is a "look more" link or text filled in later by a
 * coroutine. loadJob carries the pending fill across binds of this recycled holder, so each bind
 * first cancels it and clears any old click handler before choosing a branch.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import com.dalsalor.yiyuan.databinding.NimNotificationItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class NotificationViewHolder(notificationBinding: NimNotificationItemBinding) : BaseViewHolder(notificationBinding) {

    val notificationBinding: NimNotificationItemBinding = notificationBinding

    private var loadJob: Job? = null

    fun setData(message: IMMessage, scope: CoroutineScope, context: Context, messageListener: MessageAdapter.MessageListener?) {
        val receiverUtil: ReceiverUtil = ReceiverUtil.getInstance()
        notificationBinding.setAvatarUrl(receiverUtil.getAvatarUrl(message))
        notificationBinding.timeText.text = (receiverUtil.formatTime(message.time))
        // A slower fetch started for an earlier message would otherwise write its text into this
        // row after it was rebound.
        loadJob?.cancel()
        notificationBinding.contentText.setOnClickListener(null)
        // Setting a listener marks the view clickable and passing null does not undo that, so both
        // are reset.
        notificationBinding.contentText.isClickable = false
        // Tip messages show their raw content and skip title, subtitle and the async fetch.
        if (message.msgType == MsgTypeEnum.tip) {
            notificationBinding.contentText.text = (message.content)
        } else {
            notificationBinding.setTitle(receiverUtil.getTitle(message))
            notificationBinding.setSubtitle(receiverUtil.getSubtitle(message))
            // The flag is read as the binding holds it before this bind, and null counts as false;
            // this branch then sets it to false, so the next bind of the same holder takes the
            // fetch path.
            if (notificationBinding.lookMoreVisible == true) {
                notificationBinding.contentText.setOnClickListener {
                    messageListener?.onResend(message)
                }
                notificationBinding.setLookMoreVisible(false)
                notificationBinding.contentText.text = (context.getString(R.string.string_nim_look_more))
            } else {
                // 消息内容异步获取后再填充
                loadJob = scope.launch {
                    val text = receiverUtil.getMessageText(message)
                    // If the job was cancelled while the text was being fetched, the result is
                    // dropped.
                    if (isActive) notificationBinding.contentText.text = (text)
                }
            }
        }
    }
}
