/* Stand-in for the Alibaba Cloud OSS Android SDK (uploads to Aliyun OSS; cannot be reached here):
 * a failure on the client side (e.g. the file cannot be read). */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
