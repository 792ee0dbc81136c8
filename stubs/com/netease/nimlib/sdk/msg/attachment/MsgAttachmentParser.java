/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): turns the JSON of a custom attachment back into an attachment. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
