/* Stand-in for the Alibaba Cloud OSS Android SDK (uploads to Aliyun OSS; cannot be reached here):
 * the answer to an upload: ETag (upper-case MD5), request id, status, and here the local path
 * where the stand-in stored the object (getServerCallbackReturnBody). */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final String eTag;
    private final String requestId;
    private final int statusCode;
    private final String localPath;

    public PutObjectResult(String eTag, String requestId, int statusCode, String localPath) {
        this.eTag = eTag;
        this.requestId = requestId;
        this.statusCode = statusCode;
        this.localPath = localPath;
    }

    public String getETag() {
        return eTag;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getServerCallbackReturnBody() {
        return localPath;
    }
}
