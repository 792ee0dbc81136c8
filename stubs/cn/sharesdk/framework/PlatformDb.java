/* Stand-in for ShareSDK (Mob; shares and signs in through other apps and their servers; cannot run
 * here): the stored account of a platform. Nobody signs in here, so it stays empty. */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
    private final HashMap<String, String> data = new HashMap<>();

    public String get(String key) {
        return data.get(key);
    }

    public void put(String key, String value) {
        data.put(key, value);
    }

    public String getUserId() {
        return data.get("userID");
    }

    public String getUserName() {
        return data.get("nickname");
    }

    public String getUserIcon() {
        return data.get("icon");
    }

    public String getToken() {
        return data.get("token");
    }

    public boolean isValid() {
        return getToken() != null && !getToken().isEmpty();
    }

    public void removeAccount() {
        data.clear();
    }

    @Override
    public String toString() {
        return "PlatformDb" + data;
    }
}
