// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the super-team service; super teams keep their own messages' sending here.
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public interface SuperTeamService {
    InvocationFuture<List<SuperTeam>> queryTeamList();

    List<SuperTeam> queryTeamListBlock();

    InvocationFuture<SuperTeam> queryTeam(String teamId);

    /** The team kept here, or null. */
    SuperTeam queryTeamBlock(String teamId);

    /** The members still in the team. */
    InvocationFuture<List<SuperTeamMember>> queryMemberList(String teamId);

    InvocationFuture<SuperTeamMember> queryTeamMember(String teamId, String account);

    SuperTeamMember queryTeamMemberBlock(String teamId, String account);

    List<SuperTeamMember> queryMutedTeamMembers(String teamId);

    /** Joins this account to the team at once (no server to approve); an unknown team is made. */
    InvocationFuture<SuperTeam> applyJoinTeam(String teamId, String postscript);

    /** Adds the accounts as members; an unknown team is made. Answers the accounts added. */
    InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts);

    InvocationFuture<Void> removeMembers(String teamId, List<String> accounts);

    InvocationFuture<Void> quitTeam(String teamId);

    /** Sets one team field (Name, ICON, Introduce, Announcement, Extension, Ext_Server, AllMute ...). */
    InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value);

    InvocationFuture<Void> updateMyTeamNick(String teamId, String nick);

    InvocationFuture<Void> muteTeamMembers(String teamId, ArrayList<String> accounts, boolean mute);

    /** Sends a super-team message; it is stored and delivered as MsgService.sendMessage does. */
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);
}
