/* Stand-in for the NetEase IM SDK (NIM)  (not served here; a real IM server can't be had): pending result of a service call; the in-memory services complete it at once. */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
