/*
 * Fetches a chat room's entry messages from the server and turns them into local IM messages, then
 * records the first wiki entry on the shared post data. loadMessages drives the path:
 * getMessageDataFormServer returns beans, buildIMMessage turns each wiki, hot-topic or timed bean
 * into a custom message, saveLocalMessage inserts each one locally, and syncWikiBaikeInfo reads
 * their attachments. A thrown request or a failed response gives an empty list, so nothing is
 * inserted and the wiki data is left unchanged.
 */
package com.dalsalor.yiyuan.main.chat.model.helper

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.bean.chart.msg.EnterChatMessageBean
import com.dalsalor.yiyuan.enums.EnterChatMessageType
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.extension.resultOrNull
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.core.main.chat.type.ChartRoomTypeFactory

object EnterChatMessageHelper {

    /**
     *  构建IM消息
     */
    fun buildIMMessage(data: EnterChatMessageBean, tid: String, sessionType: Int): IMMessage? {
        var attachment: MsgAttachment? = null
        val sendUserAccId: String
        // Each branch needs both the matching type and a non-null payload, so a WIKI bean without
        // wikiData falls through to the null return, and loadMessages skips it.
        if (data.businessTypeEnums == EnterChatMessageType.WIKI && data.wikiData != null) {
            //图鉴
            attachment = WikiIndividualAttachment(data.wikiData!!)
            sendUserAccId = data.wikiData!!.sendUserAccId
        } else if (data.businessTypeEnums == EnterChatMessageType.HOT_TOPIC && data.hotCommentData != null) {
            //热门话题
            attachment = CommunityAttachment(data.hotCommentData!!)
            sendUserAccId = data.hotCommentData!!.shareUserAccId
        } else if (data.businessTypeEnums == EnterChatMessageType.TIMING_MESSAGE && data.imTimingMessageVo != null) {
            //定时消息
            attachment = CustomAttachParser().parse(data.imTimingMessageVo!!.body)
            sendUserAccId = data.imTimingMessageVo!!.sendUserAccId
        } else {
            //其他暂时不处理
            return null
        }
        //会话类型
        val sessionTypeEnums = ChartRoomTypeFactory.toSessionTypeEnum(sessionType)
        //将数据转换成IM自定义消息
        return MessageBuilder.createCustomMessage(
            tid,
            sessionTypeEnums,
            "", // 消息描述，可为空
            attachment,
            CustomMessageConfig().run {
                // Unread counting is turned off, so these inserted messages do not add to the
                // session's unread count.
                enableUnreadCount = false
                this
            }
        ).run {
            // The sender is taken from the payload's sharer or sender account, not from the
            // current user.
            fromAccount = sendUserAccId
            this
        }
    }

    /**
     * 从服务端获取每个游戏房间的消息数据
     */
    private suspend fun getMessageDataFormServer(
        tid: String,
        isFirstEnter: Boolean,
        gameId: Int,
    ): List<EnterChatMessageBean> {
        val httpServerKt = BTApp.getInstances().httpServerKt
        // Any exception is caught here, and resultOrNull then gives null, which ends in emptyList.
        return runCatching {
            httpServerKt.getEnterChatMessage(
                BasePresenter.buildRequestParams(
                    hashMapOf<String, Any>().apply {
                        put("tid", tid)
                        // The first-entry flag is sent as 1 when true and 0 when false.
                        put("firstEnterRoomStatus", if (isFirstEnter) 1 else 0)
                        put("gameId", gameId)
                    })
            )
        }.resultOrNull()?.let { data ->
            data.data?.takeIf { !data.isFail }
                ?: emptyList()
        } ?: emptyList()
    }

    fun saveLocalMessage(message: IMMessage) {
        // The message is inserted into local storage under its fromAccount and is not sent over
        // the network.
        NIMClient.getService(MsgService::class.java)
            .insertLocalMessage(message, message.fromAccount)
    }

    //拉取图鉴个人页、热点
    suspend fun loadMessages(tid: String, isFirstEnter: Boolean, gameId: Int, sessionType: Int) {
        val result = getMessageDataFormServer(tid, isFirstEnter, gameId)
        val newOneMessageList = mutableListOf<IMMessage>()
        result.forEach { bean ->
            buildIMMessage(bean, tid, sessionType)?.let {
                newOneMessageList.add(it)
            }
        }
        // Each built message is inserted before the wiki sync, and the sync reads only this batch.
        newOneMessageList.forEach {
            saveLocalMessage(it)
        }
        syncWikiBaikeInfo(newOneMessageList)
    }

    fun syncWikiBaikeInfo(newOneMessageList: List<IMMessage>) {

        // 取出这次拉取的所有 WikiIndividualAttachment，按出现顺序
        val wikiList = newOneMessageList
            .map { it.attachment }
            .filterIsInstance<WikiIndividualAttachment>()

        // Only the first wiki attachment, in server order, is used. With no wiki attachment, or
        // with null wikiData, the post data is left as it was, and a null title is stored as an
        // empty string.
        wikiList.firstOrNull()?.also {
            it.wikiData?.also { data ->
                NimManager.getInstance().wikiPostData.baikeId = data.id
                NimManager.getInstance().wikiPostData.baikeTitle = data.title ?: ""
            }
        }
    }
}
