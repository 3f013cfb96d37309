/*
 * Handles a long press on a sender's avatar. It resolves the sender's user info, tracks the press
 * with the sender's alias or, failing that, their name, and builds team member info that is passed
 * to the input model as a mention.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R

import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil

internal class OnHeadLongClickAction(
    private val chatMessage: IMMessage,
    private val model: ChartReceiverModel,
) {

    suspend operator fun invoke() {
        // Stays false unless member info was built, so a missing user and a missing member both
        // end in the error toast.
        var isClick = false
        val fetchUserInfo = ReceiverUtil.getInstance().fetchUserInfo(chatMessage.fromAccount)
        if (fetchUserInfo != null) {
            EventReporter.trackAvatarLongPress(model.getTrackGroupId(), model.getTrackGroupName(), chatMessage.fromAccount, ReceiverUtil.getInstance().getAlias(fetchUserInfo.account) ?: fetchUserInfo.name)
            val memberInfo = model.buildMemberInfoFor(model.getTeamId(), fetchUserInfo)
            if (memberInfo != null) {
                // 插入群成员信息
                model.getInputModel().onAtMemberListener(memberInfo, true)
                isClick = true
            }
        }
        if (!isClick) {
            ToastUtil.show(R.string.string_error_long_click_ait)
        }
    }
}
