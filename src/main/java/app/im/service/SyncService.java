/*
 * Feeds the IM sync state kept by SyncManager: on login it stores the logged-in account (cleared on
 * logout), and each incoming message goes to the MessageListener set on SyncManager, if any.
 */
package app.im.service;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenrelor.im_framework.core.cache.AccountCache;

import java.util.List;

import app.im.sync.MessageListener;
import app.im.sync.SyncManager;

public class SyncService {
    private static final SyncService INSTANCE = new SyncService();

    /**
     * Set by init and never reset, so the two observers below are registered at most once for the
     * single instance.
     */
    private boolean started;

    /**
     * Any status other than these three, such as a connecting state, leaves the stored account as
     * it was.
     */
    private final Observer<StatusCode> statusObserver = code -> {
        if (code == StatusCode.LOGINED) {
            SyncManager.setAccount(AccountCache.getAccount());
        } else if (code == StatusCode.UNLOGIN || code == StatusCode.KICKOUT) {
            SyncManager.setAccount(null);
        }
    };

    private final Observer<List<IMMessage>> incoming = messages -> {
        // The listener is read afresh for every batch, so one set on SyncManager after init still
        // receives later messages; while none is set, batches are dropped rather than kept.
        MessageListener listener = SyncManager.getMessageListener();
        if (listener == null || messages == null) {
            return;
        }
        for (IMMessage message : messages) {
            listener.onMessage(SyncManager.getAppContext(), message);
        }
    };

    public static SyncService getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two threads calling at once cannot both pass the started check and register
     * the observers twice.
     */
    public synchronized void init() {
        if (started) {
            return;
        }
        started = true;
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
    }
}
