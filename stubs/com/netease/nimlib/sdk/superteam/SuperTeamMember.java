// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): a member of a super team (its extension is a JSON string).
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import java.io.Serializable;

public interface SuperTeamMember extends Serializable {
    String getTid();

    String getAccount();

    TeamMemberType getType();

    String getTeamNick();

    boolean isInTeam();

    String getExtension();

    /** Whether the member is muted in the team. */
    boolean isMute();

    long getJoinTime();

    String getInvitorAccid();
}
