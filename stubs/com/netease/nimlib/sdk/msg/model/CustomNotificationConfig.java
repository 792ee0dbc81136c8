/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): custom notification delivery switches. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotificationConfig implements Serializable {
    public boolean enablePush = true;
    public boolean enablePushNick = false;
    public boolean enableUnreadCount = true;
}
