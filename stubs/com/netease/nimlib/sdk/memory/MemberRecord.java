// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): a member of a team or super team kept in memory.
package com.netease.nimlib.sdk.memory;

import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import java.util.Map;

/** The fields both member kinds share. */
public abstract class MemberRecord {
    final String tid;
    final String account;
    final String invitor;
    TeamMemberType type;
    String teamNick;
    boolean inTeam = true;
    boolean mute;
    long joinTime = System.currentTimeMillis();
    /** The extension as a JSON string, or null. */
    String extension;

    MemberRecord(String tid, String account, TeamMemberType type, String invitor) {
        this.tid = tid;
        this.account = account;
        this.type = type;
        this.invitor = invitor;
    }

    public String getTid() { return tid; }
    public String getAccount() { return account; }
    public TeamMemberType getType() { return type; }
    public String getTeamNick() { return teamNick; }
    public boolean isInTeam() { return inTeam; }
    public boolean isMute() { return mute; }
    public long getJoinTime() { return joinTime; }
    public String getInvitorAccid() { return invitor; }

    static MemberRecord create(boolean superTeam, String tid, String account, TeamMemberType type, String invitor) {
        return superTeam ? new Super(tid, account, type, invitor) : new Normal(tid, account, type, invitor);
    }

    /** A member of a normal team: the extension is a map. */
    public static final class Normal extends MemberRecord implements TeamMember {
        Normal(String tid, String account, TeamMemberType type, String invitor) {
            super(tid, account, type, invitor);
        }

        @Override
        public Map<String, Object> getExtension() {
            return Json.toMap(extension);
        }
    }

    /** A member of a super team: the extension is the JSON string. */
    public static final class Super extends MemberRecord implements SuperTeamMember {
        Super(String tid, String account, TeamMemberType type, String invitor) {
            super(tid, account, type, invitor);
        }

        @Override
        public String getExtension() {
            return extension;
        }
    }
}
