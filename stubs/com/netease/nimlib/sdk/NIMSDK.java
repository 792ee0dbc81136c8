/* Stand-in for the NetEase IM SDK (NIM)  (not served here; a real IM server can't be had): static shortcuts to the services. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.team.TeamService;

public final class NIMSDK {
    private NIMSDK() {
    }

    public static TeamService getTeamService() {
        return NIMClient.getService(TeamService.class);
    }
}
