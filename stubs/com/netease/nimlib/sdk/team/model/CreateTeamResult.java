/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): result of createTeam. */
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateTeamResult implements Serializable {
    private final Team team;
    private final List<String> failedInviteAccounts;

    public CreateTeamResult(Team team, List<String> failedInviteAccounts) {
        this.team = team;
        this.failedInviteAccounts = failedInviteAccounts == null ? new ArrayList<String>() : failedInviteAccounts;
    }

    public Team getTeam() {
        return team;
    }

    public List<String> getFailedInviteAccounts() {
        return failedInviteAccounts;
    }
}
