/* Stand-in for the NetEase IM SDK (NIM)  (not served here; a real IM server can't be had): result callback of an InvocationFuture. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
