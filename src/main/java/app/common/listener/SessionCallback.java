/*
 * Callback contract through which session code reports to its host: message interception and
 * actions, history loading, loading and input state, refresh and close.
 */
package app.common.listener;

import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface SessionCallback {
    boolean interceptMessage(IMMessage message);

    void onHistoryLoaded(boolean loadFromLocal, long retCount);

    void onLoadingChanged(boolean loading);

    void onInputStateChanged(boolean enabled, boolean emptyContent);

    void onSessionRefresh();

    boolean handleAction(IMMessage message, @Nullable ActionCallback callback);

    void onSessionClosed();

    void onMessageAction(String type, String data, String itemId);
}
