/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): friend and blacklist change observers (the payload lists the changed accounts). */
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.Observer;

import java.util.List;

public interface FriendServiceObserve {
    void observeFriendChangedNotify(Observer<List<String>> observer, boolean register);

    void observeBlackListChangedNotify(Observer<List<String>> observer, boolean register);
}
