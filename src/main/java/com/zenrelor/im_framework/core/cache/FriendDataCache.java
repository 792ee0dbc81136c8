/*
 * Friend relations of the signed-in user, answered by the NIM FriendService.
 */
package com.zenrelor.im_framework.core.cache;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.List;

public class FriendDataCache {

    private static final FriendDataCache INSTANCE = new FriendDataCache();

    public static FriendDataCache getInstance() {
        return INSTANCE;
    }

    private FriendDataCache() {
    }

    /**
     * A null or empty account returns false without asking FriendService. Otherwise the answer
     * comes from the NIM service on every call, because nothing is stored here.
     */
    public boolean isMyFriend(String account) {
        return !TextUtils.isEmpty(account) && NIMClient.getService(FriendService.class).isMyFriend(account);
    }

    /**
     * This counts the accounts that FriendService returns and treats a null list as 0 friends.
     */
    public int getFriendCount() {
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        return accounts == null ? 0 : accounts.size();
    }
}
