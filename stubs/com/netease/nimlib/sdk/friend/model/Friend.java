/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): a friend relation of the logged-in account. */
package com.netease.nimlib.sdk.friend.model;

import java.io.Serializable;
import java.util.Map;

public interface Friend extends Serializable {
    String getAccount();

    String getAlias();

    Map<String, Object> getExtension();
}
