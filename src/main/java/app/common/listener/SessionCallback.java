/*
 * Callback contract through which session code reaches its host: sending messages, secret-chat
 * and location-share notices, list refresh and keyboard hiding.
 */
package app.common.listener;

import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface SessionCallback {
    boolean sendMessage(IMMessage message);

    void onSecretChatChanged(boolean isEnter, long secretChatId);

    void onShareLocationClosed(boolean isRefuse);

    void onSecretChatNotify(boolean isShow, boolean isInvitee);

    void refreshMsgList();

    boolean sendMessage(IMMessage message, @Nullable ActionCallback callback);

    void hideKeyboard();

    void showShareLocationDialog(String senderAccount, String addressName, String addressDetail);
}
