/* Stand-in for the NetEase IM SDK (NIM)  (not served here; a real IM server can't be had): options handed to NIMClient.init. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public String appKey;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public boolean preloadAttach = true;
    public MessageNotifierCustomization messageNotifierCustomization;
    public NosTokenSceneConfig mNosTokenSceneConfig;
    public boolean checkManifestConfig = false;
    public UserInfoProvider userInfoProvider;
}
