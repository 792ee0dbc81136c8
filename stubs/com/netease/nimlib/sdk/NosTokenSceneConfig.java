/* Stand-in for the NetEase IM SDK (NIM)  (not served here; a real IM server can't be had): upload token scenes and their expiry (kept, not used offline). */
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NosTokenSceneConfig {
    private final Map<String, Integer> expireDays = new HashMap<>();

    public void updateDefaultIMSceneExpireTime(int days) {
        expireDays.put("nim_default_im", days);
    }

    public void updateDefaultProfileSceneExpireTime(int days) {
        expireDays.put("nim_default_profile_icon", days);
    }

    public Map<String, Integer> getNosTokenScene() {
        return expireDays;
    }
}
