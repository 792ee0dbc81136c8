/*
 * Process-wide state of the team (group) audio/video call: TeamAVChatActivity marks the call as
 * running while it is open, and the observer service reads the mark to refuse a second call.
 * buildCallInfo writes the JSON text that a team call invitation carries as custom notification
 * content (room, team, invited accounts, team name, call type 3 = video / 4 = audio, and whether
 * it invites into a call that is already running).
 */
package com.zenrelor.im.ui.avcall.group;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class TeamAVLChatHelper {
    private static final TeamAVLChatHelper INSTANCE = new TeamAVLChatHelper();

    private volatile boolean chatting;

    public static TeamAVLChatHelper instance() {
        return INSTANCE;
    }

    public void setChatting(boolean chatting) {
        this.chatting = chatting;
    }

    public boolean isInCall() {
        return chatting;
    }

    public String buildCallInfo(String roomName, String teamId, List<String> accounts, String teamName,
                                int type, boolean invite) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", type);
            json.put("room", roomName);
            json.put("teamId", teamId);
            JSONArray members = new JSONArray();
            if (accounts != null) {
                for (String account : accounts) {
                    members.put(account);
                }
            }
            json.put("members", members);
            json.put("teamName", teamName == null ? "" : teamName);
            json.put("invite", invite);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
