/*
 * Ongoing-call notification of a team call screen: the team's name is the notification text.
 */
package com.zenrelor.im.ui.avcall.group;

import android.app.Activity;

import com.zenrelor.im.ui.avcall.p2p.CallStateHelper;
import com.zenrelor.im_framework.core.cache.TeamInfoCache;

public class TeamAVChatPresenter extends CallStateHelper {
    public TeamAVChatPresenter(Activity activity) {
        super(activity);
    }

    public void start(String teamId) {
        if (teamId != null) text = TeamInfoCache.getInstance().getTeamName(teamId);
        start();
    }
}
