// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the team service; teams and members are kept in memory.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import java.io.Serializable;
import java.util.List;

public interface TeamService {
    InvocationFuture<List<Team>> queryTeamList();

    List<Team> queryTeamListBlock();

    InvocationFuture<Team> queryTeam(String teamId);

    /** The team kept here, or null. */
    Team queryTeamBlock(String teamId);

    /** The members still in the team. */
    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);

    InvocationFuture<TeamMember> queryTeamMember(String teamId, String account);

    TeamMember queryTeamMemberBlock(String teamId, String account);

    List<TeamMember> queryMutedTeamMembers(String teamId);

    /** Joins this account to the team at once (no server to approve); an unknown team is made. */
    InvocationFuture<Team> applyJoinTeam(String teamId, String postscript);

    /** Adds the accounts as members; an unknown team is made. Answers the accounts added. */
    InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts);

    InvocationFuture<Void> removeMembers(String teamId, List<String> accounts);

    InvocationFuture<Void> quitTeam(String teamId);

    /** Sets one team field (Name, ICON, Introduce, Announcement, Extension, Ext_Server, AllMute ...). */
    InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value);

    InvocationFuture<Void> updateMyTeamNick(String teamId, String nick);

    InvocationFuture<Void> muteTeamMember(String teamId, String account, boolean mute);
}
