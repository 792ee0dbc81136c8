/* Stand-in for ShareSDK (Mob; shares and signs in through other apps and their servers; cannot run
 * here): the entry point: one Platform object per platform name, made on first use. */
package cn.sharesdk.framework;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            p = new Platform() {
                @Override
                public String getName() {
                    return name;
                }
            };
            PLATFORMS.put(name, p);
        }
        return p;
    }

    public static void setActivity(Activity a) {
        activity = new WeakReference<>(a);
    }

    public static Activity getActivity() {
        return activity.get();
    }
}
