package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import org.json.JSONObject

/**
 * Turns a custom message body {"type": <kind>, "data": {...}} back into its attachment. An unknown
 * kind or a body that is no such JSON gives null.
 */
class CustomAttachParser : MsgAttachmentParser {

    override fun parse(attach: String?): MsgAttachment? {
        if (attach.isNullOrEmpty()) return null
        return try {
            val json = JSONObject(attach)
            val type = json.optInt(KEY_TYPE, -1)
            val data = json.optJSONObject(KEY_DATA)?.toString() ?: "{}"
            val cls = classOf(type) ?: return null
            GsonUtils.gson.fromJson(data, cls)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_DATA = "data"

        /**
         * The chat list's row kinds add these to the same offsets as the plain message types
         * (text 0 ... file 6), so no kind may share a number with one of those.
         */
        const val LINK = 21
        const val GAME_INFO = 22
        const val COMMUNITY = 23
        const val TOPIC = 24
        const val WIKI = 5
        const val EMOJI_IMG = 26
        const val RICH_TEXT = 7
        const val LINK_MSG = 8
        /** A red packet (or its preview) posted in a group; RED_PACKET_COIN when it pays coins. */
        const val RED_PACKET = 9
        const val RED_PACKET_COIN = 10
        const val WIKI_INDIVIDUAL = 11
        /** Notices shown across the chat (not as someone's message). */
        const val TRAN_TOPIC_NOTICE = 60000
        /** "A took B's red packet"; the COIN one for coin packets. */
        const val RED_ENVELOPE_MSG = 60002
        const val RED_ENVELOPE_COIN_MSG = 70002

        @JvmStatic
        fun packData(type: Int, data: String): String =
            JSONObject().put(KEY_TYPE, type).put(KEY_DATA, JSONObject(data)).toString()

        private fun classOf(type: Int): Class<out CustomAttachment>? = when (type) {
            LINK -> LinkAttachment::class.java
            GAME_INFO -> GameInfoAttachment::class.java
            COMMUNITY -> CommunityAttachment::class.java
            TOPIC -> TopicAttachment::class.java
            WIKI -> WikiAttachment::class.java
            EMOJI_IMG -> EmojiImgAttachment::class.java
            RICH_TEXT -> RichTextAttachment::class.java
            LINK_MSG -> LinkMsgAttachment::class.java
            RED_PACKET -> RedPacketAttachment::class.java
            RED_PACKET_COIN -> RedPacketCoinAttachment::class.java
            WIKI_INDIVIDUAL -> WikiIndividualAttachment::class.java
            TRAN_TOPIC_NOTICE -> TranTopicNoticeAttachment::class.java
            RED_ENVELOPE_MSG -> RedEnvelopeMsgAttachment::class.java
            RED_ENVELOPE_COIN_MSG -> RedEnvelopeCoinMsgAttachment::class.java
            else -> null
        }
    }
}
