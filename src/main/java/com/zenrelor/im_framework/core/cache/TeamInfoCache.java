/*
 * Teams of the signed-in user for the chat screens: look-ups by id, names, member lists and member
 * names (team nick, then friend alias or nick), fetches that report to a (success, result)
 * callback, observers of team and member changes fed by the NIM TeamServiceObserver, and the file
 * of each team's composed group avatar (with the member count it was drawn for).
 */
package com.zenrelor.im_framework.core.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TeamInfoCache {

    public interface SimpleCallback<T> {
        void onResult(boolean success, T result);
    }

    public interface TeamDataObserver {
        void onTeamsUpdated(List<Team> teams);

        void onTeamUpdated(Team team);
    }

    public interface MemberObserver {
        void onMembersUpdated(List<TeamMember> members);

        void onMemberUpdated(TeamMember member);
    }

    public interface TeamMemberListener {
        void onMembersChanged(List<TeamMember> members);

        void onMemberRemoved(TeamMember member);
    }

    private static final TeamInfoCache INSTANCE = new TeamInfoCache();

    public static TeamInfoCache getInstance() {
        return INSTANCE;
    }

    private final Map<String, List<TeamMember>> members = new HashMap<>();
    private final Map<String, Pair<Integer, String>> avatars = new HashMap<>();
    private final List<TeamDataObserver> teamObservers = new CopyOnWriteArrayList<>();
    private final List<MemberObserver> memberObservers = new CopyOnWriteArrayList<>();
    private final List<TeamMemberListener> teamListeners = new CopyOnWriteArrayList<>();
    private boolean observing;

    private final Observer<List<Team>> teamUpdate = teams -> {
        for (TeamDataObserver o : teamObservers) {
            o.onTeamsUpdated(teams);
            if (teams != null) {
                for (Team t : teams) {
                    o.onTeamUpdated(t);
                }
            }
        }
    };

    private final Observer<List<TeamMember>> memberUpdate = list -> {
        if (list != null) {
            for (TeamMember m : list) {
                members.remove(m.getTid());
            }
        }
        for (MemberObserver o : memberObservers) {
            o.onMembersUpdated(list);
        }
        for (TeamMemberListener l : teamListeners) {
            l.onMembersChanged(list);
        }
    };

    private final Observer<List<TeamMember>> memberRemove = list -> {
        if (list == null) {
            return;
        }
        for (TeamMember m : list) {
            members.remove(m.getTid());
            for (TeamMemberListener l : teamListeners) {
                l.onMemberRemoved(m);
            }
        }
    };

    private TeamInfoCache() {
    }

    private TeamService service() {
        return NIMClient.getService(TeamService.class);
    }

    private synchronized void observe() {
        if (observing) {
            return;
        }
        observing = true;
        TeamServiceObserver o = NIMClient.getService(TeamServiceObserver.class);
        o.observeTeamUpdate(teamUpdate, true);
        o.observeMemberUpdate(memberUpdate, true);
        o.observeMemberRemove(memberRemove, true);
    }

    /** Starts following team and member changes (CacheStore.init). */
    public void startObserving() {
        observe();
    }

    /** Drops the cached member lists and composed avatars (CacheStore.clear, on logout). */
    public synchronized void clear() {
        members.clear();
        avatars.clear();
    }

    // ---------------------------------------------------------------- teams

    public Team getTeamById(String teamId) {
        return TextUtils.isEmpty(teamId) ? null : service().queryTeamBlock(teamId);
    }

    /** The team's name; the team id when the team is unknown or has no name. */
    public String getTeamName(String teamId) {
        Team team = getTeamById(teamId);
        return team == null || TextUtils.isEmpty(team.getName()) ? teamId : team.getName();
    }

    public List<Team> getAllTeams() {
        List<Team> teams = service().queryTeamListBlock();
        return teams == null ? new ArrayList<Team>() : teams;
    }

    /** True when the signed-in user is a member of the team. */
    public boolean isTeamJoined(String teamId) {
        Team team = getTeamById(teamId);
        return team != null && team.isMyTeam();
    }

    public void fetchTeam(String teamId, final SimpleCallback<Team> callback) {
        service().queryTeam(teamId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                if (callback != null) {
                    callback.onResult(code == 200 && result != null, result);
                }
            }
        });
    }

    // ---------------------------------------------------------------- members

    /** The members last fetched for the team (empty before the first fetch). */
    public List<TeamMember> getTeamMembers(String teamId) {
        List<TeamMember> list = members.get(teamId);
        return list == null ? new ArrayList<TeamMember>() : new ArrayList<>(list);
    }

    public void fetchTeamMembers(final String teamId, final SimpleCallback<List<TeamMember>> callback) {
        service().queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {
                boolean success = code == 200 && result != null;
                if (success) {
                    members.put(teamId, new ArrayList<>(result));
                }
                if (callback != null) {
                    callback.onResult(success, result);
                }
            }
        });
    }

    /** Team nick of the member when set, else the friend alias or nick of the account. */
    public String getTeamMemberName(String teamId, String account) {
        if (!TextUtils.isEmpty(teamId) && !TextUtils.isEmpty(account)) {
            TeamMember member = service().queryTeamMemberBlock(teamId, account);
            if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
                return member.getTeamNick();
            }
        }
        return NimUserInfoCache.getInstance().getUserDisplayName(account);
    }

    // ---------------------------------------------------------------- observers

    public void addTeamObserver(TeamDataObserver observer) {
        observe();
        if (observer != null && !teamObservers.contains(observer)) {
            teamObservers.add(observer);
        }
    }

    public void removeTeamObserver(TeamDataObserver observer) {
        teamObservers.remove(observer);
    }

    public void addMemberObserver(MemberObserver observer) {
        observe();
        if (observer != null && !memberObservers.contains(observer)) {
            memberObservers.add(observer);
        }
    }

    public void removeMemberObserver(MemberObserver observer) {
        memberObservers.remove(observer);
    }

    public void addTeamListener(TeamMemberListener listener) {
        observe();
        if (listener != null && !teamListeners.contains(listener)) {
            teamListeners.add(listener);
        }
    }

    public void removeTeamListener(TeamMemberListener listener) {
        teamListeners.remove(listener);
    }

    // ---------------------------------------------------------------- composed group avatars

    /** Remembers the file of the team's composed avatar and the member count it was drawn for. */
    public void put(String teamId, int memberCount, String filePath) {
        if (!TextUtils.isEmpty(teamId) && !TextUtils.isEmpty(filePath)) {
            avatars.put(teamId, new Pair<>(memberCount, filePath));
        }
    }

    /** The file path of the team's composed avatar, or null. */
    public String getAvatarPath(String teamId) {
        Pair<Integer, String> p = avatars.get(teamId);
        return p == null || !new File(p.second).exists() ? null : p.second;
    }

    /** The member count and bitmap of the team's composed avatar, or null when there is none. */
    public Pair<Integer, Bitmap> getAvatar(String teamId) {
        Pair<Integer, String> p = avatars.get(teamId);
        String path = getAvatarPath(teamId);
        if (p == null || path == null) {
            return null;
        }
        return new Pair<>(p.first, BitmapFactory.decodeFile(path));
    }
}
