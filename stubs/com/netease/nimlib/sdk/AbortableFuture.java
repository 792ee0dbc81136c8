/* Stand-in for the NetEase IM SDK (NIM)  (not served here; a real IM server can't be had): InvocationFuture that can be aborted (uploads, downloads). */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
