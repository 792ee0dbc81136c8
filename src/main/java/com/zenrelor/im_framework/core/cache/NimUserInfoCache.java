/*
 * Look-ups of NIM user profiles for the chat screens: the profile itself, the nick, the friend
 * alias and the name to show (alias first, then nick, then the account id). Profiles come from
 * the NIM UserService; getUserInfoFromRemote fetches missing ones and reports them to the callback.
 */
package com.zenrelor.im_framework.core.cache;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NimUserInfoCache {

    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    private NimUserInfoCache() {
    }

    public NimUserInfo getUserInfo(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    /** The nick of the profile; the account id when there is no profile or no nick. */
    public String getUserName(String account) {
        NimUserInfo info = getUserInfo(account);
        if (info != null && !TextUtils.isEmpty(info.getName())) {
            return info.getName();
        }
        return account;
    }

    /** The alias the signed-in user gave this friend, or null. */
    public String getAlias(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        if (friend != null && !TextUtils.isEmpty(friend.getAlias())) {
            return friend.getAlias();
        }
        return null;
    }

    /** The friend alias when set, else the nick, else the account id. */
    public String getUserDisplayName(String account) {
        String alias = getAlias(account);
        return !TextUtils.isEmpty(alias) ? alias : getUserName(account);
    }

    public void getUserInfoFromRemote(final String account, final RequestCallback<NimUserInfo> callback) {
        getUserInfoFromRemote(Collections.singletonList(account), new RequestCallbackWrapper<List<NimUserInfo>>() {
            @Override
            public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                if (callback == null) {
                    return;
                }
                if (exception != null) {
                    callback.onException(exception);
                } else if (code != 200) {
                    callback.onFailed(code);
                } else {
                    callback.onSuccess(result == null || result.isEmpty() ? getUserInfo(account) : result.get(0));
                }
            }
        });
    }

    public void getUserInfoFromRemote(List<String> accounts, RequestCallback<List<NimUserInfo>> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(callback);
    }

    /** The profiles of all friends of the signed-in user. */
    public List<NimUserInfo> getAllUsersOfMyFriend() {
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        if (accounts == null || accounts.isEmpty()) {
            return new ArrayList<>();
        }
        List<NimUserInfo> users = NIMClient.getService(UserService.class).getUserInfoList(accounts);
        return users == null ? new ArrayList<NimUserInfo>() : new ArrayList<>(users);
    }
}
