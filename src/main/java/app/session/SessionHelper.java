/*
 * Work on a batch of conversations by id: each listed session (a joined team id or else a P2P
 * account) has its unread count cleared.
 */
package app.session;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.zenrelor.im_framework.core.cache.TeamInfoCache;

import java.util.List;

public class SessionHelper {
    private SessionHelper() {
    }

    public static void process(List<String> sessions) {
        if (sessions == null) {
            return;
        }
        MsgService service = NIMClient.getService(MsgService.class);
        for (String id : sessions) {
            SessionTypeEnum type = TeamInfoCache.getInstance().isTeamJoined(id) ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
            service.clearUnreadCount(id, type);
        }
    }
}
