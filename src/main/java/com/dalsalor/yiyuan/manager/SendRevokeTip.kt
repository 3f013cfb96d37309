/*
 * Builds a local tip saying that a team member revoked a message, then stores it through the
 * helper it extends. The name shown comes from a team member lookup through GroupSessionManager.
 * The tip is marked as successful and saved in a coroutine launched on the given scope, so this
 * function returns before the save finishes.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import lib.common.base.nim.helper.ImMessageHelper
import lib.common.base.nim.helper.SessionTypeHelper

/**
 * 生成撤回提示消息并保存到本地
 */
internal suspend fun ImMessageHelper?.sendRevokeTip(tid: String, message: IMMessage, scope: CoroutineScope) {
    val manager = GroupSessionManager.getInstance()
    val teamMember = manager.findTeamMemberInMemoryOrNim(this, tid, message.fromAccount)
    val tipMessage =
        MessageBuilder.createTipMessage(tid, SessionTypeHelper.fromValue(message.sessionType.value))
    if (teamMember == null) {
        tipMessage.content = message.fromNick + "撤回了一条消息"
    } else {
        // A non-empty team nickname is used first. A null or empty nickname falls back to the
        // sender's nick.
        tipMessage.content = (teamMember.teamNick?.takeIf { it.isNotEmpty() } ?: message.fromNick) + "撤回了一条消息"
    }
    tipMessage.status = MsgStatusEnum.success
    // If the helper receiver is null, the launched block does nothing and no tip is stored.
    scope.launch {
        this@sendRevokeTip?.saveMessageToLocal(tipMessage, true, message.time)
    }
}
