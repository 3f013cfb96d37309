/*
 * Builds analytics payloads for IM messages that carry shareable attachments and sends them as
 * click or view events. getData turns each supported attachment type into content type, content,
 * sender, share way, red-packet state and label values; unsupported types yield null, and then
 * nothing is reported. For community replies, getCommunityReplayType reads the message's ext_data
 * to build comma-joined reply chains. Both report methods read the room id and name from
 * NimManager at call time. createCommunityVote separately packs a message and vote ids into a
 * VotePostBean.
 */
package com.dalsalor.yiyuan.bean.chart.report

import android.text.TextUtils
import android.util.Log
import app.base.feature.chat.ui.helper.LinkUtils
import app.shared.core.ui.chat.message.operation.DisplayNameResolver
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter
import com.alibaba.fastjson.JSON
import com.dalsalor.yiyuan.bean.chart.VotePostBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkMsgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RichTextAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.TopicAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.bean.collect.CommunityReplyReportBean
import com.dalsalor.yiyuan.bean.message.TopicReplyBean
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no mutable state, so its methods can be called in any order; the only constant is the log
 * tag.
 */
object ImMessageLinkReporter {

    private const val tag = "ImMessageLinkReporter"

    /**
     * Only a CommunityAttachment fills sender, id and link; for any other message, link stays
     * message.content and sender and id stay empty. Vote ids are comma-joined, so ["a","b"] gives
     * "a,b", and a null or empty list gives "".
     */
    fun createCommunityVote(message: IMMessage, voteIdList: List<String>? = null): VotePostBean {
        var senderPlatformId = ""
        var id = ""
        var link = message.content
        if (message.attachment != null) {
            when (message.attachment) {
                is CommunityAttachment -> {
                    senderPlatformId = (message.attachment as CommunityAttachment).senderPlatformId ?: ""
                    id = (message.attachment as CommunityAttachment).id ?: ""
                    // A null community link becomes "" here rather than falling back to
                    // message.content.
                    link = (message.attachment as CommunityAttachment).link ?: ""
                }
            }
        }

        var voteListSb: StringBuilder? = null
        voteIdList?.forEach {
            // The first id seeds the builder, so the joined string never starts with a comma.
            if (voteListSb == null) {
                voteListSb = StringBuilder(it)
            } else {
                voteListSb?.append(",$it")
            }
        }
        val roomIdStr = NimManager.getInstance().roomId
        val roomNameStr = NimManager.getInstance().roomName
        val uuidStr = message.uuid ?: ""
        val fromAccountStr = message.fromAccount ?: ""
        val fromNickStr = message.fromNick ?: ""
        val voteIdListStr = voteListSb?.toString() ?: ""

        return VotePostBean(roomIdStr, roomNameStr, uuidStr, fromAccountStr, fromNickStr, link, senderPlatformId, id, voteIdList = voteIdListStr)
    }

