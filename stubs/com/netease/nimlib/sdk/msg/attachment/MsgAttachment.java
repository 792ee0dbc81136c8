/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): attachment of a message; custom ones serialize themselves with toJson. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
