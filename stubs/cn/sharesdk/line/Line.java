/* Stand-in for ShareSDK (Mob; shares and signs in through other apps and their servers; cannot run
 * here): the LINE platform's name (ShareSDK.getPlatform(NAME) gives its Platform). */
package cn.sharesdk.line;

import cn.sharesdk.framework.Platform;

public class Line extends Platform {
    public static final String NAME = "Line";

    @Override
    public String getName() {
        return NAME;
    }
}
