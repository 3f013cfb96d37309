/*
 * Reports an analytics event for a click on a received message, naming both chat accounts and the
 * sender.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import tsch.stech.sq.analytics.EventReporter

internal suspend fun reportQuestionClickSend(
    message: com.netease.nimlib.sdk.msg.model.IMMessage,
    model: ChartInputModel,
) {
    val receiver = ReceiverUtil.getInstance()
    val userId = message.fromAccount
    // No sender info means no report, and a stored alias takes precedence over the profile name.
    val info = receiver.getUserInfo(userId) ?: return
    EventReporter.reportImAnswerClick(
        model.ownAccountId,
        model.partnerAccountId,
        message.uuid,
        userId,
        receiver.getAlias(userId) ?: info.name,
    )
}
