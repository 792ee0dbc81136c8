/* Stand-in for ShareSDK (Mob; shares and signs in through other apps and their servers; cannot run
 * here): the Facebook platform's name (ShareSDK.getPlatform(NAME) gives its Platform). */
package cn.sharesdk.facebook;

import cn.sharesdk.framework.Platform;

public class Facebook extends Platform {
    public static final String NAME = "Facebook";

    @Override
    public String getName() {
        return NAME;
    }
}
