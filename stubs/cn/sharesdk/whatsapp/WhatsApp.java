/* Stand-in for ShareSDK (Mob; shares and signs in through other apps and their servers; cannot run
 * here): the WhatsApp platform's name (ShareSDK.getPlatform(NAME) gives its Platform). */
package cn.sharesdk.whatsapp;

import cn.sharesdk.framework.Platform;

public class WhatsApp extends Platform {
    public static final String NAME = "WhatsApp";

    @Override
    public String getName() {
        return NAME;
    }
}
