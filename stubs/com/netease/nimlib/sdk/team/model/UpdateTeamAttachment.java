/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): notification attachment of a team update, carrying the changed fields. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import java.util.HashMap;
import java.util.Map;

public class UpdateTeamAttachment extends NotificationAttachment {
    private final Map<TeamFieldEnum, Object> updatedFields = new HashMap<>();

    public UpdateTeamAttachment(Map<TeamFieldEnum, ?> fields) {
        setType(NotificationType.UpdateTeam);
        if (fields != null) {
            updatedFields.putAll(fields);
        }
    }

    public Map<TeamFieldEnum, Object> getUpdatedFields() {
        return updatedFields;
    }
}
