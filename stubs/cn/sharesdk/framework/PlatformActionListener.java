/* Stand-in for ShareSDK (Mob; shares and signs in through other apps and their servers; cannot run
 * here): the result of a share or sign-in action. */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
