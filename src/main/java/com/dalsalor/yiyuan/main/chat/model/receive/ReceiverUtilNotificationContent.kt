/*
 * Builds the one-line display text for a team or super-team notification message, or returns null
 * when the message is not a supported notification. The attachment type is looked up in a type
 * list chosen by session type, and the matching value picks a branch. Most branches cast the
 * attachment to a member-change, mute or team-update class, resolve the sender through
 * fetchUserInfo and getUserDisplayName, and join target names through fetchTargetNames. The
 * dissolve branch also shows a toast and posts an EventBus event before returning its text.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

import tsch.stech.sq.analytics.ToastUtil
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment
import kotlinx.coroutines.coroutineScope
import org.simple.eventbus.EventBus

/**
 * 通知条目的文案
 */
suspend fun ReceiverUtil.getNotificationContent(message: IMMessage): String? = coroutineScope {
    // Any non-notification message yields null, which differs from the empty string returned for a
    // listed type that no branch handles.
    if (message.msgType != MsgTypeEnum.notification) {
        return@coroutineScope null
    }
    // This check guarantees that the cast on the next line succeeds.
    if (message.attachment !is NotificationAttachment) {
        return@coroutineScope null
    }
    val attachment = message.attachment as NotificationAttachment
    // Super-team sessions use their own type list, and every other session type uses the team
    // list.
    val notificationTypes =
        if (message.sessionType == SessionTypeEnum.SUPER_TEAM) getSuperTeamTypes() else getTeamTypes()

    // indexOf gives the first matching position or -1, and -1 skips the when so the function ends
    // at the trailing null.
    val type = notificationTypes.indexOf(attachment.type)
    if (type >= 0) {
        // The when compares type values, not indexes, and reads entries [0] to [10] in order until
        // one matches, so the chosen list needs an entry at every index it reaches, and a type
        // repeated at two indexes always takes the earlier branch.
        var notify: String

        //只保留支持的通知类型
        when (notificationTypes[type]) {
            //入群欢迎
            notificationTypes[0], notificationTypes[1] ->
            {
                // Indexes 0 and 1 share one text: the target names are placed between the welcome
                // prefix and the 进群 suffix. The cast assumes these types carry a
                // MemberChangeAttachment.
                val memberChangeAttachment = message.attachment as MemberChangeAttachment

                val targets = memberChangeAttachment.targets
                notify = fetchTargetNames(targets)
                return@coroutineScope "欢迎" + notify + "进群"
            }

            //添加管理员
            notificationTypes[2] ->
            {
                val jumpcontainmgrchange = message.attachment as MemberChangeAttachment
                val managerfromaccount = message.fromAccount
                // A null user from fetchUserInfo is passed on unchanged, and getUserDisplayName
                // also receives the message.
                val managerfromuser = fetchUserInfo(managerfromaccount)
                val managername = getUserDisplayName(managerfromuser, message)

                val mgrtargetsNames =
                    fetchTargetNames(jumpcontainmgrchange.targets)
                // The text is sender name, then target names, then a role word from
                // getTeamTargetNames for the same targets.
                return@coroutineScope "${managername}添加${mgrtargetsNames}为群${
                    getTeamTargetNames(
                        message, jumpcontainmgrchange.targets
                    )
                }"
            }

            //群主/管理员踢人
            notificationTypes[3] ->      //群成员踢出
            {
                val kickAttachment = message.attachment as MemberChangeAttachment
                val fromId = message.fromAccount
                val fromUser = fetchUserInfo(fromId)
                val nameId = getUserDisplayName(fromUser, message)
                val targetsNames =
                    fetchTargetNames(kickAttachment.targets)
                // The kicker's display name comes first, then the kicked members' names.
                return@coroutineScope "${nameId}把${targetsNames}踢出群"
            }

            //设置圈主
            notificationTypes[4] ->
            {
                val removemgrupdate = message.attachment as MemberChangeAttachment
                val fromId = message.fromAccount
                val fromUser = fetchUserInfo(fromId)
                val nameId = getUserDisplayName(fromUser, message)
                val removemgrtargetsNames =
                    fetchTargetNames(removemgrupdate.targets)

                // This follows the same sender-then-targets pattern as the kick branch, with
                // different wording.
                return@coroutineScope "${nameId}把${removemgrtargetsNames}设置为圈主"
            }

            //入群欢迎
            notificationTypes[5] ->
            {
                val memberChangeAttachment = message.attachment as MemberChangeAttachment

                val targets = memberChangeAttachment.targets
                notify = fetchTargetNames(targets)
                // Index 5 produces the same welcome text as indexes 0 and 1.
                return@coroutineScope "欢迎" + notify + "进群"
            }

            //移除身份
            notificationTypes[6] ->
            {
                val removeIdentityAttachment = message.attachment as MemberChangeAttachment
                val fromId = message.fromAccount
                val fromUser = fetchUserInfo(fromId)
                val nameId = getUserDisplayName(fromUser, message)
                val targetsNames =
                    fetchTargetNames(removeIdentityAttachment.targets)
                // getTeamTargetNames supplies the role name that goes inside the 的…身份 wording.
                return@coroutineScope "${nameId}移除${targetsNames}的${
                    getTeamTargetNames(
                        message, removeIdentityAttachment.targets
                    )
                }身份"
            }

            //群解散
            notificationTypes[7] ->
            {
                val account = message.fromAccount
                val fromUser = fetchUserInfo(account)
                notify = getUserDisplayName(fromUser, message)
                // Besides returning text, this branch shows a toast and posts an empty-string
                // event tagged nim_leave_room on the default EventBus, and every call for such a
                // message repeats both side effects.
                ToastUtil.show("${notify}解散群")
                EventBus.getDefault().post("", "nim_leave_room")
                return@coroutineScope "${notify}解散了群聊"
            }

            //群成员离开
            notificationTypes[8] ->      //群成员主动离开群
            {
                // No attachment cast is needed here, because only the sender's name is used.
                val fromId = message.fromAccount
                val fromUser = fetchUserInfo(fromId)
                val nameId = getUserDisplayName(fromUser, message)

                return@coroutineScope "${nameId}退出群"
            }

            // 禁言/解除禁言
            notificationTypes[9] ->
            {
                val muteAttachment = message.attachment as MuteMemberAttachment
                // The actor word stays 管理员 unless the sender resolves to a user whose account
                // equals currentAccount. A null user keeps the default.
                var action = "管理员"
                val fromId = message.fromAccount
                val fromUser = fetchUserInfo(fromId)
                if (fromUser != null) {
                    if (fromUser.account == currentAccount) {
                        action = "你"
                    }
                }
                val targetsNames =
                    fetchTargetNames(muteAttachment.targets)
                // isMute chooses between the mute wording and the unmute wording, with the same
                // targets and actor in both.
                return@coroutineScope if (muteAttachment.isMute) {
                    "${targetsNames}被${action}禁言"
                } else {
                    "${targetsNames}被${action}解除禁言"
                }
            }

            //修改群信息
            notificationTypes[10] ->
            {
                val updateTeamAttachment = message.attachment as UpdateTeamAttachment
                val account = message.fromAccount
                // The whole text for team-info changes comes from getUpdateTeamText, given the
                // sender account and the update attachment.
                return@coroutineScope getUpdateTeamText(account, updateTeamAttachment)
            }

            else -> {
                // A listed type that reaches this branch yields an empty string rather than null.
                return@coroutineScope ""
            }
        }
    }
    // Reached only when the attachment type is absent from the chosen list.
    null
}
