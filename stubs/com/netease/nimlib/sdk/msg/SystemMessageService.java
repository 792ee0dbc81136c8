/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): system messages (friend requests) of the logged-in account. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;

public interface SystemMessageService {
    InvocationFuture<List<SystemMessage>> querySystemMessageByType(List<SystemMessageType> types, int offset, int limit);

    List<SystemMessage> querySystemMessageByTypeBlock(List<SystemMessageType> types, int offset, int limit);

    int querySystemMessageUnreadCountByType(List<SystemMessageType> types);

    void setSystemMessageStatus(long messageId, SystemMessageStatus status);

    void setSystemMessageRead(long messageId);

    void resetSystemMessageUnreadCountByType(List<SystemMessageType> types);
}
