/*
 * One tile of the team call grid: item type (1 member, 2 empty, other values the add tile), team,
 * account, state (0 waiting, 1 in the call, 2 no answer, 3 hung up), whether its video is live and
 * its last reported volume.
 */
package model;

public class TeamAVChatItem {
    public int type;
    public String teamId;
    public String account;
    public int state;
    public boolean live;
    public int volume;

    public TeamAVChatItem(int type, String teamId, String account, boolean live) {
        this.type = type;
        this.teamId = teamId;
        this.account = account;
        this.live = live;
    }
}
