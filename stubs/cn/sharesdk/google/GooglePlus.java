/* Stand-in for ShareSDK (Mob; shares and signs in through other apps and their servers; cannot run
 * here): the Google+ platform's name (ShareSDK.getPlatform(NAME) gives its Platform). */
package cn.sharesdk.google;

import cn.sharesdk.framework.Platform;

public class GooglePlus extends Platform {
    public static final String NAME = "GooglePlus";

    @Override
    public String getName() {
        return NAME;
    }
}
