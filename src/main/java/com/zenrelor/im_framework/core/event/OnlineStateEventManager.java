/*
 * Keeps OnlineStateEventCache in step with the NIM login: the signed-in account is Online while
 * logged in and Offline after logout or kick-out; each change is passed to SyncManager's
 * online-state listeners.
 */
package com.zenrelor.im_framework.core.event;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.zenrelor.im_framework.core.cache.AccountCache;

import java.util.Collections;

import app.im.sync.SyncManager;

public class OnlineStateEventManager {
    private static boolean started;

    private static final Observer<StatusCode> STATUS = code -> {
        String account = AccountCache.getAccount();
        if (account.isEmpty()) {
            return;
        }
        if (code == StatusCode.LOGINED) {
            OnlineStateEventCache.cacheOnlineState(account, OnlineStateEventCache.OnlineStateCode.Online);
        } else if (code == StatusCode.UNLOGIN || code.wontAutoLogin()) {
            OnlineStateEventCache.cacheOnlineState(account, OnlineStateEventCache.OnlineStateCode.Offline);
        } else {
            return;
        }
        SyncManager.notifyOnlineStateChanged(Collections.singleton(account));
    };

    private OnlineStateEventManager() {
    }

    public static synchronized void init() {
        if (started) {
            return;
        }
        started = true;
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(STATUS, true);
    }
}
