// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the team observers (register true adds, false removes).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import java.util.List;

public interface TeamServiceObserver {
    /** Teams whose data changed (made, joined, updated). */
    void observeTeamUpdate(Observer<List<Team>> observer, boolean register);

    /** A team this account left or was removed from. */
    void observeTeamRemove(Observer<Team> observer, boolean register);

    void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register);

    void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register);
}
