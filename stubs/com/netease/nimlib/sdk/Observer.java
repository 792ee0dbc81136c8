/* Stand-in for the NetEase IM SDK (NIM)  (not served here; a real IM server can't be had): observer callback for the SDK's observe* registrations. */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
