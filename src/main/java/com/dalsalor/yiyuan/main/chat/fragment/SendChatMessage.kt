/*
 * Sends a chat message through NimManager and handles the result reported to the returned future's
 * callback. On success it caches the message and tracks an upload event with the account, team id
 * and image URL. On failure it shows a toast: the away-mute text when the fragment's tid is muted
 * for its session type, otherwise the error text followed by the numeric code. Exceptions show a
 * generic system error toast.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R

/**
 * 发送消息
 */
suspend fun sendChatMessage(message: IMMessage, fragment: ChatRoomFragment) {
    // A null future skips every callback, so no caching, tracking or toast happens.
    val future = NimManager.getInstance().sendMessageAndAwait(message)
    future?.setCallback(object : RequestCallback<Void?> {

        override fun onSuccess(param: Void?) {
            ReceiverUtil.getInstance().cacheMessage(message)
            var imageUrl = ""
            val msgAttachment = message.attachment
            if (msgAttachment is ImageAttachment) {
                // Non-image messages and images without a URL report an empty string.
                imageUrl = msgAttachment.url ?: ""
            }
            NimManager.getInstance().apply {
                EventReporter.trackImageUploadSent(account, teamId, imageUrl)
            }
        }

        override fun onFailed(code: Int) {
            val tid = fragment.jumpEnterBean?.tid
            if (tid != null && ReceiverUtil.getInstance().isAwayMuted(tid, fragment.sessionType)) {
                ToastUtil.showToast(
                    ResExpFun.getString(R.string.string_group_away_mute)
                )
                return
            }
            ToastUtil.showToast(
                "${ResExpFun.getString(R.string.string_nim_code_error)}$code"
            )
        }

        override fun onException(exception: Throwable?) {
            ToastUtil.showToast(
                ResExpFun.getString(R.string.string_nim_system_error)
            )
        }
    })
}
