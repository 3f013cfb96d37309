/*
 * Reports a reply-click analytics event for a message and returns early if the sender has no
 * cached user info. Any exception raised while gathering the fields is printed, not propagated.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.shared.core.ui.chat.message.recommend.GameRecommendHelper
import tsch.stech.sq.analytics.EventReporter

suspend fun ChartReceiverModel.baseReplyLogic(
    message: IMMessage,
    messageType: Int,
    replayLocation: Int
) {
    val userInfo = ReceiverUtil.getInstance().getUserInfo(message.fromAccount) ?: return
    try {
        val attachment = message.attachment
        // messageType 1 is reported as type 2 with the community attachment id, which is empty if
        // missing or if the attachment is another kind; any other value is reported as type 1 with
        // the server id.
        val type = if (messageType == 1) 2 else 1
        val id = if (messageType == 1) {
            if (attachment is CommunityAttachment) attachment.id ?: "" else ""
        } else {
            message.serverId.toString()
        }

        var gameId = GameRecommendHelper.getGameInfo(message)?.gameId ?: 0
        // Falls back to NimManager's wiki post game id when the message has no game info or its id
        // is 0.
        if (gameId == 0) {
            gameId = NimManager.getInstance().wikiPostData.gameId
        }

        EventReporter.trackImReplyClick(
            getTrackGroupName(),
            getTrackGroupId(),
            ReceiverUtil.getInstance().getTitle(message),
            message.fromAccount,
            ReceiverUtil.getInstance().getAlias(message.fromAccount) ?: userInfo.name,
            type,
            id,
            replayLocation,
            gameId
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
