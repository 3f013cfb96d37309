package com.dalsalor.yiyuan.bean.chart.attachment

import com.google.gson.Gson
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import org.json.JSONObject

/**
 * 自定义消息的解析器（注册到云信 MsgService）：按 "type" 取附件类，"data" 里是附件的字段。
 * 认不出的类型或坏的 JSON 解析为 null。
 */
class CustomAttachParser : MsgAttachmentParser {

    companion object {
        const val LINK = 1
        const val WIKI = 3
        const val WIKI_INDIVIDUAL = 4
        const val LINK_MSG = 5
        const val RICH_TEXT = 6
        const val TOPIC = 7
        const val TRAN_TOPIC_NOTICE = 8
        const val GAME_INFO = 11
        const val COMMUNITY = 12
        const val RED_PACKET = 20
        const val RED_PACKET_COIN = 21
        const val EMOJI_IMG = 30
        const val RED_ENVELOPE_MSG = 60002
        const val RED_ENVELOPE_COIN_MSG = 70002

        private val types: Map<Int, Class<out CustomAttachment>> = mapOf(
            LINK to LinkAttachment::class.java,
            WIKI to WikiAttachment::class.java,
            WIKI_INDIVIDUAL to WikiIndividualAttachment::class.java,
            LINK_MSG to LinkMsgAttachment::class.java,
            RICH_TEXT to RichTextAttachment::class.java,
            TOPIC to TopicAttachment::class.java,
            TRAN_TOPIC_NOTICE to TranTopicNoticeAttachment::class.java,
            GAME_INFO to GameInfoAttachment::class.java,
            COMMUNITY to CommunityAttachment::class.java,
            RED_PACKET to RedPacketAttachment::class.java,
            RED_PACKET_COIN to RedPacketAttachment::class.java,
            EMOJI_IMG to EmojiImgAttachment::class.java,
            RED_ENVELOPE_MSG to RedEnvelopeMsgAttachment::class.java,
            RED_ENVELOPE_COIN_MSG to RedEnvelopeMsgAttachment::class.java
        )

        @JvmStatic
        fun packData(type: Int, data: String?): String = JSONObject().apply {
            put("type", type)
            put("data", if (data.isNullOrEmpty()) JSONObject() else JSONObject(data))
        }.toString()
    }

    override fun parse(attach: String?): MsgAttachment? {
        if (attach.isNullOrEmpty()) return null
        return try {
            val json = JSONObject(attach)
            val type = json.optInt("type")
            val clazz = types[type] ?: return null
            val data = json.optJSONObject("data")?.toString() ?: "{}"
            Gson().fromJson(data, clazz).also { it.type = type }
        } catch (e: Exception) {
            null
        }
    }
}
