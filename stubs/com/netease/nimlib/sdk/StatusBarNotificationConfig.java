/* Stand-in for the NetEase IM SDK (NIM)  (not served here; a real IM server can't be had): status bar notification settings (stored; this stand-in posts no notifications). */
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public int notificationColor;
    public boolean ring = true;
    public boolean vibrate = true;
    public boolean downTimeToggle = false;
    public String downTimeBegin;
    public String downTimeEnd;
    public NotificationFoldStyle notificationFoldStyle = NotificationFoldStyle.ALL;
    public String customTitleWhenTeamNameEmpty;
    public boolean showBadge = true;
}
