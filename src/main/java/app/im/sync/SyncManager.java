/*
 * Static hub for IM sync state. init must run first: it keeps the application context, picks a
 * user info provider, then registers the login sync observer and starts CacheStore and
 * SyncService. Every registered online-state listener receives each change set. Session processing
 * and cache clearing are handed to SessionHelper and CacheStore.
 */
package app.im.sync;

import android.content.Context;

import app.im.service.SyncService;
import app.notify.MessageNotifierProvider;
import app.session.SessionHelper;

import com.zenrelor.im_framework.core.cache.CacheStore;
import com.zenrelor.im_framework.core.observable.LoginSyncDataStatusObserver;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class SyncManager {
    private static MessageListener messageListener;
    private static String account;
    private static UserInfoProvider userInfoProvider;
    private static Context appContext;
    /**
     * Created on the first add; null means no listener was ever registered, and both remove and
     * notify tolerate that.
     */
    private static List<OnlineStateListener> listeners;

    public static void addOnlineStateChangeListeners(OnlineStateListener listener) {
        if (listeners == null) {
            listeners = new LinkedList<>();
        }
        listeners.add(listener);
    }

    public static void removeOnlineStateChangeListeners(OnlineStateListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    public static void start(Context context, UserInfoProvider userInfoProvider) {
        // Must be set before initUserInfoProvider, because the default provider is built from
        // appContext. The application context keeps a short-lived context from being held in this
        // static field.
        appContext = context.getApplicationContext();
        initUserInfoProvider(userInfoProvider);
        LoginSyncDataStatusObserver.getInstance().registerObserver(true);
        CacheStore.init(true);
        SyncService.getInstance().init();
    }

    // 未传入时使用默认的用户信息提供者
    private static void initUserInfoProvider(UserInfoProvider userInfoProvider) {
        SyncManager.userInfoProvider = userInfoProvider == null ? new MessageNotifierProvider(appContext) : userInfoProvider;
    }

    /**
     * Calls listeners in registration order with the same set; a listener added twice is called
     * twice.
     */
    public static void notifyOnlineStateChanged(Set<String> onlineChangedSet) {
        if (listeners != null) {
            for (OnlineStateListener listener : listeners) {
                listener.onlineStateChanged(onlineChangedSet);
            }
        }
    }

    public static MessageListener getMessageListener() {
        return messageListener;
    }

    public static void setAccount(String account) {
        SyncManager.account = account;
    }

    public static void processSessions(List<String> sessions) {
        SessionHelper.process(sessions);
    }

    public static String getAccount() {
        return account;
    }

    public static void clearCache() {
        CacheStore.clear();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
