// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): a member of a team.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import java.io.Serializable;
import java.util.Map;

public interface TeamMember extends Serializable {
    String getTid();

    String getAccount();

    TeamMemberType getType();

    String getTeamNick();

    boolean isInTeam();

    Map<String, Object> getExtension();

    /** Whether the member is muted in the team. */
    boolean isMute();

    long getJoinTime();

    String getInvitorAccid();
}
