/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): direction of a history query from its anchor. */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
