/*
 * Follows the NIM login status and tells whether the data sync after login has completed (the
 * in-memory IM has its data at hand once the account is logged in). Callers waiting for the sync
 * register a one-shot callback that runs at once when the sync is already over.
 */
package com.zenrelor.im_framework.core.observable;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import java.util.ArrayList;
import java.util.List;

public class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean syncCompleted;

    private final Observer<StatusCode> statusObserver = code -> {
        List<Runnable> run = new ArrayList<>();
        synchronized (this) {
            syncCompleted = code == StatusCode.LOGINED;
            if (syncCompleted) {
                run.addAll(waiting);
                waiting.clear();
            }
        }
        for (Runnable r : run) {
            r.run();
        }
    };

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    public void registerObserver(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, register);
        if (register) {
            List<Runnable> run = new ArrayList<>();
            synchronized (this) {
                syncCompleted = NIMClient.getStatus() == StatusCode.LOGINED;
                if (syncCompleted) {
                    run.addAll(waiting);
                    waiting.clear();
                }
            }
            for (Runnable r : run) {
                r.run();
            }
        }
    }

    public synchronized boolean isSyncCompleted() {
        return syncCompleted;
    }

    /** Runs the callback once the sync has completed (at once when it already has). */
    public void observeSyncDataCompletedEvent(Runnable callback) {
        synchronized (this) {
            if (!syncCompleted) {
                waiting.add(callback);
                return;
            }
        }
        callback.run();
    }
}
