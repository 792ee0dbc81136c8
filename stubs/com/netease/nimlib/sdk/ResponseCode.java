/* Stand-in for the NetEase IM SDK (NIM)  (not served here; a real IM server can't be had): result codes passed to callbacks. */
package com.netease.nimlib.sdk;

public interface ResponseCode {
    short RES_SUCCESS = 200;
    short RES_ENONEXIST = 404;
    short RES_EXCEPTION = 1000;
    short RES_ETIMEOUT = 408;
}
