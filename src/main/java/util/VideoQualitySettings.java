/*
 * Picks the team call video quality: high on Wi-Fi, lower on mobile data.
 */
package util;

import android.content.Context;

import com.zenrelor.mogosdk.util.app.NetworkUtil;

public class VideoQualitySettings {
    public static boolean isHighQuality(Context context) {
        return NetworkUtil.INSTANCE.isWifiConnected(context);
    }
}
