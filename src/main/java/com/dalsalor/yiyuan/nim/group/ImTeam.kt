/*
 * Wraps a regular team or a super team from the NIM SDK in one immutable value, so callers can
 * handle both kinds the same way. Each companion factory copies every property across one field at
 * a time and records the source kind in isSuperGroup. The setExtension closure keeps a reference
 * to the original SDK object and writes back to it. The copied getExtension field is a val taken
 * at conversion, so calling setExtension never changes it.
 */
package com.dalsalor.yiyuan.nim.group

import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team

/**
 * Because this is a data class, the setExtension lambda is part of equals and hashCode. Each
 * factory call makes a new lambda instance, so two conversions of the same Team compare unequal.
 */
data class ImTeam(
    val teamId: String,
    val name: String?,
    val icon: String?,
    val type: TeamTypeEnum,
    val announcement: String?,
    val introduce: String?,
    val creator: String,
    val getMemberCount: Int,
    val getMemberLimit: Int,
    val getVerifyType: VerifyTypeEnum?,
    val getCreateTime: Long,
    val isMyTeam: Boolean,
    val getExtension: String?,
    val extServer: String?,
    val getMessageNotifyType: TeamMessageNotifyTypeEnum?,
    val getTeamInviteMode: TeamInviteModeEnum?,
    val getTeamBeInviteMode: TeamBeInviteModeEnum?,
    val getTeamUpdateMode: TeamUpdateModeEnum?,
    val getTeamExtensionUpdateMode: TeamExtensionUpdateModeEnum?,
    val isAllMute: Boolean,
    val getMuteMode: TeamAllMuteModeEnum?,
    val setExtension: (String) -> Unit,
    val isSuperGroup: Boolean
){

    /** The team's avatar is its icon. */
    val avatarUrl: String?
        get() = icon

    /**
     * Both factories map the same properties in the same way. They differ only in the SDK type
     * they accept and the isSuperGroup value they set.
     */
    companion object{
        /**
         * teamId, creator and type are non-null, so a null from the SDK fails at conversion rather
         * than later.
         */
        fun fromTeam(team: Team): ImTeam{
            // The counts, modes and mute state are snapshots taken at this moment. Call fromTeam
            // again to pick up later changes to the Team.
            return ImTeam(
                teamId = team.id,
                name = team.name,
                icon = team.icon,
                type = team.type,
                announcement = team.announcement,
                introduce = team.introduce,
                creator = team.creator,
                getMemberCount = team.memberCount,
                getMemberLimit = team.memberLimit,
                getVerifyType = team.verifyType,
                getCreateTime = team.createTime,
                isMyTeam = team.isMyTeam,
                getExtension = team.extension,
                extServer = team.extServer,
                getMessageNotifyType = team.messageNotifyType,
                getTeamInviteMode = team.teamInviteMode,
                getTeamBeInviteMode = team.teamBeInviteMode,
                getTeamUpdateMode = team.teamUpdateMode,
                getTeamExtensionUpdateMode = team.teamExtensionUpdateMode,
                isAllMute = team.isAllMute,
                getMuteMode = team.muteMode,
                setExtension = { team.setExtension(it) },
                isSuperGroup = false
            )
        }

        /**
         * After conversion, isSuperGroup is the only field that records that the value came from a
         * SuperTeam rather than a Team.
         */
        fun fromSuperTeam(team: SuperTeam): ImTeam{
            // As in fromTeam, a null teamId, creator or type coming from the SuperTeam fails here,
            // when the constructor is called.
            return ImTeam(
                teamId = team.id,
                name = team.name,
                icon = team.icon,
                type = team.type,
                announcement = team.announcement,
                introduce = team.introduce,
                creator = team.creator,
                getMemberCount = team.memberCount,
                getMemberLimit = team.memberLimit,
                getVerifyType = team.verifyType,
                getCreateTime = team.createTime,
                isMyTeam = team.isMyTeam,
                getExtension = team.extension,
                extServer = team.extServer,
                getMessageNotifyType = team.messageNotifyType,
                getTeamInviteMode = team.teamInviteMode,
                getTeamBeInviteMode = team.teamBeInviteMode,
                getTeamUpdateMode = team.teamUpdateMode,
                getTeamExtensionUpdateMode = team.teamExtensionUpdateMode,
                isAllMute = team.isAllMute,
                getMuteMode = team.muteMode,
                setExtension = { team.setExtension(it) },
                isSuperGroup = true
            )
        }
    }
}