    /**
     * Defaults to share type "6" with the attachment id. Example: attachment id "c9", extDesc set,
     * extId "e1" gives "6,3" and "c9,e1"; if ext2Desc is also set with ext2Id "e2", it gives
     * "6,3,6" and "c9,e1,e2".
     */
    private fun getCommunityReplayType(message: IMMessage, attachment: CommunityAttachment, type: Int, entryType: Int): CommunityReplyReportBean {
        var commentId = ""
        var shareType = "6"
        val communityReplyReportBean = CommunityReplyReportBean("6", attachment.id ?: "")
        try {
            commentId = attachment.id ?: ""
            val remoteExtension = message.remoteExtension
            remoteExtension?.get("ext_data")?.let {
                // ext_data is serialized to a JSON string with fastjson, then parsed by Gson into
                // TopicReplyBean.
                val extDataStr = JSON.toJSONString(it)
                // If parsing gives null, the bean returns with its constructor values, "6" and the
                // attachment id, and the lines that copy shareType and commentId are skipped.
                var topicReplayReportBean = GsonUtils.fromJson(extDataStr, TopicReplyBean::class.java) ?: return communityReplyReportBean
                if (StringUtils2.isNotEmpty(topicReplayReportBean.extDesc)) {
                    shareType = "6,3"
                    commentId = attachment.id + "," + topicReplayReportBean.extId
                }

                // Runs after the extDesc check, so the second level overwrites the first-level
                // values.
                if (StringUtils2.isNotEmpty(topicReplayReportBean.ext2Desc)) {
                    shareType = "6,3,6"
                    commentId = attachment.id + "," + topicReplayReportBean.extId + "," + topicReplayReportBean.ext2Id
                }

                // Only reportClickCount passes entryType 1; then type picks one level, for example
                // type 1 gives extId with "3". A type outside 0 to 2 keeps the chained values.
                if (entryType == 1) {
                    when (type) {
                        0 -> {
                            commentId = "${attachment.id}"
                            shareType = "6"
                        }
                        1 -> {
                            commentId = topicReplayReportBean.extId ?: ""
                            shareType = "3"
                        }
                        2 -> {
                            commentId = topicReplayReportBean.ext2Id ?: ""
                            shareType = "6"
                        }
                    }
                }
            }
            communityReplyReportBean.shareType = shareType
            communityReplyReportBean.commentId = commentId
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return communityReplyReportBean
    }

    /**
     * Returns a map whose share_content_type, share_content and sender_id are Strings and
     * share_way is an Int; red_envelope_state and messgae_label may be null. The report methods
     * cast to exactly these types. Returns null for any attachment type not matched below.
     */
    private fun getData(attachment: MsgAttachment, message: IMMessage, replayType: Int, entryType: Int): Map<String, Any?>? {
        var shareContentType = "0"
        var shareContent: String? = null
        var shareWay: Int
        var senderId: String? = null

        // An empty link gives "-1" with no content, and an http link gives "2" with the link.
        // Other links count only when their parsed type is "3"; they then give "0" with the
        // gameid. Any other parsed type keeps the type already set, initially "0", and keeps the
        // content, initially null.
        fun handleLink(link: String?, senderPlatformId: String?) {
            when {
                link.isNullOrEmpty() -> {
                    shareContentType = "-1"
                    shareContent = null
                }
                LinkUtils.isHttpLink(link) -> {
                    shareContentType = "2"
                    shareContent = link
                }

                else -> {
                    LinkUtils.parseLinkParams(link).let {
                        if (it["type"] == "3") {
                            shareContentType = "0"
                            shareContent = it["gameid"]
                        }
                    }
                }
            }
            senderId = senderPlatformId
        }

        // Stays 4 unless a CommunityAttachment maps its topic type below.
        var messgaeLabel: Int? = 4
        var redEnvelopeState: Int? = null
        when (attachment) {
            is LinkAttachment -> {
                shareContentType = "2"
                shareContent = attachment.link
                senderId = attachment.senderPlatformId
                shareWay = attachment.from_type
            }

            is WikiAttachment -> {
                shareContentType = "4"
                shareContent = attachment.id
                senderId = attachment.senderPlatformId
                shareWay = attachment.from_type
            }

            is LinkMsgAttachment -> {
                handleLink(attachment.clickLink, attachment.senderPlatformId)
                shareWay = attachment.from_type
            }

            is RichTextAttachment -> {
                handleLink(attachment.clickLink, attachment.senderPlatformId)
                shareWay = attachment.from_type
            }

            is TopicAttachment -> {
                shareContentType = "1"
                shareContent = attachment.link
                senderId = attachment.senderPlatformId
                shareWay = attachment.from_type
            }

            is CommunityAttachment -> {
                shareContentType = "3"
                shareContent = attachment.id
                senderId = attachment.senderPlatformId
                shareWay = attachment.from_type
                // States 9 and 10 use the logged-in user's id when the attachment has no sender.
                if ((attachment.state == 9 || attachment.state == 10) && TextUtils.isEmpty(senderId)) {
                    senderId = LoginHelper.getUserId()
                }
                // These state overrides replace from_type; state 10 also sets share way to -1.
                if (attachment.state == 9) {
                    shareWay = 2
                }
                if (attachment.state == 11) {
                    shareWay = 1
                }
                if (attachment.state == 10) {
                    // Replaces content type and content with the reply-chain values, such as "6,3"
                    // and "c9,e1".
                    val replayType = getCommunityReplayType(message, attachment, replayType, entryType)
                    shareContentType = replayType.shareType
                    shareWay = -1
                    shareContent = replayType.commentId
                }
                // Message label reported for the community topic type
                messgaeLabel = when (attachment.topicType) {
                    // For example, topicType 5 gives 3, and any unlisted value such as 2 gives 4.
                    0 -> 1
                    1 -> 2
                    5 -> 3
                    else -> 4
                }
            }

            is GameInfoAttachment -> {
                shareContentType = "0"
                shareContent = attachment.link
                senderId = attachment.senderPlatformId
                shareWay = attachment.from_type
            }
            is RedPacketAttachment -> {
                shareContentType = "5"
                // Missing packet data gives empty content and sender and a null envelope state.
                shareContent = attachment.data?.pollingId ?: ""
                senderId = attachment.data?.senderPlatformId ?: ""
                redEnvelopeState = attachment.data?.redEnvelopeBean?.status
                shareWay = 1
            }
            is WikiIndividualAttachment -> {
                shareContentType = "7"
                shareWay = 1
                // Joins the ids of the listed entries, so ids 11 and 12 give "11,12"; missing data
                // gives null, which the map turns into "".
                shareContent = attachment.wikiData?.dataList?.map { it.id }?.joinToString(",")
                senderId = attachment.wikiData?.sendUserId
            }
            else -> {
                return null
            }
        }

        // A null content becomes "" and a null sender becomes "0".
        return mapOf(
            "share_content_type" to shareContentType,
            "share_content" to (shareContent ?: ""),
            "sender_id" to (senderId ?: "0"),
            "share_way" to shareWay,
            "red_envelope_state" to redEnvelopeState,
            "messgae_label" to messgaeLabel,
        )
    }

    /**
     * Runs in a GlobalScope coroutine, so the report is not tied to any screen's lifecycle.
     * enterType is passed as the reply type with entryType 1, so a community reply reports only
     * one level of its chain. A non-null shareContent replaces the computed content.
     */
    fun reportClickCount(message: IMMessage, enterType: Int = 0, shareContent: String? = null) {
        GlobalScope.launch {
            val attachment = message.attachment ?: return@launch
            val map = getData(attachment, message, enterType, 1) ?: return@launch
            val userInfo = ReceiverUtil.getInstance().getUserInfo(message.fromAccount)
            val roomId = NimManager.getInstance().roomId
            val roomName = NimManager.getInstance().roomName
            val displayName = DisplayNameResolver.getMessageId(message)
            val account = userInfo?.account ?: ""
            val name = ReceiverUtil.getInstance().getAlias(message.fromAccount)
            // The alias comes first, then the user-info name, then "".
            val nick = name ?: userInfo?.name ?: ""
            // These casts match the value types getData puts into the map.
            val senderId = map["sender_id"] as String
            val shareContentType = map["share_content_type"] as String
            val reportedShareContent = shareContent ?: (map["share_content"] as String)
            val shareWay = map["share_way"] as Int
            EventReporter.reportImShareLinkClick(
                roomId,
                roomName,
                displayName,
                account,
                nick,
                senderId,
                shareContentType,
                reportedShareContent,
                shareWay,
                map["red_envelope_state"] as Int?,
                map["messgae_label"] as Int?
            )
        }
    }

    /**
     * Runs on the caller's thread and passes entryType 0, so community replies keep the full
     * comma-joined chain. It reports both the message content and the computed share content.
     */
    fun reportShowCount(message: IMMessage) {
        val attachment = message.attachment ?: return
        val map = getData(attachment, message, 0, 0) ?: return
        val content = message.content
        // A community message with empty text reports the attachment id in place of the text.
        val shareContent = if (attachment is CommunityAttachment && StringUtils2.isEmpty(content)) {
            attachment.id
        } else content

        Log.d(tag, "reportShowCount: " + attachment::class.java.simpleName)
        val roomId = NimManager.getInstance().roomId
        val roomName = NimManager.getInstance().roomName
        val uuid = message.uuid
        val fromAccount = message.fromAccount
        val fromNick = message.fromNick
        val senderId = map["sender_id"] as String
        val shareContentType = map["share_content_type"] as String
        val reportedShareContent = map["share_content"] as String
        val shareWay = map["share_way"] as Int
        EventReporter.reportImShareLinkView(
            roomId,
            roomName,
            uuid,
            fromAccount,
            fromNick,
            shareContent,
            senderId,
            shareContentType,
            reportedShareContent,
            shareWay,
            map["messgae_label"] as Int?
        )
    }
}
