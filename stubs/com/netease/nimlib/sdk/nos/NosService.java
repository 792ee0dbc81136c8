/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): file upload; offline the 'url' is the local file's file:// URI. */
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;

import java.io.File;

public interface NosService {
    AbortableFuture<String> upload(File file, String mimeType);
}
