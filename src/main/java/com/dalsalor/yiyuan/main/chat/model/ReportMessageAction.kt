/*
 * Reports a chat message. It pulls reportable content out of the message by its type, sends it
 * through the view model with the team id, sender, report type and server id, and shows the result
 * as a toast.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.text.TextUtils

import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

import tsch.stech.sq.analytics.ToastUtil

internal class ReportMessageAction(
    private val chatMessage: IMMessage,
    private val model: ChartReceiverModel,
    private val type: Int,
) {

    suspend operator fun invoke() {
        // Text messages use their body and images their url. Valid custom messages use the link or
        // url of a link, emoji or community attachment, and any other message keeps the empty
        // string.
        var content: String? = ""
        if (chatMessage.msgType == MsgTypeEnum.text) {
            content = chatMessage.content
        } else if (chatMessage.msgType == MsgTypeEnum.image) {
            if (chatMessage.attachment is ImageAttachment) {
                content = (chatMessage.attachment as ImageAttachment).url
            }
        } else if(ReceiverUtil.getInstance().isValidMessage(chatMessage)){
            if(chatMessage.attachment is LinkAttachment){
                content = (chatMessage.attachment as LinkAttachment).link
            }else if(chatMessage.attachment is EmojiImgAttachment) {
                // 如果有表情分享
                content = (chatMessage.attachment as EmojiImgAttachment).data?.url
            }else if(chatMessage.attachment is CommunityAttachment){
                    content = (chatMessage.attachment as CommunityAttachment).link
            }
        }
        // Empty or null content ends the action silently with no request and no toast, for example
        // an image message without an ImageAttachment.
        if(TextUtils.isEmpty(content)){
            return
        }

        val reportMessage = model.getViewModel().nimReportSomeone(model.getTeamId(), chatMessage.fromAccount, type, content, chatMessage.serverId)
        // A null result shows a fixed system error toast; otherwise the returned message is shown,
        // whatever it says.
        if(reportMessage!=null){
            ToastUtil.show(reportMessage.message)
        }else{
            ToastUtil.show("系统错误")
        }
    }
}
