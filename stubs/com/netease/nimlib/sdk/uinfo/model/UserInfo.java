/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): minimal user profile. */
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
