/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): result callback of AVChatManager calls. */
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
