/* Stand-in for the NetEase IM SDK (NIM)  (not served here; a real IM server can't be had): how status bar notifications are folded. */
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL, EXPAND, CONTACT
}
