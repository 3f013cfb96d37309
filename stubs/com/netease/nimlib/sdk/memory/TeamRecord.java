// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): a team or super team kept in memory.
package com.netease.nimlib.sdk.memory;

import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

public class TeamRecord implements Team, SuperTeam {
    final boolean superTeam;
    private final String id;
    private final String creator;
    private final long createTime;
    String name;
    String icon;
    String announcement;
    String introduce;
    String extension;
    String extServer;
    int memberLimit;
    VerifyTypeEnum verifyType = VerifyTypeEnum.Free;
    TeamInviteModeEnum inviteMode = TeamInviteModeEnum.Manager;
    TeamBeInviteModeEnum beInviteMode = TeamBeInviteModeEnum.NoAuth;
    TeamUpdateModeEnum updateMode = TeamUpdateModeEnum.Manager;
    TeamExtensionUpdateModeEnum extensionUpdateMode = TeamExtensionUpdateModeEnum.Manager;
    TeamMessageNotifyTypeEnum messageNotifyType = TeamMessageNotifyTypeEnum.All;
    TeamAllMuteModeEnum muteMode = TeamAllMuteModeEnum.Cancel;

    TeamRecord(boolean superTeam, String id, String creator) {
        this.superTeam = superTeam;
        this.id = id;
        this.creator = creator;
        this.createTime = System.currentTimeMillis();
        this.memberLimit = superTeam ? 2000 : 200;
    }

    @Override public String getId() { return id; }
    @Override public String getName() { return name; }
    @Override public String getIcon() { return icon; }
    /**
     * This stub always reports Advanced, for teams and super teams alike, whereas the SDK gives
     * each team its own type, which can also be Normal.
     */
    @Override public TeamTypeEnum getType() { return TeamTypeEnum.Advanced; }
    @Override public String getAnnouncement() { return announcement; }
    @Override public String getIntroduce() { return introduce; }
    @Override public String getCreator() { return creator; }
    @Override public int getMemberCount() { return MemoryIm.get().memberCount(this); }
    @Override public int getMemberLimit() { return memberLimit; }
    @Override public VerifyTypeEnum getVerifyType() { return verifyType; }
    @Override public long getCreateTime() { return createTime; }
    @Override public boolean isMyTeam() { return MemoryIm.get().isMember(this, MemoryIm.get().currentAccount()); }
    @Override public String getExtension() { return extension; }
    @Override public void setExtension(String extension) { this.extension = extension; }
    @Override public String getExtServer() { return extServer; }
    @Override public TeamMessageNotifyTypeEnum getMessageNotifyType() { return messageNotifyType; }
    @Override public TeamInviteModeEnum getTeamInviteMode() { return inviteMode; }
    @Override public TeamBeInviteModeEnum getTeamBeInviteMode() { return beInviteMode; }
    @Override public TeamUpdateModeEnum getTeamUpdateMode() { return updateMode; }
    @Override public TeamExtensionUpdateModeEnum getTeamExtensionUpdateMode() { return extensionUpdateMode; }
    @Override public boolean isAllMute() { return muteMode != TeamAllMuteModeEnum.Cancel; }
    @Override public TeamAllMuteModeEnum getMuteMode() { return muteMode; }
}
