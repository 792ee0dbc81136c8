/* Stand-in for the Alibaba Cloud OSS Android SDK (uploads to Aliyun OSS; cannot be reached here):
 * supplies request credentials. */
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
