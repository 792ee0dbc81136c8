/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): one full-text search hit. */
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgIndexRecord {
    private final IMMessage message;
    private final String query;

    public MsgIndexRecord(IMMessage message, String query) {
        this.message = message;
        this.query = query;
    }

    public IMMessage getMessage() {
        return message;
    }

    public String getQuery() {
        return query;
    }

    public String getSessionId() {
        return message.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return message.getSessionType();
    }

    public long getTime() {
        return message.getTime();
    }

    public String getText() {
        return message.getContent();
    }
}
