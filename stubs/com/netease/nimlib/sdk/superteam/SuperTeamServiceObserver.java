// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the super-team observers (register true adds, false removes).
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.Observer;
import java.util.List;

public interface SuperTeamServiceObserver {
    /** Teams whose data changed (made, joined, updated). */
    void observeTeamUpdate(Observer<List<SuperTeam>> observer, boolean register);

    /** A team this account left or was removed from. */
    void observeTeamRemove(Observer<SuperTeam> observer, boolean register);

    void observeMemberUpdate(Observer<List<SuperTeamMember>> observer, boolean register);

    void observeMemberRemove(Observer<List<SuperTeamMember>> observer, boolean register);
}
