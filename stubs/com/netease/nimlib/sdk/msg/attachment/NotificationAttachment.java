/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): base of team notifications (member added/removed, team updated...). */
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

public class NotificationAttachment implements MsgAttachment {
    private NotificationType type = NotificationType.undefined;

    public NotificationType getType() {
        return type;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"id\":" + type.getValue() + "}";
    }
}
